/*
 * An immutable holder of a key, display name, value and count. toString gives the name followed by
 * the count in parentheses, for example "Drama(12)". The count is transient and has no getter.
 */
package unnamed;

public class NamedCount {
    private final String key;
    private final String name;
    private final transient int count;
    private final String value;

    NamedCount(String str, String str2, String str3, int i) {
        this.key = str;
        this.name = str2;
        this.value = str3;
        this.count = i;
    }

    public String getKey() {
        return this.key;
    }

    public String getValue() {
        return this.value;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return this.name + "(" + this.count + ")";
    }
}
