/*
 * Turns a tap on the header's follow button into an IFocusClick.onClick call with the user ids and
 * the opposite of the current follow state.
 */
package com.taobao.movie.android.app.friend.ui.item;

import android.view.View;

import com.taobao.movie.android.integration.friend.model.FocusedUserModel;

public class PersonalHeaderFocusListener implements View.OnClickListener {

    final PersonalHeaderItem item;

    PersonalHeaderFocusListener(PersonalHeaderItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // isFocused is a nullable Boolean; an unknown follow state ignores the tap instead of
        // unboxing null.
        if (PersonalHeaderItem.getFocusClick(item) == null || item.getData() == null
                || ((FocusedUserModel) item.getData()).isFocused == null) {
            return;
        }
        PersonalHeaderItem.getFocusClick(item).onClick(((FocusedUserModel) item.getData()).userId, ((FocusedUserModel) item.getData()).mixUserId, !((FocusedUserModel) item.getData()).isFocused, item);
    }

}
