/*
 * Handles taps on the header's watched count by tracking watchedNum, or "0" when the item has no
 * data, and then reporting CLICK_WATCHED with the header data to the click callback, if any.
 */
package com.taobao.movie.android.app.friend.ui.item;

import android.view.View;

import com.taobao.movie.android.integration.friend.model.FocusedUserModel;

import unnamed.StringBuilderUtil2;
import unnamed.UtTracker2;

public class PersonalHeaderWatchedListener implements View.OnClickListener {

    final PersonalHeaderItem item;

    PersonalHeaderWatchedListener(PersonalHeaderItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        UtTracker2.trackControl("HeadInfoWatchedClick","num",item.data == null?"0":StringBuilderUtil2.newBuilder("").append(((FocusedUserModel)item.data).watchedNum).toString());
        // Tracking above runs even when no callback is set.
        if (PersonalHeaderItem.getItemClick(item) != null) {
            PersonalHeaderItem.getItemClick(item).onHeaderItemClick(PersonalHeaderItem.IItemClick.CLICK_WATCHED, item.getData());
        }
    }

}
