/*
 * View holder for the user header row in settings, which looks up the name, account and avatar
 * views once and, on each bind, links a tap to the profile page and fills those views. Profile
 * data comes from the cached profile when one exists, and otherwise from an asynchronous fetch
 * whose result is dropped if the activity is already finishing. The login nickname is written
 * first, and the profile's own fields then override it.
 */
package com.taobao.movie.android.app.settings.ui.settings;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.profile.model.UserProfile;

import unnamed.Logger4;
import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;
import unnamed.UserInfo;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;

public class SettingUserItem extends RecyclerView.ViewHolder {
    private TextView nickName;
    private SimpleDraweeView headerPic;
    private BaseActivity baseActivity;
    private View myContainer;
    private TextView tbAccount;

    public SettingUserItem(View itemView, BaseActivity baseActivity) {
        super(itemView);
        this.baseActivity = baseActivity;
        myContainer = itemView.findViewById(R.id.my_setting_container);
        headerPic = itemView.findViewById(R.id.user_headicon_cover);
        nickName = itemView.findViewById(R.id.nick_name);
        tbAccount = itemView.findViewById(R.id.tb_account);
    }

    public void onBind() {
        // This runs again on every bind and replaces the previous listener rather than adding
        // another one.
        myContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MovieNavigator.navigate(baseActivity, "myprofile", null);
                baseActivity.onUTButtonClick("setting_userinfo_click");
            }
        });
        UserProfile curProfile = UserProfileWrapper.getInstance().getUserProfile();
        // With no cached profile, the fetch runs, and the views keep whatever text they already
        // had until its callback arrives.
        if (curProfile == null) {
            UserProfileWrapper.getInstance().getUserProfileAsync(new MtopResultSimpleListener<UserProfile>() {
                @Override
                public void onSuccess(UserProfile userProfile) {
                    try {
                        // A null activity does not stop the update; only a finishing activity
                        // does.
                        if (baseActivity != null && baseActivity.isFinishing()) {
                            return;
                        }
                        updateUserData(userProfile);
                    } catch (Exception e) {
                        Logger4.d("ProfileHeaderView", e);
                    }
                }

                @Override
                public void onFail(int errorCode, int extraCode, String errorMsg) {
                    if (baseActivity != null && baseActivity.isFinishing()) {
                        return;
                    }
                    // A failed fetch still shows the login nickname, because updateUserData fills
                    // that in before it checks the profile.
                    updateUserData(null);
                }
            });
        } else {
            updateUserData(curProfile);
        }
    }

    /**
     * Fills the header from login info first and then from the profile. For example, login nick A
     * and profile nick B leave nickName showing B and tbAccount showing A; any empty value leaves
     * that view's earlier text in place.
     */
    private void updateUserData(UserProfile profile) {
        LoginHelper.ensureInit();
        UserInfo userInfo = LoginHelper.getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.displayNick)) {
            nickName.setText(userInfo.displayNick);
            tbAccount.setText(userInfo.displayNick);
        }
        if (profile == null) {
            return;
        }

        if (!TextUtils.isEmpty(profile.userIcon)) {
            headerPic.setUrl(profile.userIcon);
            headerPic.setTag(profile.userIcon);
        }
        if (!TextUtils.isEmpty(profile.userNick)) {
            nickName.setText(profile.userNick);
        }
    }
}
