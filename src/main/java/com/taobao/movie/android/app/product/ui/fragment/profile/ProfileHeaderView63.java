/*
 * A RecyclerView header holder that shows the user's avatar, name, level icon, follow and fan
 * counts, or a login prompt when logged out. The constructor looks up the views, registers the
 * followed and fans red-point badges with BadgeManager, and wires three click targets.
 * switchLoginStat switches between the two layouts; the logged-in branch fills the views through
 * updateUserData. A tap elsewhere on the header opens the user's homepage when the session is
 * valid and otherwise starts login. A successful login calls switchLoginStat(null, true), which at
 * that point fills only the name from the login info.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.newuser88campaign.NewUser88Helper;
import com.taobao.movie.android.common.redpoint.util.RedPointUtil;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.appinfo.LoginInfo;
import com.taobao.movie.userlevel.UserLevelType;

public class ProfileHeaderView63 extends RecyclerView.ViewHolder implements View.OnClickListener{
    private SimpleDraweeView headerPic;
    private ImageView userLevel;
    private TextView loginBtn;
    private TextView userName;
    private View userInfo;
    private TextView followNum;
    private TextView followedNum;
    private View followVw;
    private View fansVw;
    private BadgeView followedBadge;
    private BadgeView fansBadge;
    private View newUserTip;

    BaseFragment baseFragment;

    public ProfileHeaderView63(View itemView,BaseFragment baseFragment) {
        super(itemView);
        this.baseFragment = baseFragment;
        headerPic =  (SimpleDraweeView) itemView.findViewById(R.id.user_headicon_cover);
        userLevel = (ImageView) itemView.findViewById(R.id.user_level);
        loginBtn = (TextView) itemView.findViewById(R.id.user_login);
        userName = (TextView) itemView.findViewById(R.id.user_name);
        userInfo = itemView.findViewById(R.id.user_info_container);
        followNum = (TextView) itemView.findViewById(R.id.user_guanzhu_value);
        followedNum = (TextView) itemView.findViewById(R.id.user_beiguanzhu_value);
        followVw = itemView.findViewById(R.id.followed);
        fansVw = itemView.findViewById(R.id.fans);
        followedBadge = (BadgeView)itemView.findViewById(R.id.badge_item_followed);
        fansBadge = (BadgeView)itemView.findViewById(R.id.badge_item_fans);
        newUserTip = itemView.findViewById(R.id.user_tip);

        // Each badge gets its widget id before it is registered, and the click handlers below ack
        // the same literal, so the two strings must stay identical.
        followedBadge.setWidgetId("TBMOVIE_TAB_FOLLOWED");
        RedPointUtil.setRedPointStyle(followedBadge);
        BadgeManager.getInstance(baseFragment.getBaseActivity()).registerBadgeView(followedBadge);

        fansBadge.setWidgetId("TBMOVIE_TAB_FANS");
        RedPointUtil.setRedPointStyle(fansBadge);
        BadgeManager.getInstance(baseFragment.getBaseActivity()).registerBadgeView(fansBadge);

        // The whole header is one click target, but followVw and fansVw have their own listeners,
        // so taps on them are handled there and never reach onClick here.
        itemView.setOnClickListener(this);

        followVw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseFragment fragment = ProfileHeaderView63.this.baseFragment;
                // The handler exits when the fragment is gone or detached, so no tracking or
                // navigation runs without an attached activity.
                if(fragment == null || !fragment.isAdded()) return;
                fragment.onUTButtonClick("Following_Click");
                // The red point is acked before navigating, so the badge is cleared even if the
                // target screen fails to open.
                RedPointUtil.ackWidget("TBMOVIE_TAB_FOLLOWED");
                MovieNavigator.gotoActionNoFlags(fragment.getBaseActivity(), "followed", null);
            }
        });

        fansVw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseFragment fragment = ProfileHeaderView63.this.baseFragment;
                if(fragment == null || !fragment.isAdded()) return;
                fragment.onUTButtonClick("Followers_Click");
                RedPointUtil.ackWidget("TBMOVIE_TAB_FANS");
                MovieNavigator.gotoActionNoFlags(fragment.getBaseActivity(), "fans", null);
            }
        });
    }

    /**
     * When login is false every user field is cleared, so the previous user's name, avatar and
     * counts are not left on screen.
     */
    public void switchLoginStat(UserProfile profile, boolean login) {
        if(login) {
            loginBtn.setVisibility(View.GONE);
            newUserTip.setVisibility(View.GONE);
            userInfo.setVisibility(View.VISIBLE);
            userName.setVisibility(View.VISIBLE);
            updateUserData(profile);
        } else {
            loginBtn.setVisibility(View.VISIBLE);
            userName.setVisibility(View.GONE);
            userInfo.setVisibility(View.GONE);
            // The level icon uses INVISIBLE rather than GONE, so it keeps its layout space while
            // the name and info row collapse.
            userLevel.setVisibility(View.INVISIBLE);
            userName.setText("");
            headerPic.reset();
            headerPic.getHierarchy().b();
            headerPic.setImageURI("");
            followNum.setText("");
            followedNum.setText("");
            // The new-user tip can appear only in the logged-out branch; the logged-in branch
            // always hides it.
            showUser88Tip();
        }
    }

    private void showUser88Tip() {
        // The tip needs both the helper's permission and a non-empty action URL; if either is
        // missing it is hidden.
        if(NewUser88Helper.canShow() && !TextUtils.isEmpty(NewUser88Helper.getActionUrl())) {
            newUserTip.setVisibility(View.VISIBLE);
        } else {
            newUserTip.setVisibility(View.GONE);
        }
    }

    private void updateUserData(UserProfile profile) {
        // With a null profile only the name is set, from the login nick, and avatar, level and
        // counts keep whatever they showed before.
        if(profile == null) {
            if (!TextUtils.isEmpty(LoginHelper.getLoginInfo().nick)){
                userName.setText(LoginHelper.getLoginInfo().nick);
            }
        } else {
            // Without a profile icon the avatar URL is built from the login userId, and the view
            // tag is set only when the profile icon is used.
            if (!TextUtils.isEmpty(profile.userIcon)) {
                headerPic.setUrl(profile.userIcon);
                headerPic.setTag(profile.userIcon);
            } else {
                headerPic.setUrl(LoginInfo.getAvatarUrl(LoginHelper.getLoginInfo().userId));
            }
            // The name comes first from the profile nick, then from the login nick, and is cleared
            // when both are empty.
            if (!TextUtils.isEmpty(profile.userNick)) {
                userName.setText(profile.userNick);
            } else if (!TextUtils.isEmpty(LoginHelper.getLoginInfo().nick)) {
                userName.setText(LoginHelper.getLoginInfo().nick);
            } else {
                userName.setText("");
            }
            // The level code is compared with the four UserLevelType values; an unknown non-empty
            // code still shows the level 0 image, and a missing code hides the icon.
            if (profile.userLevelForMtopResult != null && !TextUtils.isEmpty(profile.userLevelForMtopResult.userLevelCode)) {
                if (UserLevelType.LEVEL_V0.levelV.equals(profile.userLevelForMtopResult.userLevelCode)) {
                    userLevel.setImageResource(R.drawable.user_level_0);
                } else if (UserLevelType.LEVEL_V1.levelV.equals(profile.userLevelForMtopResult.userLevelCode)) {
                    userLevel.setImageResource(R.drawable.user_level_1);
                } else if (UserLevelType.LEVEL_V2.levelV.equals(profile.userLevelForMtopResult.userLevelCode)) {
                    userLevel.setImageResource(R.drawable.user_level_2);
                 } else if (UserLevelType.LEVEL_V3.levelV.equals(profile.userLevelForMtopResult.userLevelCode)) {
                    userLevel.setImageResource(R.drawable.user_level_3);
                 } else {
                    userLevel.setImageResource(R.drawable.user_level_0);
                }
                userLevel.setVisibility(View.VISIBLE);
            } else {
                userLevel.setVisibility(View.INVISIBLE);
            }
            // Negative counts are shown as "-", so focusNum -1 displays "-" while 0 displays "0".
            if (profile.focusNum>=0) {
                followNum.setText( profile.focusNum + "");
            } else {
                followNum.setText("-");
            }

            if (profile.fansNum>=0) {
                followedNum.setText( profile.fansNum + "");
            } else {
                followedNum.setText( "-");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the tracking event depends on the fragment being attached; the login or homepage
        // branch below runs either way.
        if(baseFragment != null && baseFragment.isAdded()) {
            baseFragment.onUTButtonClick("Profile_Click");
        }

        if(LoginHelper.checkSessionValid()) gotoPersonal();
        else callLogin();
    }

    private void gotoPersonal() {
        Bundle arg = new Bundle();
        arg.putString("userId", LoginHelper.getLoginInfo().userId);
        // The homepage action gets the logged-in userId under the "userId" key.
        MovieNavigator.gotoActionNoFlags(baseFragment.getBaseActivity(), "homepage", arg);
    }

    private void callLogin(){
        LoginHelper.loginFromActivityDefault(baseFragment.getBaseActivity(), new LoginExtService.OnLoginResultInterface(){
            @Override
            public void OnResultStatus(int statusCode) {
                // Any status other than 0 is ignored and the header stays in its logged-out state.
                switch(statusCode){
                    // login succeeded
                    case 0:
                        switchLoginStat(null,true);
                        break;
                }
            }
        });
    }
}
