/*
 * Sorts LogItems by ascending getOrder. LogItem's default order is 0 and Collections.sort is
 * stable, so items with equal order keep their insertion order.
 */
package unnamed;

import java.util.Comparator;

class ItemOrderComparator implements Comparator {
    final LogGroup group;

    ItemOrderComparator(final LogGroup group) {
        this.group = group;
    }

    @Override
    public int compare(final Object o1, final Object o2) {
        return this.compareItems((LogItem) o1, (LogItem) o2);
    }

    public int compareItems(final LogItem item1, final LogItem item2) {
        return item1.getOrder() - item2.getOrder();
    }
}
