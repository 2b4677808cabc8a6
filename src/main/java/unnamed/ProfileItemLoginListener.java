/*
 * Login result handler for profile rows: on result code 0 it runs the row's action unless the
 * new-user gift check is enabled, and any other code does nothing.
 */
package unnamed;

import com.taobao.movie.android.integration.common.service.LoginExtService;

class ProfileItemLoginListener implements LoginExtService.OnLoginResultInterface {
    final ProfileItemClickListener clickListener;

    ProfileItemLoginListener(ProfileItemClickListener profileItemClickListener) {
        this.clickListener = profileItemClickListener;
    }

    @Override
    public void OnResultStatus(int resultCode) {
        switch (resultCode) {
            case 0:
                if (!NewUserGiftUtil.isEnabled()) {
                    // The action is read from the holder when the result arrives, so a holder
                    // rebound in the meantime runs its new action.
                    this.clickListener.holder.action.performAction();
                    return;
                }
                return;
        }
    }
}
