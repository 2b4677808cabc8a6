/*
 * Immutable holder for two strings, set once in the constructor and read back through getters.
 */
package unnamed;

public class StringPair {

    private final String first;

    private final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getSecond() {
        return this.second;
    }

    public String getFirst() {
        return this.first;
    }
}
