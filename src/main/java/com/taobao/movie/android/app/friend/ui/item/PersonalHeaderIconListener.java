/*
 * Reports a tap on the header avatar as CLICK_ICON, passing the tapped view itself rather than the
 * user data, when a click callback is set.
 */
package com.taobao.movie.android.app.friend.ui.item;

import android.view.View;

public class PersonalHeaderIconListener implements View.OnClickListener {

    final PersonalHeaderItem item;

    PersonalHeaderIconListener(PersonalHeaderItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (PersonalHeaderItem.getItemClick(item) != null) {
            PersonalHeaderItem.getItemClick(item).onHeaderItemClick(PersonalHeaderItem.IItemClick.CLICK_ICON, v);
        }
    }

}
