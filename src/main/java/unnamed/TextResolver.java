/*
 * Abstract contract for two string lookups, each taking a name and a gender.
 */
package unnamed;

public abstract class TextResolver {
    public abstract String resolveFirst(String name, String gender);

    public abstract String resolveSecond(String name, String gender);
}
