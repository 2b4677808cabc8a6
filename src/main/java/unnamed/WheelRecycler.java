/*
 * Keeps two pools of views removed from a wheel's LinearLayout. Views at real item positions go to
 * cachedViews, and out-of-range positions on a non-cyclic wheel go to spareViews. recycleItems
 * strips children that the checker reports as not visible and returns the updated first index.
 * Callers take views back with pollCachedView or pollSpareView, and clearViews empties both pools.
 * Both lists start null and are created on first add.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.ixtanix.uikit.wheel.WheelView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.LinkedList;
import java.util.List;

/**
 * 滑轮控件内存复用
 *
 */
public class WheelRecycler {
    private static transient ISurgeon $surgeonFlag;

    private WheelView wheelView;
    private List<View> cachedViews;
    private List<View> spareViews;

    public WheelRecycler(WheelView wheel) {
        this.wheelView = wheel;
    }

    /**
     * Creates a LinkedList when list is null. Callers must store the returned list, since that is
     * how the field gets set.
     */
    private List<View> addToList(View view, List<View> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (List<View>) surgeon.surgeon$dispatch("5", new Object[]{this, view, list});
        } else {
            if (list == null) {
                list = new LinkedList<View>();
            }

            list.add(view);
            return list;
        }
    }

    /**
     * Removes and returns the earliest added view; a null or empty list gives null.
     */
    private View pollFirstView(List<View> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (View) surgeon.surgeon$dispatch("7", new Object[]{this, list});
        } else {
            if (list != null && list.size() > 0) {
                View view = list.get(0);
                list.remove(0);
                return view;
            }

            return null;
        }
    }

    /**
     * 清空滑轮里面的缓存
     */
    public void clearViews() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
        } else {
            if (cachedViews != null)
                cachedViews.clear();
            if (spareViews != null)
                spareViews.clear();
        }
    }

    public View pollSpareView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (View) surgeon.surgeon$dispatch("3", new Object[]{this});
        } else {
            return pollFirstView(spareViews);
        }
    }

    public View pollCachedView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (View) surgeon.surgeon$dispatch("2", new Object[]{this});
        } else {
            return pollFirstView(cachedViews);
        }
    }

    public int recycleItems(LinearLayout layout, int first, ItemVisibilityChecker itemsVisibilityChecker) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this, layout, first, itemsVisibilityChecker});
        } else {
            int index = first;
            // i advances only when a child stays, because removeViewAt shifts the next child into
            // slot i, while index advances every pass to follow the adapter position. For example,
            // with first 5 and children 5, 6, 7 where 5 and 6 are invisible, both are removed at
            // slot 0 and first becomes 7.
            for (int i = 0; i < layout.getChildCount(); ) {
                if (!itemsVisibilityChecker.isVisible(index)) {
                    View view = layout.getChildAt(i);
                    recycleView(view, index);
                    layout.removeViewAt(i);
                    // Only removals at the front move first; a gap later in the layout leaves it
                    // unchanged.
                    if (i == 0) { // first item
                        first++;
                    }
                } else {
                    i++; // go to next item
                }
                index++;
            }
            return first;
        }
    }

    /**
     * Recycles view by caching it
     *
     * @param view  the view to recycle
     * @param index the index of recycled view
     */
    private void recycleView(View view, int index) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, view, index});
        } else {
            int count = wheelView.getViewAdapter().getItemsCount();

            // On a cyclic wheel, every index counts as a real item position.
            if ((index < 0 || index >= count) && !wheelView.isCyclic()) {
                // empty view, add it to spare cache
                spareViews = addToList(view, spareViews);
            } else {
                // normalize index
                while (index < 0) {
                    // Adds count until the index is non-negative, then takes the remainder: with
                    // 10 items, -3 becomes 7 and 23 becomes 3.
                    index = count + index;
                }
                index %= count;
                // add view to appropriate cache
                cachedViews = addToList(view, cachedViews);
            }
        }

    }
}
