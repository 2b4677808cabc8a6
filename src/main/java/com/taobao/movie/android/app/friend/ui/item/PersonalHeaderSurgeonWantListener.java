/*
 * Handles a tap on the want counter of a PersonalHeaderItem. Once the surgeon hook declines, it
 * always records a HeadInfoWantClick tracking event carrying wantedNum as text. It then reports
 * index 1 with the item's data to the header callback, if one is set.
 */
package com.taobao.movie.android.app.friend.ui.item;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.friend.model.FocusedUserModel;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;

import unnamed.StringBuilderFactory;

public class PersonalHeaderSurgeonWantListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final PersonalHeaderItem item;

    PersonalHeaderSurgeonWantListener(PersonalHeaderItem personalHeaderItem) {
        this.item = personalHeaderItem;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
            // Without this return a dispatched click would also be tracked and forwarded.
            return;
        }
        String eventName = "HeadInfoWantClick";
        // num falls back to "0" when data is null; otherwise wantedNum is appended to an empty
        // builder, so 5 becomes "5".
        UTFacade.click(eventName, "num", this.item.data == null ? "0" : StringBuilderFactory.newBuilder("").append(((FocusedUserModel) this.item.data).wantedNum).toString());
        if (PersonalHeaderItem.getItemClick(this.item) != null) {
            // Tracking already happened above, so the event is recorded even when no callback is
            // set.
            PersonalHeaderItem.getItemClick(this.item).onHeaderItemClick(1, this.item.getData());
        }
    }
}
