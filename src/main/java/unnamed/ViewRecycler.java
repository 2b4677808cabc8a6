package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.taobao.tao.purchase.ui.widget.wheel.WheelView;

import java.util.LinkedList;
import java.util.List;

/**
 * Recycler stores views that are out of wheel items. They are available for getting them again without
 * extra initialization and loosing time.
 */
public class ViewRecycler {
    /**
     * Both pools start null and are created on the first recycle, so every reader below must
     * handle a null pool.
     */
    private List<View> inRangeViews = null; // Views that is in wheel item range
    private List<View> outOfRangeViews = null; // Views that are out of wheel item range
    private WheelView wheelView;

    public ViewRecycler(WheelView wheel) {
        this.wheelView = wheel;
    }

    /**
     * Clears wheel of invalid views
     * @param items the wheel items
     * @param first the number of first item in layout
     * @param range the range checker
     * @return the new number of first item
     */
    public int removeInvalidViews(LinearLayout items, int first, RangeChecker range) {
        // firstItem is the value returned; first advances once per child inspected, so it is
        // always the item index of the child at position i.
        int firstItem = first;

        // go through all children of the container
        int i = 0;
        while (i < items.getChildCount()) {
            View view = items.getChildAt(i);

            // The range test uses the item index (first), not the child position i, which stops
            // advancing after a removal.
            if (!range.isInRange(first)) {
                recycleView(view, first);
                // Removing shifts the next child into position i, so i is not incremented on this
                // branch.
                items.removeViewAt(i);

                // adjust indices
                if (i == 0) {
                    firstItem++;
                }
            } else {
                i++; // go to next item
            }

            first++;
        }

        return firstItem;
    }

    /**
     * Getting one of stored currently views
     * @return the stored view or null if no views stored
     */
    public View pollInRangeView() {
        return pollFirstView(inRangeViews);
    }

    /**
     * Getting one of stored currently out of range views
     * @return the stored view or null if no views stored
     */
    public View pollOutOfRangeView() {
        return pollFirstView(outOfRangeViews);
    }

    /**
     * Clears all views
     */
    public void clearViews() {
        // Either pool may still be null if nothing was ever recycled.
        if (inRangeViews != null)
            inRangeViews.clear();
        if (outOfRangeViews != null)
            outOfRangeViews.clear();
    }

    /**
     * Adds view for one of recycles
     * @param view the view to be stored
     * @param recycle the recycle were to store the view
     * @return the recycle holding the view
     */
    private List<View> addToPool(View view, List<View> recycle) {
        if (recycle == null) {
            recycle = new LinkedList<View>();
        }
        recycle.add(view);

        return recycle;
    }

    /**
     * Puts view to specific recycle.
     * @param view the view to put
     * @param index the index of the wheel item
     */
    private void recycleView(View view, int index) {
        WheelViewAdapter adapter = wheelView.getViewAdapter();
        int count = adapter.getItemsCount();

        // For a cyclic wheel every index counts as in range; only non-cyclic indices outside [0,
        // count) go to the out-of-range pool.
        if ((index < 0 || index >= count) && !wheelView.isCyclic()) {
            // out of range view
            outOfRangeViews = addToPool(view, outOfRangeViews);
        } else {
            // in range view
            inRangeViews = addToPool(view, inRangeViews);
        }
    }

    /**
     * Pops first available view from the recycle.
     * @param cache the recycle to find first view
     * @return the first view or null
     */
    private View pollFirstView(List<View> cache) {
        View view = null;
        // A missing or empty pool yields null; otherwise the oldest stored view is removed and
        // returned.
        if (cache != null && cache.size() > 0) {
            view = cache.get(0);
            cache.remove(0);
        }

        return view;
    }
}
