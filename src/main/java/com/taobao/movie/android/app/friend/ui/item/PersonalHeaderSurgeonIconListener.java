/*
 * Reports a tap on the header icon of a PersonalHeaderItem to its item-click callback as index 0,
 * unless the static surgeon hook handles the click.
 */
package com.taobao.movie.android.app.friend.ui.item;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class PersonalHeaderSurgeonIconListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final PersonalHeaderItem item;

    PersonalHeaderSurgeonIconListener(PersonalHeaderItem personalHeaderItem) {
        this.item = personalHeaderItem;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
        } else if (PersonalHeaderItem.getItemClick(this.item) != null) {
            // Passes the clicked view rather than the model. Unlike the counter listeners, no
            // tracking event is sent.
            PersonalHeaderItem.getItemClick(this.item).onHeaderItemClick(0, view);
        }
    }
}
