/*
 * Keeps an attached view in step with the logged-in user and that user's profile. syncLoginUser
 * reads the login state, starts a profile load through the shared UserProfileWrapper, and tells
 * the view about the user only when the identity changes. Profile results, whether cached, fresh
 * or failed, pass through MyProfileListener into the profile field and reach the view through
 * updateProfileUI. Every view call sits behind an isViewAttached check. It also parses a JSON
 * config entry into DerivativeConfig.
 */
package com.taobao.movie.android.app.product.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.utils.StringUtils;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.profile.model.UserProfile;

import java.io.Serializable;

import unnamed.BasePresenter;
import unnamed.UserChangeListener;
import unnamed.LoginHelper;
import unnamed.ConfigUtils;
import unnamed.UserInfo2;
import unnamed.Logger;

public class NewProfilePresenter extends BasePresenter<UserChangeListener> {

    private static final String TAG = NewProfilePresenter.class.getSimpleName();

    /**
     * Last user reported to the view; it is compared on each sync so that repeated syncs for the
     * same user do not call onUserChanged again.
     */
    private UserInfo2 user = null;

    private UserProfile profile;

    private UserProfileWrapper profileWrapper = UserProfileWrapper.getInstance();

    @Override
    public void onVisibilityChanged(boolean visibility) {
        super.onVisibilityChanged(visibility);
        // Drops listeners registered under this presenter's hashCode, the same key loadUserProfile
        // passes to the wrapper.
        profileWrapper.removeListeners(hashCode());
    }

    public static class DerivativeConfig implements Serializable {
        public String title;
        public String description;
        public String url;
    }

    /**
     * Returns null when the config entry is absent or its JSON fails to parse; a parse failure
     * logs the raw JSON.
     */
    public DerivativeConfig loadDerivativeConfig() {
        String json = ConfigUtils.getConfig2("derivativeURLConfig");
        DerivativeConfig config = null;
        if (json != null) {
            try {
                config = JSON.parseObject(json, DerivativeConfig.class);
            } catch (Exception e) {
                Logger.e(TAG, json);
            }
        }
        return config;
    }

    public void syncLoginUser() {
        if (!isViewAttached()) {
            return;
        }
        if (!LoginHelper.getInstance().isLogin()) {
            if (user != null) {
                user = null;
                getView().onUserChanged(null);
            }
        } else {
            // The profile is reloaded on every logged-in sync, even when the user has not changed.
            loadUserProfile();
            UserInfo2 newUser = LoginHelper.getInstance().getLoginUser();
            // Switching from user "a" to "b" notifies the view, while re-syncing "a" does not; a
            // null on either side always notifies.
            if (user == null || newUser == null || !StringUtils.equals(user.userId, newUser.userId)) {
                user = newUser;
                getView().onUserChanged(user);
            }
        }

    }

    public void loadUserProfile() {
        profile = profileWrapper.loadProfile(this.hashCode(), new MyProfileListener(),
                false);
        // A profile returned at once is shown immediately, and later results arrive through the
        // listener.
        if (profile != null) {
            updateProfileUI();
        }
    }


    public class MyProfileListener implements MtopResultListener<UserProfile> {
        @Override
        public void onPreExecute() {
            if (!isViewAttached()) {
                return;
            }
        }

        @Override
        public void hitCache(boolean hitCache, UserProfile mpmUserProfileView) {
            // Only a cache hit replaces profile; a miss leaves the current value for onSuccess or
            // onFail to settle.
            if (isViewAttached() && hitCache) {
                profile = mpmUserProfileView;
                updateProfileUI();
            }
        }

        @Override
        public void onSuccess(UserProfile mpmUserProfileView) {
            if (isViewAttached()) {
                profile = mpmUserProfileView;
                updateProfileUI();
            }
        }

        @Override
        public void onFail(int i, int errorCode, String s) {
            if (isViewAttached()) {
                // On failure the view receives updateUserProfileUI(null), so it stops showing a
                // stale profile.
                profile = null;
                updateProfileUI();
            }
        }
    }

    private void updateProfileUI() {
        if (isViewAttached()) {
            getView().updateUserProfileUI(profile);
        }
    }


}
