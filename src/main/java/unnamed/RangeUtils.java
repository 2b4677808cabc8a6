package unnamed;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

/**
 * 返回 start..end 区间的迭代器
 * 例子如下
 * var i = RangeUtils.rangeIterator(1, 7);
 * while (i.hasNext()) {
 * System.out.print(i.nextInt() + " ");
 * }
 */
public final class RangeUtils {

    /**
     * IntRange includes both ends: (1, 7) yields 1 through 7, and start greater than end yields
     * nothing.
     */
    public static IntIterator rangeIterator(int start, int end) {
        return new IntRange(start, end).iterator();
    }

}
