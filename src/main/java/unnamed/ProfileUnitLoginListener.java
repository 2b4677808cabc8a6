/*
 * Login result handler for profile unit views: result code 0 runs the unit's action, read again
 * through access$000, unless the new-user gift check is enabled. Any other code does nothing.
 */
package unnamed;

import com.taobao.movie.android.app.product.ui.fragment.profile.ProfileUnitView;
import com.taobao.movie.android.integration.common.service.LoginExtService;

class ProfileUnitLoginListener implements LoginExtService.OnLoginResultInterface {
    final ProfileUnitClickListener clickListener;

    ProfileUnitLoginListener(ProfileUnitClickListener profileUnitClickListener) {
        this.clickListener = profileUnitClickListener;
    }

    @Override
    public void OnResultStatus(int resultCode) {
        switch (resultCode) {
            case 0:
                if (!NewUserGiftUtil.isEnabled()) {
                    ProfileUnitView.access$000(this.clickListener.unitView).performAction();
                    return;
                }
                return;
        }
    }
}
