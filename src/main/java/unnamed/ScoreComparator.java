/*
 * Sorts ViewRefEvent objects by timestamp, earliest first. Long.compare avoids the overflow that
 * subtracting two longs could cause.
 */
package unnamed;

import java.util.Comparator;

public class ScoreComparator implements Comparator {
    @Override // java.util.Comparator
    public int compare(Object obj, Object obj2) {
        ViewRefEvent viewRefEvent = (ViewRefEvent) obj;
        ViewRefEvent viewRefEvent2 = (ViewRefEvent) obj2;
        return Long.compare(viewRefEvent.getTimestamp(), viewRefEvent2.getTimestamp());
    }
}
