/*
 * Requests a focus toggle on the profile shown by a PersonalHeaderItem. Unless the surgeon hook
 * takes the click, it needs a focus callback, bound FocusedUserModel data and a non-null
 * isFocused. It then calls onClick with userId, mixUserId, the negated flag and the item.
 */
package com.taobao.movie.android.app.friend.ui.item;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.friend.model.FocusedUserModel;

public class PersonalHeaderSurgeonFocusListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final PersonalHeaderItem item;

    PersonalHeaderSurgeonFocusListener(PersonalHeaderItem personalHeaderItem) {
        this.item = personalHeaderItem;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
        } else if (PersonalHeaderItem.getFocusClick(this.item) != null && this.item.getData() != null) {
            // isFocused is a boxed Boolean, so it is checked for null before booleanValue(), which
            // would otherwise throw. With null the tap does nothing.
            if (((FocusedUserModel) this.item.getData()).isFocused != null) {
                // For example, isFocused TRUE passes false.
                PersonalHeaderItem.getFocusClick(this.item).onClick(((FocusedUserModel) this.item.getData()).userId, ((FocusedUserModel) this.item.getData()).mixUserId, !((FocusedUserModel) this.item.getData()).isFocused.booleanValue(), this.item);
            }
        }
    }
}
