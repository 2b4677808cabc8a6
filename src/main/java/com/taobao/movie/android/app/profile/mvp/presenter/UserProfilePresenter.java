/*
 * Presenter for the user profile screen. It loads the profile through UserProfileWrapper, keeps
 * the latest copy in the profile field and pushes it, together with the current login info, to the
 * attached IUserProfileView. ProfileListener is the shared callback for profile fetches, used both
 * by loadProfile and after a successful Weibo bind. Birthday changes go through ProfileExtService
 * and phone changes go through the wrapper. Profile and birthday callbacks check isViewAttached
 * before touching the view, because responses can arrive after detachView. Each method first
 * offers the call to the instrumentation hook in $surgeonFlag and runs its own body only when the
 * hook does not claim it.
 */
package com.taobao.movie.android.app.profile.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.app.profile.mvp.view.IUserProfileView;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.commonui.component.lcee.BaseLceePresenter;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.integration.profile.service.ProfileExtService;
import com.taobao.movie.android.integration.share.service.ShareExtService;
import com.taobao.movie.android.net.listener.MtopResultSimpleListener;

import unnamed.ProfileExtServiceImpl;
import unnamed.ServiceLocator;
import unnamed.UserInfo;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;

public class UserProfilePresenter extends BaseLceePresenter<IUserProfileView> {
    /**
     * Instrumentation hook consulted at the start of each method. When InstrumentAPI.support
     * reports the method's key, the receiver and arguments are dispatched to the hook and the body
     * is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    private ProfileExtService profileService;

    /**
     * Last profile received from a fetch or taken from the wrapper's cache. refreshUi passes it to
     * the view as is, so it may be null before the first response.
     */
    private UserProfile profile;
    private UserProfileWrapper profileWrapper = UserProfileWrapper.getInstance();
    /**
     * Token read by isWeiboSessionValid. It is created with the default constructor here, and
     * bindWeibo works from its own argument rather than this field.
     */
    private Oauth2AccessToken weiboToken = new Oauth2AccessToken();

    /**
     * Shared callback for profile requests. It stores each delivered profile and redraws, and on
     * failure it redraws with whatever profile is already held.
     */
    public class ProfileListener implements MtopResultListener<UserProfile> {

        private static transient ISurgeon $surgeonFlag;

