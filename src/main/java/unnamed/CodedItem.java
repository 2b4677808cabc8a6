/*
 * Abstract base holding a numeric code and a name; the code starts at -1, so getCodeString() gives
 * "-1" until setCode runs.
 */
package unnamed;

public abstract class CodedItem<T> {
    protected int code = -1;
    protected String name;

    public String getCodeString() {
        return String.valueOf(this.code);
    }

    public String getName() {
        return this.name;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setName(String str) {
        this.name = str;
    }
}
