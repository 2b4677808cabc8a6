/*
 * Login-result callback tied to one ProfileOwnRecordItem. On status 0 it dispatches event 1 to the
 * item, with a flag telling whether the profile's hotWantNum is above zero. Any other status does
 * nothing, and a dispatcher that supports key "1" takes the call instead.
 */
package com.taobao.movie.android.app.product.ui.fragment.item;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.profile.model.UserProfile;

public class WantedLoginListener implements LoginExtService.OnLoginResultInterface {
    private static transient ISurgeon $surgeonFlag;
    final ProfileOwnRecordItem item;

    WantedLoginListener(ProfileOwnRecordItem item) {
        this.item = item;
    }

    @Override
    public void OnResultStatus(int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(i)});
        } else if (i == 0) {
            ProfileOwnRecordItem profileOwnRecordItem = this.item;
            // Reads the item's data at callback time; the item's constructor passes null, so this
            // relies on onBindViewHolder or other code having filled it.
            profileOwnRecordItem.dispatchEvent(1, ((UserProfile) profileOwnRecordItem.data).hotWantNum > 0);
        }
    }
}