        /**
         * A cache notification without cached data (hasCache false) is ignored, so the screen
         * keeps its current content until onSuccess or onFail arrives.
         */
        @Override
        public void hitCache(boolean hasCache, UserProfile o) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "2")) {
                iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(hasCache), o});
            } else if (UserProfilePresenter.this.isViewAttached() && hasCache) {
                UserProfilePresenter.this.profile = o;
                UserProfilePresenter.this.refreshUi();
            }
        }

        @Override
        public void onFail(int stat, int code, String e) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "4")) {
                iSurgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(stat), Integer.valueOf(code), e});
            } else if (!UserProfilePresenter.this.isViewAttached()) {
                return;
            } else {
                // No error is shown here; the view is redrawn from the profile already held, which
                // may still be null.
                UserProfilePresenter.this.refreshUi();
            }
        }

        @Override
        public void onPreExecute() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                iSurgeon.surgeon$dispatch("1", new Object[]{this});
            } else if (UserProfilePresenter.this.isViewAttached()) {
                // 2 is INT_PHONE_LOADING, which puts the phone area into its loading state before
                // the request returns.
                UserProfilePresenter.this.getView().changePhoneView(2);
            }
        }

        @Override
        public void onSuccess(UserProfile o) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "3")) {
                iSurgeon.surgeon$dispatch("3", new Object[]{this, o});
            } else if (UserProfilePresenter.this.isViewAttached()) {
                UserProfilePresenter.this.profile = o;
                UserProfilePresenter.this.refreshUi();
            }
        }
    }

    /**
     * Binds the profile service to a concrete ProfileExtServiceImpl. The shared UserProfileWrapper
     * singleton is taken in the field initializer.
     */
    public UserProfilePresenter() {
        ShareExtService service = (ShareExtService) ServiceLocator.getService(ShareExtService.class.getName());
        this.profileService = new ProfileExtServiceImpl();
    }

    /**
     * Pushes the login info first and then the held profile, both read at call time. It does
     * nothing when no view is attached.
     */
    private void refreshUi() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{this});
        } else if (isViewAttached()) {
            IUserProfileView view = getView();
            LoginHelper.getInstance();
            view.updateLoginInfoUI(LoginHelper.getLoginInfo());
            getView().updateUserProfileUI(this.profile);
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this, Boolean.valueOf(retainInstance)});
            return;
        }
        super.detachView(retainInstance);
    }

    @Override
    public void attachView(IUserProfileView iUserProfileView) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this, iUserProfileView});
            return;
        }
        super.attachView(iUserProfileView);
    }

    /**
     * Reads the login info from LoginHelper's static accessor on every call; nothing is cached on
     * the presenter.
     */
    public UserInfo getLoginInfo() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (UserInfo) iSurgeon.surgeon$dispatch("2", new Object[]{this});
        }
        LoginHelper.getInstance();
        return LoginHelper.getLoginInfo();
    }

    public boolean isWeiboSessionValid() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("5", new Object[]{this})).booleanValue();
        }
        return this.weiboToken.isSessionValid();
    }

    /**
     * Seeds the profile field from the wrapper's cache when nothing is held yet. It then asks the
     * wrapper to update the phone, passed as the second of five field arguments with the rest
     * null, and reports through the caller's listener. The true result only means the request was
     * issued, not that it succeeded.
     */
    public boolean queryProfile(String phone, MtopResultListener<Boolean> listener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("3", new Object[]{this, phone, listener})).booleanValue();
        }
        if (this.profile == null) {
            this.profile = UserProfileWrapper.getInstance().getUserProfile();
        }
        this.profileWrapper.updateUserInfo((String) null, phone, (String) null, (String) null, (String) null, listener);
        return true;
    }

    /**
     * Asks the wrapper for a forced profile request. Results come back through a new
     * ProfileListener, which sets the loading phone view, stores the profile and calls refreshUi.
     */
    public void loadProfile() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        this.profileWrapper.requestUserProfileForce(new ProfileListener());
    }

    /**
     * An empty or null birthday sends nothing and produces no callback to the view. Otherwise the
     * presenter's hashCode() goes as the request's first argument alongside the birthday.
     */
    public void updateBirthday(final String birthday) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, birthday});
        } else if (!TextUtils.isEmpty(birthday)) {
            this.profileService.updateUserBirthday(hashCode(), birthday, new MtopResultSimpleListener<Boolean>() {

                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onSuccess(Boolean aBoolean) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this, aBoolean});
                    } else if (UserProfilePresenter.this.isViewAttached()) {
                        // After a successful save, the wrapper's member info is refreshed before
                        // the view is told the new birthday, which is captured from the enclosing
                        // call.
                        UserProfileWrapper.getInstance().refreshMemberInfo();
                        UserProfilePresenter.this.getView().onUserBirthdayChange(birthday);
                    }
                }

                @Override
                public void onFail(int actionType, int errCode, String msg) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "2")) {
                        iSurgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(actionType), Integer.valueOf(errCode), msg});
                    } else if (UserProfilePresenter.this.isViewAttached()) {
                        UserProfilePresenter.this.getView().onUserBirthdayChangeFail(msg);
                    }
                }
            });
        }
    }

    /**
     * Sends the token's access token, refresh token, expiry and uid, plus two empty strings, to
     * the share service. On success the profile is fetched again through ProfileListener and the
     * view receives the server's result; on failure the view receives false.
     */
    public void bindWeibo(Oauth2AccessToken mAccessToken) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            iSurgeon.surgeon$dispatch("9", new Object[]{this, mAccessToken});
            return;
        }
        ((ShareExtService) ServiceLocator.getService(ShareExtService.class.getName())).addUserWeiboInfo(hashCode(), mAccessToken.getAccessToken(), mAccessToken.getRefreshToken(), mAccessToken.getExpiresTime(), mAccessToken.getUid(), "", "", new com.taobao.movie.android.net.listener.MtopResultListener<Boolean>() {

            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onFail(int actionType, int errCode, String msg) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "4")) {
                    iSurgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(actionType), Integer.valueOf(errCode), msg});
                    return;
                }
                UserProfilePresenter.this.getView().notifyWeiboAuth(false);
            }

            @Override
            public void onPreExecute() {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "1")) {
                    // Apart from the hook dispatch, this callback does nothing, so the view gets
                    // no loading state for the bind.
                    iSurgeon.surgeon$dispatch("1", new Object[]{this});
                }
            }

            @Override
            public void hitCache(boolean hasCache, Boolean result) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "2")) {
                    iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(hasCache), result});
                }
            }

            @Override
            public void onSuccess(Boolean result) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "3")) {
                    iSurgeon.surgeon$dispatch("3", new Object[]{this, result});
                    return;
                }
                // The profile reload starts asynchronously, and the view is notified at once with
                // the result without waiting for the reload to finish.
                UserProfileWrapper.getInstance().getUserProfileAsync(new ProfileListener());
                UserProfilePresenter.this.getView().notifyWeiboAuth(result);
            }
        });
    }
}
