/*
 * Forwards the result of a user profile request to the profile fragment. On success it passes the
 * UserProfile to the fragment's access$200 helper; on failure it passes null to the same helper,
 * so that helper must accept null.
 */
package unnamed;

import com.taobao.movie.android.app.product.ui.fragment.ProfileFragment;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;
import com.taobao.movie.android.integration.profile.model.UserProfile;

public class UserProfileListener2 extends MtopResultSimpleListener {

    final ProfileFragment fragment;
    public UserProfileListener2(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object r) {
        // The result is cast to UserProfile before it is forwarded.
        updateProfile((UserProfile) r);
    }

    public void updateProfile(UserProfile userProfile) {
        ProfileFragment.access$200(fragment, userProfile);
    }

    @Override
    public void onFail(int type, int i, String s) {
        ProfileFragment.access$200(fragment, null);
    }
}
