/*
 * Holds the name, description, tag and size of a text element, with null strings replaced by empty
 * ones.
 */
package unnamed;

public class TextParamsBean {
    public String name;
    public String description;
    public String tag;
    public int width;
    public int height;

    /**
     * Parameter order is name, description, width, tag, height, unlike the field order.
     */
    public TextParamsBean(String name, String des, int width,String tag, int height) {
        this.name = name == null ? "" : name;
        this.description = des == null ? "" : des;
        this.width = width;
        this.tag = tag == null ? "" : tag;
        this.height = height;
    }
}
