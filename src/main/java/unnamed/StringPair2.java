/*
 * Plain holder for two strings, both null until they are assigned.
 */
package unnamed;

public class StringPair2 {
    public String firstText = null;
    public String secondText = null;
}
