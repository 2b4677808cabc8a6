package com.taobao.movie.android.app.product.ui.fragment.item;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.profile.model.UserProfile;

/**
 * Login callback for the wanted block. It expects the item's data (its UserProfile) to be set, since it reads
 * it without a null check.
 */
public class WantedLoginCallback implements LoginExtService.OnLoginResultInterface {
    private static transient IpChange $ipChange;
    final ProfileOwnRecordItem outer;

    WantedLoginCallback(ProfileOwnRecordItem profileOwnRecordItem) {
        this.outer = profileOwnRecordItem;
    }

    @Override
    public void OnResultStatus(int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2062988553")) {
            ipChange.ipc$dispatch("2062988553", new Object[]{this, Integer.valueOf(i)});
        } else if (i == 0) {
            ProfileOwnRecordItem profileOwnRecordItem = this.outer;
            boolean z = true;
            if (((UserProfile) profileOwnRecordItem.data).hotWantNum <= 0) {
                z = false;
            }
            profileOwnRecordItem.dispatchEvent(1, z);
        }
    }
}
