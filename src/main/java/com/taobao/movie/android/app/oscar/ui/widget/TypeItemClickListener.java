/*
 * Handles a tap on one tab built by ChooseTypeView. It highlights the tab at its position, resets
 * the other tabs to the unselected style and records the tapped item as the filter's current item.
 * It passes the filter to the view's listener only when the selection actually changed.
 */
package com.taobao.movie.android.app.oscar.ui.widget;

import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.home.R;

public class TypeItemClickListener implements View.OnClickListener {

    final ChooseTypeView control;
    final int itemCount;
    final int position;
    final TextView textView;

    TypeItemClickListener(ChooseTypeView control, int itemCount, int position, TextView textView) {
        this.control = control;
        this.itemCount = itemCount;
        this.position = position;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        // Walks the itemCount tabs captured at the last refresh. The tapped tab is styled through
        // its own textView, and the others through control.itemViews.
        for (int i = 0; i < itemCount; ++i) {
            if (i == position) {
                textView.setTextColor(control.getSelectedColor());
                textView.setBackgroundResource(R.drawable.oscar_type_select_tv_bg);
                textView.getPaint().setFakeBoldText(true);
                control.filter.currentItem = control.filter.itemList.get(position);
                // currentItem is set before the callback and selectedIndex only after it. The
                // listener therefore sees the new item, and tapping the already-selected tab
                // notifies nothing.
                if (control.getListener() != null && position != control.getSelectedIndex()) {
                    control.getListener().onTypeViewClick(control.filter);
                }
                control.setSelectedIndex(position);
            } else {
                control.itemViews.get(i).setTextColor(control.getUnselectedColor());
                control.itemViews.get(i).setBackgroundResource(R.drawable.oscar_type_no_seclect);
                control.itemViews.get(i).getPaint().setFakeBoldText(false);
            }
        }
    }
}
