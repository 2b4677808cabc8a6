/*
 * Pairs one data item of type T with a template object and ViewAttrs that are created on demand.
 * The constructors allow any mix of data and template, and hasChildren is true only when a
 * template is set and its c is non-empty.
 */
package unnamed;

public class TemplateHolder2<T> {
    public T data;
    private com.taobao.android.dinamicx.d template;
    private ViewAttrs extraData;

    public TemplateHolder2(T data) {
        this.data = data;
    }

    public TemplateHolder2() {
    }

    public com.taobao.android.dinamicx.d getTemplate() {
        return template;
    }

    public ViewAttrs getExtraData() {
        // The first read creates an empty ViewAttrs, and a null set later is replaced on the next
        // read, so this never returns null.
        if (extraData == null) {
            extraData = new ViewAttrs();
        }
        return extraData;
    }

    public void setTemplate(com.taobao.android.dinamicx.d template) {
        this.template = template;
    }

    public void setExtraData(ViewAttrs extraData) {
        this.extraData = extraData;
    }

    public TemplateHolder2(com.taobao.android.dinamicx.d template) {
        this.template = template;
    }

    public TemplateHolder2(T data, com.taobao.android.dinamicx.d template) {
        this.data = data;
        this.template = template;
    }

    public boolean hasChildren() {
        return template != null && template.c.size() > 0;
    }
}
