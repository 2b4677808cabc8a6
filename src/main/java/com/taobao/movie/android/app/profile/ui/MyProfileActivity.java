/*
 * Shows the signed-in user's nickname and avatar, and the phone number from their profile, which
 * is fetched through the profile service. onCreate binds the views, fills in the account details
 * and then starts the profile load. The nested listener switches the phone row between loading,
 * error and normal display and stores the profile it receives. Tapping the phone row retries a
 * failed load or opens the phone editor. The edited number comes back through onActivityResult,
 * where it is masked for display and sent to the server.
 */
package com.taobao.movie.android.app.profile.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alipay.mobile.common.utils.CacheSet;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.common.activity.EditorUserPhone;
import com.taobao.movie.android.commonui.stateview.StateManagerActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.integration.profile.service.ProfileExtService;
import com.taobao.movie.android.sdk.infrastructure.MovieApplication;

import unnamed.EnvConfig;
import unnamed.LoginManager;
import unnamed.LoginUserInfo;
import unnamed.PhoneNumberUtil;
import unnamed.ProfileBackClickListener;
import unnamed.ScreenCapUtil;

public class MyProfileActivity extends StateManagerActivity implements View.OnClickListener {
    /**
     * The same request code is used when launching the phone editor and when onActivityResult
     * checks the returned result.
     */
    public static int phoneRequestCode = 1;
    private SimpleDraweeView headIcon;
    private TextView phoneView;
    private ProgressBar phoneLoadingProgress;
    private TextView loadingErrorView;
    private TextView usernameView;
    private View phoneContainer;

    /**
     * Stays null until a cached or network profile arrives; saveUserPhone and the editor launch
     * skip the profile data while it is null.
     */
    private UserProfile userProfile;

