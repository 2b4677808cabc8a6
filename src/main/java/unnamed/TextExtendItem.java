/*
 * A view node of type "text" whose extend value is the string last passed to setText, or null
 * before any call.
 */
package unnamed;

public class TextExtendItem extends ViewNodeModel {

    private String text;

    public TextExtendItem(ViewNodeModel.ViewInfo viewInfo) {
        super(viewInfo);
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String extend() {
        return text;
    }

    @Override
    public String type() {
        return "text";
    }
}
