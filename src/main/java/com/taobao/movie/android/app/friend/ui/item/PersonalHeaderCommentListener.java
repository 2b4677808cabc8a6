/*
 * Handles taps on the comment count in the personal header: it records a tracking event carrying
 * commentNum as text, or "0" without data, then reports CLICK_COMMENT with the header data to the
 * click callback.
 */
package com.taobao.movie.android.app.friend.ui.item;

import android.view.View;

import com.taobao.movie.android.integration.friend.model.FocusedUserModel;

import unnamed.StringBuilderUtil2;
import unnamed.UtTracker2;

public class PersonalHeaderCommentListener implements View.OnClickListener {

    final PersonalHeaderItem item;

    PersonalHeaderCommentListener(PersonalHeaderItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        UtTracker2.trackControl("HeadInfoCommentClick","num",item.data == null?"0":StringBuilderUtil2.newBuilder("").append(((FocusedUserModel)item.data).commentNum).toString());
        // The event is tracked before, and regardless of, this callback check.
        if (PersonalHeaderItem.getItemClick(item) != null) {
            PersonalHeaderItem.getItemClick(item).onHeaderItemClick(PersonalHeaderItem.IItemClick.CLICK_COMMENT, item.getData());
        }
    }

}
