/*
 * Click handler for the profile header: with a valid session it opens the member page URL from the
 * cached profile, and otherwise it starts login.
 */
package unnamed;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import android.text.TextUtils;
import android.view.View;

import com.taobao.movie.android.integration.profile.model.UserProfile;

class MemberCardClickListener2 implements View.OnClickListener {
    final UserProfileViewHolder holder;

    MemberCardClickListener2(UserProfileViewHolder h) {
        this.holder = h;
    }

    @Override
    public void onClick(View v) {
        if (LoginManager.getInstance().isSessionValid()) {
            UserProfile up = UserProfileManager.getInstance().getUserProfile();
            // No navigation happens when the profile or its descUrl is missing or the holder has
            // no activity. UserProfileViewHolder hides descArrow in the same empty-URL case.
            if (up != null && !TextUtils.isEmpty(up.descUrl)) {
                if (holder.activity != null) {
                    MovieNavigator.handleUrlWithTitleFlag(holder.activity, up.descUrl, "我的会员", false);
                    holder.activity.onUTButtonClick("my_member_click");
                }
            }
        } else {
            holder.requestLogin();
        }
    }
}
