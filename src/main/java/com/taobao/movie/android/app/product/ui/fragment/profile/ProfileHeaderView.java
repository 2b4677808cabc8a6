/*
 * A RecyclerView view holder for a profile screen header that switches between a logged-in and a
 * logged-out layout. The constructor looks up the child views and wires two click paths. The item
 * click opens the "personal" page. The login button starts a login flow. switchLoginStat either
 * fills the logged-in views from a UserProfile or clears them and may show a new-user tip. A
 * successful login from the button only flips the layout, because it passes a null profile.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.newuser88campaign.NewUser88Helper;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.widget.NewUserPopupItem;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.appinfo.LoginInfo;

public class ProfileHeaderView extends RecyclerView.ViewHolder implements View.OnClickListener {
    private SimpleDraweeView headerPic;
    private View loginContainer;
    private View notLoginContainer;
    private TextView userName;
    private View loginBtn;
    private ProfitShowView profitShowView;
    private TextView memberDesc;
    private View memberContainer;
    private View memberArrow;
    private MIconfontTextView newUserTip;
    /**
     * Host activity used for login and navigation. It is assigned after initd registers the
     * listeners, which is fine because the listeners read it only when a click happens.
     */
    private BaseActivity mActivity;

    public ProfileHeaderView(View view, BaseActivity activity) {
        super(view);
        initd(view);
        this.mActivity = activity;
    }

    /**
     * Every other method uses these references without null checks, so each ID must exist in the
     * inflated layout.
     */
    private void initd(View view) {
        headerPic = (SimpleDraweeView)view.findViewById(R.id.user_headicon_cover);
        loginContainer = view.findViewById(R.id.login_container);
        notLoginContainer = view.findViewById(R.id.not_login_container);
        userName = (TextView)view.findViewById(R.id.username);
        loginBtn = view.findViewById(R.id.btn_go_login);
        newUserTip = (MIconfontTextView)view.findViewById(R.id.iconf_newuser_tip);
        memberDesc = (TextView)view.findViewById(R.id.member_desc);
        profitShowView = (ProfitShowView)view.findViewById(R.id.member_level);
        memberContainer = view.findViewById(R.id.member_desc_container);
        memberArrow = view.findViewById(R.id.member_desc_arrow);
        // The whole item and the login button get separate listeners. A tap on the button starts
        // login, while a tap elsewhere navigates.
        view.setOnClickListener(this);
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callLogin();
            }
        });
    }

    /**
     * Only result 0 reacts. It calls switchLoginStat(null, true), which shows the logged-in
     * container, but updateUserData returns at once on null, so the name, avatar and level stay as
     * they were. Any other result leaves the header untouched.
     */
    final void callLogin() {
        LoginHelper.loginFromActivityDefault(mActivity, new LoginExtService.OnLoginResultInterface() {
            @Override
            public void OnResultStatus(int result) {
                switch (result) {
                    // 0: login succeeded
                    case 0:
                        switchLoginStat(null,true);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The two containers are toggled with INVISIBLE rather than GONE, so both keep their space and
     * the header height does not change between states.
     */
    public void switchLoginStat(UserProfile mtopUserProfileNew, boolean isLogin) {
        if (isLogin) {
            loginContainer.setVisibility(View.VISIBLE);
            notLoginContainer.setVisibility(View.INVISIBLE);
            updateUserData(mtopUserProfileNew);
        } else {
            loginContainer.setVisibility(View.INVISIBLE);
            notLoginContainer.setVisibility(View.VISIBLE);
            userName.setText("");
            headerPic.getHierarchy().b();
            headerPic.reset();
            // Clears the icon URL that updateUserData stores as the tag, so no stale URL remains
            // after logout.
            headerPic.setTag(null);
            profitShowView.setVisibility(View.INVISIBLE);
            memberDesc.setText("");
            memberContainer.setVisibility(View.INVISIBLE);
            showUser88Tip();
        }
    }

    /**
     * A null profile leaves every view unchanged. Otherwise each field is handled on its own, and
     * an empty value clears or hides its view.
     */
    private void updateUserData(UserProfile mtopUserProfileNew){
        if (mtopUserProfileNew != null) {
            if (!TextUtils.isEmpty(mtopUserProfileNew.userIcon)) {
                headerPic.setUrl(mtopUserProfileNew.userIcon);
                headerPic.setTag(mtopUserProfileNew.userIcon);
            } else {
                LoginHelper.getInstance();
                headerPic.setUrl(LoginInfo.getAvatarUrl(LoginHelper.getLoginInfo().userId));
            }
            if (!TextUtils.isEmpty(mtopUserProfileNew.userNick)) {
                userName.setText(mtopUserProfileNew.userNick);
            } else {
                userName.setText("");
            }
            if (mtopUserProfileNew.userLevelForMtopResult != null && !TextUtils.isEmpty(mtopUserProfileNew.userLevelForMtopResult.userLevelCode)) {
                profitShowView.switchLevel(mtopUserProfileNew.userLevelForMtopResult);
            } else {
                profitShowView.setVisibility(View.INVISIBLE);
            }
            // The member description container is shown only when the needPointDesc text is
            // non-empty.
            if (!TextUtils.isEmpty(mtopUserProfileNew.needPointDesc)) {
                memberContainer.setVisibility(View.VISIBLE);
                memberDesc.setText(mtopUserProfileNew.needPointDesc);
            } else {
                memberContainer.setVisibility(View.INVISIBLE);
            }
            // The arrow uses GONE, so it takes no space when there is no descUrl.
            if (TextUtils.isEmpty(mtopUserProfileNew.descUrl)) {
                memberArrow.setVisibility(View.GONE);
            } else {
                memberArrow.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The tip shows only when NewUser88Helper allows it and also has a non-empty action URL.
     * Otherwise it is removed with GONE.
     */
    private void showUser88Tip() {
        if (!NewUser88Helper.canShow() || TextUtils.isEmpty(NewUser88Helper.getActionUrl())) {
            newUserTip.setVisibility(View.GONE);
            return;
        }
        newUserTip.setVisibility(View.VISIBLE);
        // The profile text is parsed as HTML, so its markup is rendered as styled text.
        newUserTip.setText(Html.fromHtml(NewUserPopupItem.getNewUserValueProfile()));
    }

    @Override
    public void onClick(View view) {
        // Builds a bundle with a fixed userName value and opens the "personal" action without
        // extra intent flags.
        Bundle bundle = new Bundle();
        bundle.putString("userName", "呵呵呵");
        MovieNavigator.gotoActionNoFlags(mActivity, "personal", bundle);
    }
}
