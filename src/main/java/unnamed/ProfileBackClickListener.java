/*
 * Back button of the profile screen: it calls onBackPressed, so it follows the same path as the
 * system back key.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.profile.ui.UserProfileActivity;

public class ProfileBackClickListener implements View.OnClickListener {
    final UserProfileActivity activity;

    public ProfileBackClickListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();

    }
}
