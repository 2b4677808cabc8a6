/*
 * Login-result callback that makes the owning header bind its profile again once a login attempt
 * reports status zero.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile;

import com.pnf.dex2jar2;
import com.taobao.movie.android.integration.common.service.LoginExtService;

class ProfileHeaderView63$3 implements LoginExtService.OnLoginResultInterface {
    final ProfileHeaderView63 owner;

    ProfileHeaderView63$3(ProfileHeaderView63 profileheaderview63) {
        owner = profileheaderview63;
    }

    @Override
    public void OnResultStatus(int result) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        switch (result) {
            // Only status 0 triggers bindProfile, passing a null profile and true; every other
            // status is ignored.
            case 0:
                owner.bindProfile(null, true);
                break;
            default:
                break;
        }
    }
}
