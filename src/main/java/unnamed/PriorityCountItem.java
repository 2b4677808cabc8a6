/*
 * Holds four counts, a timestamp, a selection flag and a sortKey for one tagged item; totalCount
 * adds the four counts, and compareTo orders items by sortKey.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Sorted by sortKey in descending order.
 */
public class PriorityCountItem implements Comparable {
    public String tag = "";
    public String  separator = "_";
    public long firstCount = -1;
    public long secondCount = -1;
    public long thirdCount = -1;
    public long fourthCount = -1;

    public long timestamp;

    public boolean selected = false;

    public long sortKey = -1;


    /**
     * Unset counts stay at -1, so an item with no counts set totals -4.
     */
    public long totalCount() {
        return firstCount + secondCount + thirdCount + fourthCount;
    }

    @Override
    public int compareTo(@NonNull Object o) {
        long oKey = ((PriorityCountItem) o).sortKey;
        long mKey = this.sortKey;
        return mKey > oKey ? -1 : (mKey == oKey ? 0 : 1);
    }
}
