/*
 * Base for serialized nodes that carry an integer order, compare by that order and wrap their text
 * in "(" and ")". Subclasses decide how items are added and how they are serialized.
 */
package unnamed;

public abstract class LogNode implements Comparable {
    protected int order;
    protected static String openParen;
    protected static String closeParen;

    @Override
    public int compareTo(final Object other) {
        return this.compareOrder((LogNode) other);
    }

    public LogNode(final int order) {
        super();
        this.order = order;
    }

    public int getOrder() {
        return this.order;
    }

    public static String getEmptyValue() {
        // Gives "(-)", the text of a node that holds nothing.
        return LogNode.openParen + "-" + LogNode.closeParen;
    }

    public int compareOrder(final LogNode item2) {
        int value = 0;
        // A null argument compares as equal. Otherwise the result is -1, 0 or 1, depending on
        // which order is larger.
        if (item2 != null) {
            if (this.getOrder() > item2.getOrder()) {
                value = 1;
            } else if (this.getOrder() < item2.getOrder()) {
                value = -1;
            }
        }
        return value;
    }

    public abstract void addItem(final LogItem p0);

    public abstract String serialize();

    static {
        LogNode.openParen = SymbolPairs.LEFT_PAREN[0];
        LogNode.closeParen = SymbolPairs.RIGHT_PAREN[0];
    }
}
