/*
 * Binds the profile header row of a list. bind sets the click handler, then shows the cached
 * profile, or requests one and lets ProfileLoadListener call updateProfile when it arrives.
 * updateProfile first fills the name fields from the logged-in user info. It then overrides the
 * avatar and nickname with profile data where present.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.profile.model.UserProfile;

import pnf.this_.object.does.not.Exist;

public class ProfileHeaderViewHolder extends RecyclerView.ViewHolder {
    private View container;
    private SimpleDraweeView avatar;
    private TextView nickName;
    private TextView accountName;

    /**
     * Package-visible so ProfileLoadListener can check whether the activity is finishing before it
     * touches views.
     */
    BaseActivity activity;

    public ProfileHeaderViewHolder(View itemView, BaseActivity activity) {
        super(itemView);
        this.activity = activity;
        container = itemView.findViewById(R.id.my_setting_container);
        avatar = (SimpleDraweeView) itemView.findViewById(R.id.user_headicon_cover);
        nickName = (TextView) itemView.findViewById(R.id.nick_name);
        accountName = (TextView) itemView.findViewById(R.id.tb_account);
    }

    public void bind() {
        Exist.b(Exist.a() ? 1 : 0);
        // The listener is set before the profile branch, so the header is clickable even while a
        // profile request is pending.
        container.setOnClickListener(new ProfileClickListener(this));
        UserProfile profile = UserProfileManager.getInstance().getCachedProfile();
        if (profile == null) {
            UserProfileManager.getInstance().requestProfile(new ProfileLoadListener(this));
        } else {
            updateProfile(profile);
        }

    }

    /**
     * Accepts null, in which case only the login nick is applied. The avatar uses profile.userIcon
     * when non-empty, otherwise a URL built from the login user id. The nickname field ends with
     * profile.userNick if set, else the login nick. The account field only ever shows the login
     * nick.
     */
    final void updateProfile(UserProfile profile) {
        Exist.b(Exist.a() ? 1 : 0);
        UserInfo loginUserInfo = LoginManager.getInstance().getUserInfo();
        if (loginUserInfo != null && !TextUtils.isEmpty(loginUserInfo.nick)) {
            nickName.setText(loginUserInfo.nick);
            accountName.setText(loginUserInfo.nick);
        }

        if (profile != null) {
            if (!TextUtils.isEmpty(profile.userIcon)) {
                avatar.setUrl(profile.userIcon);
                // The tag stores the applied icon URL on the view alongside the image.
                avatar.setTag(profile.userIcon);
            } else if (loginUserInfo != null) {
                avatar.setUrl(UserInfo.getAvatarUrl(LoginManager.getInstance().getUserInfo().userId));
            }

            // Applied after the login nick, so a non-empty profile nickname wins in the nickname
            // field.
            if (!TextUtils.isEmpty(profile.userNick)) {
                nickName.setText(profile.userNick);
            }
        }

    }
}
