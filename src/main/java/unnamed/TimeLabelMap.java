/*
 * Maps timeTag 0, 1 and 2 to the group header's label text.
 */
package unnamed;

import android.util.SparseArray;

final class TimeLabelMap extends SparseArray<String> {
    TimeLabelMap() {
        put(0, "上午场");
        put(1, "下午场");
        put(2, "晚上场");
    }
}
