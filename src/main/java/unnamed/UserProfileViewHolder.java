/*
 * RecyclerView holder for the profile header that switches between a logged-in panel and a
 * logged-out panel. bindViews looks up the child views once, then wires the whole item to
 * MemberCardClickListener2 and the login button to LoginClickListener. Both listeners can call
 * requestLogin, whose LoginResultListener3 rebinds this holder when login returns status 0. bind
 * picks the panel, then either fills the views from a UserProfile or clears them and shows the new
 * user tip.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.product.ui.fragment.profile.ProfitShowView;
import com.taobao.movie.android.common.widget.NewUserPopupItem;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.profile.model.UserProfile;

public class UserProfileViewHolder extends RecyclerView.ViewHolder {
    private SimpleDraweeView avatar;
    private View loginContainer;
    private View notLoginContainer;
    private TextView username;
    private View loginButton;
    private MIconfontTextView newUserTip;
    private ProfitShowView levelView;
    private TextView descText;
    private View descContainer;
    private View descArrow;
    /**
     * Package-visible so the click listeners can navigate and report clicks through it;
     * MemberCardClickListener2 skips navigation when it is null.
     */
    BaseActivity activity;

    public UserProfileViewHolder(View itemView, BaseActivity activity) {
        super(itemView);
        bindViews(itemView);
        this.activity = activity;
    }

    private void bindViews(View itemView) {
        //登陆
        avatar = (SimpleDraweeView) itemView.findViewById(R.id.user_headicon_cover);
        loginContainer = itemView.findViewById(R.id.login_container);

        //没登陆
        notLoginContainer = itemView.findViewById(R.id.not_login_container);

        username = (TextView) itemView.findViewById(R.id.username);
        loginButton = itemView.findViewById(R.id.btn_go_login);

        newUserTip = (MIconfontTextView) itemView.findViewById(R.id.iconf_newuser_tip);
        descText = (TextView) itemView.findViewById(R.id.member_desc);
        levelView = (ProfitShowView) itemView.findViewById(R.id.member_level);
        descContainer = itemView.findViewById(R.id.member_desc_container);
        descArrow = itemView.findViewById(R.id.member_desc_arrow);

        itemView.setOnClickListener(new MemberCardClickListener2(this));
        loginButton.setOnClickListener(new LoginClickListener(this));
    }

    /**
     * Starts login with the host activity; the result comes back through LoginResultListener3.
     */
    final void requestLogin() {
        LoginManager.getInstance().login(activity, new LoginResultListener3(this));
    }

    public void bind(UserProfile profile, boolean isLogin) {
        // INVISIBLE rather than GONE keeps each hidden panel's space in the layout.
        if (isLogin) {
            loginContainer.setVisibility(View.VISIBLE);
            notLoginContainer.setVisibility(View.INVISIBLE);
            // A null profile, as LoginResultListener3 passes, only switches the panels and leaves
            // the fields as they were.
            showProfile(profile);
        } else {
            loginContainer.setVisibility(View.INVISIBLE);
            notLoginContainer.setVisibility(View.VISIBLE);

            // The logged-out state wipes the name and description, resets the avatar image and
            // drops its tag, then decides whether to show the new user tip.
            username.setText("");
            avatar.getHierarchy().b();
            avatar.reset();
            avatar.setTag(null);

            levelView.setVisibility(View.INVISIBLE);
            descText.setText("");
            descContainer.setVisibility(View.INVISIBLE);
            showNewUserTip();
        }
    }

    private void showProfile(UserProfile profile) {
        if (profile != null) {
            // 设置头像
            if (!TextUtils.isEmpty(profile.userIcon)) {
                avatar.setUrl(profile.userIcon);
                avatar.setTag(profile.userIcon);
            } else {
                // Without a profile icon, the avatar falls back to a URL built from the logged-in
                // user's id, and the tag keeps its previous value.
                avatar.setUrl(UserInfo.getAvatarUrl(LoginManager.getInstance().getUserInfo().userId));
            }

            // 设置昵称
            if (!TextUtils.isEmpty(profile.userNick)) {
                username.setText(profile.userNick);
            } else {
                username.setText("");
            }

            // The level view is updated only when a level code exists; otherwise it is hidden.
            if (profile.userLevelForMtopResult != null && !TextUtils.isEmpty(profile.userLevelForMtopResult.userLevelCode)) {
                levelView.switchLevel(profile.userLevelForMtopResult);
            } else {
                levelView.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(profile.needPointDesc)) {
                descContainer.setVisibility(View.VISIBLE);
                descText.setText(profile.needPointDesc);
            } else {
                descContainer.setVisibility(View.INVISIBLE);
            }

            // The arrow shows only when descUrl is set, which is the same case in which
            // MemberCardClickListener2 navigates on tap.
            if (TextUtils.isEmpty(profile.descUrl)) {
                descArrow.setVisibility(View.GONE);
            } else {
                descArrow.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showNewUserTip() {
        // The tip needs both the gift flag and a non-empty action URL, and its text is parsed as
        // HTML.
        if (NewUserGiftUtil.shouldShowGift() && !TextUtils.isEmpty(NewUserGiftUtil.getActionUrl())) {
            newUserTip.setVisibility(View.VISIBLE);
            newUserTip.setText(Html.fromHtml(NewUserPopupItem.getNewUserValueProfile()));
        } else {
            newUserTip.setVisibility(View.GONE);
        }
    }
}
