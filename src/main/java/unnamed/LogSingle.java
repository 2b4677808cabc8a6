package unnamed;

/**
 * Holds at most one log item and serializes it wrapped in parentheses, or "(-)" when no item was
 * added.
 */
public class LogSingle extends LogNode {
    private LogItem item;

    public LogSingle(final int order) {
        super(order);
    }

    @Override
    public String serialize() {
        String result;
        if (this.item == null) {
            result = getEmptyValue();
        } else {
            result = LogNode.openParen + this.item.serialize()
                    + LogNode.closeParen;
        }
        return result;
    }

    @Override
    public void addItem(final LogItem item) {
        // A second add replaces the first item.
        this.item = item;
    }
}
