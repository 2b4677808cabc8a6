package com.velnotor.onearch.adapter.component.header.sticky;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.velnotor.onearch.adapter.view.AbsView;
import com.velnotor.onearch.adapter.widget.OneTabLayout;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

/**
 * The view of an anchor-tab header: the tab strip (the first OneTabLayout in the item view).
 */
public class StickyHeaderView extends AbsView<GenericItem<ItemValue>, StickyHeaderModel, StickyHeaderPresent> {

    public StickyHeaderView(View view) {
        super(view);
    }

    /** The tab strip of the item view, or null when it has none. */
    @Nullable
    public OneTabLayout getTabLayout() {
        return findTabLayout(getRenderView());
    }

    /** The first OneTabLayout in view (view itself included), or null. */
    @Nullable
    public static OneTabLayout findTabLayout(@Nullable View view) {
        if (view instanceof OneTabLayout) {
            return (OneTabLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                OneTabLayout found = findTabLayout(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
