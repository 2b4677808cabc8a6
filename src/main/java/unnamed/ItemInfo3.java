/*
 * Mutable holder for a name, value, detail and timestamp, with no checks in its setters.
 */
package unnamed;

public class ItemInfo3 {
    /**
     * Until set, timestamp reads 0 and the three strings read null.
     */
    private long timestamp;
    private String name = null;
    private String value = null;
    private String detail = null;

    public String getValue() {
        return this.value;
    }

    public String getName() {
        return this.name;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getDetail() {
        return this.detail;
    }

    public void setValue(String str) {
        this.value = str;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setTimestamp(long j) {
        this.timestamp = j;
    }

    public void setDetail(String str) {
        this.detail = str;
    }
}
