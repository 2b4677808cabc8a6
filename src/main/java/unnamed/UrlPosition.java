/*
 * Pairs a fixed URL with mutable x and y floats, both 0 until setPosition runs, and prints them as
 * {url='…', x=…, y=…}.
 */
package unnamed;

/**
 * 记录一个url及其坐标
 */
public class UrlPosition {
    private final String url;
    private float x;
    private float y;

    public UrlPosition(String url) {
        this.url = url;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("{");
        // A null url prints as null inside the quotes.
        sb.append("url='").append(url).append('\'');
        sb.append(", x=").append(x);
        sb.append(", y=").append(y);
        sb.append('}');
        return sb.toString();
    }
}
