package unnamed;

/**
 * Layout helper that also carries a label and a count in package-visible fields with public
 * accessors; the constructor only passes the config to the superclass.
 */
public class ValueHolder2 extends BaseLayoutHelper2 {
    String label;

    int count;

    public ValueHolder2(LayoutConfig config) {
        super(config);
    }

    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCount(int count) {
        this.count = count;
    }

}
