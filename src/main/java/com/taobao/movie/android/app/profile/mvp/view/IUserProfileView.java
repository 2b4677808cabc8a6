/*
 * View contract driven by UserProfilePresenter. The presenter pushes login info, profile data, the
 * phone-view state (one of the three INT_PHONE_ constants, with loading set before a profile
 * fetch) and the outcomes of birthday and Weibo changes.
 */
package com.taobao.movie.android.app.profile.mvp.view;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.integration.profile.model.UserProfile;

import unnamed.UserInfo;

public interface IUserProfileView extends MvpView {
    public static final int INT_PHONE_ERROR = 1;
    public static final int INT_PHONE_LOADING = 2;
    public static final int INT_PHONE_NORMAL = 0;

    void changePhoneView(int i);

    void notifyWeiboAuth(boolean z);

    void onUserBirthdayChange(String str);

    void onUserBirthdayChangeFail(String str);

    void updateLoginInfoUI(UserInfo userInfo);

    void updateUserProfileUI(UserProfile userProfile);
}