    private ProfileExtService profileService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);

        profileService = (ProfileExtService) getMicroApplicationContext().c(ProfileExtService.class.getName());

        headIcon = (SimpleDraweeView) findViewById(R.id.user_headicon_cover);
        usernameView = (TextView) findViewById(R.id.username);
        phoneView = (TextView) findViewById(R.id.userphone);
        loadingErrorView = (TextView) findViewById(R.id.loading_error_txt);
        phoneLoadingProgress = (ProgressBar) findViewById(R.id.phone_loading_progress);
        phoneContainer = findViewById(R.id.phone_container);

        phoneContainer.setOnClickListener(this);
        // Fills in the name and avatar from login info first, so they appear before the profile
        // request returns.
        updateAccountView();
        loadUserProfile();
    }

    @Override
    public void initTitleBar(MTitleBar titleBar) {
        titleBar.setTitle(getString(R.string.my_profile_activity_title));
        titleBar.setLeftButtonText(getString(R.string.iconf_back));
        titleBar.setLeftButtonBackground(R.drawable.icon_bg_title_button_alpha_0);
        titleBar.setLeftButtonListener(new ProfileBackClickListener(this));
    }

    @Override
    public Bundle onSave(Bundle outState) {
        return null;
    }

    @Override
    public Bundle onRestore(Bundle self) {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the phone editor that carries data is handled, so a cancelled
        // edit leaves the shown number unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == phoneRequestCode && data != null) {
            String phone = data.getStringExtra("KEY_USER_PHONE");
            // The raw number is sent and stored, and only the on-screen copy is masked.
            saveUserPhone(phone);
            phoneView.setText(PhoneNumberUtil.maskPhoneNumber(phone));
        }
    }

    private void loadUserProfile() {
        profileService.getUserProfile(hashCode(), null, new MyProfileListener());
    }

    private void updateAccountView() {
        LoginUserInfo accountInfo = LoginManager.getInstance().getLoginUserInfo();
        // With no logged-in user, the name is blanked and the avatar is reset instead of loading
        // an avatar URL.
        if (accountInfo == null) {
            usernameView.setText("");
            headIcon.getHierarchy().b();
            headIcon.reset();
        } else {
            usernameView.setText(accountInfo.nick);
            headIcon.setUrl(EnvConfig.getAvatarUrl(accountInfo.userId));
        }
    }

    /**
     * 将自己的手机号告知服务器
     */
    private void saveUserPhone(String userPhone) {
        // If no profile has loaded yet, the new number is still displayed but is neither sent to
        // the server nor kept.
        if (userProfile != null) {
            // 同步手机号给服务器
            if ("1001".equals(userProfile.userPhoneSource)) {
                profileService.addUserProfile(hashCode(), null, null, userProfile.actorLines == null ? null : userProfile.actorLines.showName, userPhone, null);
            } else {
                profileService.updateUserProfile(hashCode(), null, null, userProfile.actorLines == null ? null : userProfile.actorLines.showName, userPhone, null);
            }
            // Keeping the new number locally lets the next editor launch pre-fill it without
            // reloading.
            userProfile.userPhone = userPhone;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.phone_container) {
            // After a failed load the row acts as a retry button: it shows the spinner and reloads
            // instead of opening the editor.
            if (loadingErrorView.getVisibility() == View.VISIBLE) {
                phoneView.setVisibility(View.INVISIBLE);
                phoneLoadingProgress.setVisibility(View.VISIBLE);
                loadingErrorView.setVisibility(View.INVISIBLE);
                loadUserProfile();
            } else if (phoneView.getVisibility() == View.VISIBLE) {
                Intent it = new Intent();
                it.setClass(this, EditorUserPhone.class);
                // The editor is told not to load from the network and gets the current number
                // through the extra instead.
                it.putExtra("KEY_LOAD_NET_DATA", false);
                if (userProfile != null) {
                    it.putExtra("KEY_USER_PHONE", PhoneNumberUtil.digitsOnly(userProfile.userPhone));
                }
                ScreenCapUtil.attachScreenCapture(this, it);
                MovieApplication.loadPackageProperties().a().a(MovieApplication.loadPackageProperties().a().c(), it, phoneRequestCode);
            }
        }
    }

    public class MyProfileListener implements MtopResultListener<UserProfile> {

        @Override
        public void onPreExecute() {
            setLoadingState(2);
        }

        @Override
        public void hitCache(boolean isCache, UserProfile data) {
            // Cached data is shown at once only when it is flagged as cache; a later onSuccess
            // replaces it.
            if (isCache) {
                showUserProfile(data);
            }
        }

        @Override
        public void onSuccess(UserProfile data) {
            showUserProfile(data);
            // Only network results are written to the local phone cache.
            cacheUserPhone(data);
        }

        @Override
        public void onFail(int code, int i1, String s) {
            // A null profile sends showUserProfile into the error state.
            showUserProfile(null);
        }

    }

    private void showUserProfile(UserProfile data) {
        // Login info is re-read on every result, failures included.
        updateAccountView();
        if (data == null) {
            setLoadingState(1);
            return;
        }

        setLoadingState(0);
        userProfile = data;
        // An empty number shows the default placeholder string instead of a masked value.
        if (TextUtils.isEmpty(userProfile.userPhone)) {
            phoneView.setText(R.string.default_phone_num);
        } else {
            phoneView.setText(PhoneNumberUtil.maskPhoneNumber(userProfile.userPhone));
        }
        phoneView.setVisibility(View.VISIBLE);
    }

    /**
     * State 0 is normal, 1 is error and 2 is loading; each shows exactly one of the three
     * phone-row views, and any other value changes nothing.
     */
    private void setLoadingState(int state) {
        switch (state) {
            case 0: // normal
                loadingErrorView.setVisibility(View.INVISIBLE);
                phoneLoadingProgress.setVisibility(View.INVISIBLE);
                phoneView.setVisibility(View.VISIBLE);
                break;

            case 1: // error
                loadingErrorView.setVisibility(View.VISIBLE);
                phoneLoadingProgress.setVisibility(View.INVISIBLE);
                phoneView.setVisibility(View.INVISIBLE);
                break;

            case 2: // loading
                loadingErrorView.setVisibility(View.INVISIBLE);
                phoneLoadingProgress.setVisibility(View.VISIBLE);
                phoneView.setVisibility(View.INVISIBLE);
                break;

            default:
                break;
        }
    }

    private void cacheUserPhone(UserProfile data) {
        // An empty number is not written, so any number cached earlier is kept.
        if (!TextUtils.isEmpty(data.userPhone)) {
            CacheSet.getInstance(MovieApplication.loadPackageProperties()).putString("KEY_USER_PHONE", data.userPhone);
        }
    }
}
