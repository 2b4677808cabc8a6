/*
 * Marks types whose toString is meant to give their string value.
 */
package unnamed;

public interface StringRepresentable {
    @Override
    String toString();
}
