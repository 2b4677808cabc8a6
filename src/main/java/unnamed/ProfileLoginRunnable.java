/*
 * When run, opens the URL returned by NewUserGiftUtil.getActionUrl from the profile fragment's
 * activity, with handleUrlWithFlag's flag set to false.
 */
package unnamed;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.app.product.ui.fragment.ProfileFragment;

public class ProfileLoginRunnable implements Runnable {

    final ProfileFragment fragment;
    public ProfileLoginRunnable(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        MovieNavigator.handleUrlWithFlag(fragment.getBaseActivity(), NewUserGiftUtil.getActionUrl(), false);
    }

}
