/*
 * Declares filling with any number of objects and cleaning them out.
 */
package unnamed;

public interface Pool {
    void fill(Object... objects);

    void clean();
}
