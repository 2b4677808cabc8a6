/*
 * Login result callback that, on status 0, rebinds the profile holder as logged in with no profile
 * data and ignores every other status.
 */
package unnamed;

import com.taobao.movie.android.integration.common.service.LoginExtService;

class LoginResultListener3 implements LoginExtService.OnLoginResultInterface {
    final UserProfileViewHolder holder;

    LoginResultListener3(UserProfileViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void OnResultStatus(int i) {
        switch (i) {
            case 0:
                holder.bind(null, true);
                break;
        }
    }
}
