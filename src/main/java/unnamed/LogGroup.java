/*
 * Serializes several log items as one parenthesized node: the items are sorted by order and joined
 * with "^". An empty or absent list yields "(-)".
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LogGroup extends LogNode {
    protected List<LogItem> items;
    protected String separator;

    public LogGroup(final int order) {
        super(order);
        this.separator = SymbolPairs.CARET[0];
    }

    @Override
    public String serialize() {
        String result;
        if (this.items == null || this.items.size() == 0) {
            result = getEmptyValue();
        } else {
            // The sort runs in place, so the stored list order changes as well.
            Collections.sort(this.items, new ItemOrderComparator(this));
            final StringBuilder builder = new StringBuilder();
            builder.append(LogNode.openParen);
            for (int i = 0; i < this.items.size() - 1; ++i) {
                final String value = this.items.get(i).serialize();
                // A non-last item whose text holds only commas and dashes (every field empty) is
                // skipped. For example, items "a,b", "-,-" and "c" give "(a,b^c)".
                if (value.replace(",", "").replace("-", "").length() != 0) {
                    builder.append(value);
                    builder.append(this.separator);
                }
            }
            // The last item is always appended, even when it is empty, and it takes no trailing
            // separator.
            builder.append(this.items.get(this.items.size() - 1).serialize())
                    .append(LogNode.closeParen);
            result = builder.toString();
        }
        return result;
    }

    @Override
    public void addItem(final LogItem item) {
        if (this.items == null) {
            this.items = new ArrayList<LogItem>();
        }
        this.items.add(item);
    }
}
