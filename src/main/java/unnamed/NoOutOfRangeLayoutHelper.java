/*
 * Layout helper that reports every position as inside its range.
 */
package unnamed;

public class NoOutOfRangeLayoutHelper extends com.alibaba.android.vlayout.layout.d {
    @Override
    public boolean isOutOfRange(int position) {
        return false;
    }
}
