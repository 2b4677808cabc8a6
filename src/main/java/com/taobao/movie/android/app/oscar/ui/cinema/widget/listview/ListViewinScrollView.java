/*
 * Adapts the pinned-header list for use inside a ScrollView. Its measure pass lets the list report
 * its full content height, and it turns off group toggling from both row clicks and header clicks.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ScrollView;

public class ListViewinScrollView extends ExpandableCommissionListView {
    ScrollView parentScrollView;

    public ListViewinScrollView(Context context, AttributeSet attributes,
                                int style) {
        super(context, attributes, style);
    }

    public ListViewinScrollView(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    public ListViewinScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits in the spec's size bits, and AT_MOST lets the list measure
        // every row instead of a scrolling window.
        int mHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, mHeightMeasureSpec);
    }

    public void setParentScrollView(ScrollView parentScrollView) {
        this.parentScrollView = parentScrollView;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {
        // Consumes the click without expanding or collapsing, so groups keep their current state.
        return true;
    }

    @Override
    public void TopViewClick() {
    }
}
