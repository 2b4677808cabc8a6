/*
 * Finds the signed-in user's mixed id on the database thread and uses it to switch the IM database
 * on or off. doDatabaseAction reads the cached user profile. If there is none, it requests the
 * profile and calls doThreadWait until the listener's onFail or onSuccess calls doThreadNotify. A
 * mixed id taken from the profile is cached under a key built from the nick, so that a later
 * profile without one can fall back to the cached value. With an id, the helper is bound to that
 * user, the manager's enabled flag is set and the callback runs; without one, the database is
 * disabled and uninitialised.
 */
package com.taobao.movie.android.common.im.database;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.integration.db.MovieIMDbHelper;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.utils.MovieCacheSet;

import com.taobao.movie.android.common.userprofile.UserProfileManager;

/********************************************************
 描述：初始化数据库，并设置是否可用的开关
 ********************************************************/
public class DBInitRunnable extends ImDBBaseRunnable {

    /**
     * Passed to requestUserProfile. Both outcomes call doThreadNotify so the thread waiting in
     * doDatabaseAction can continue, and a failure leaves userProfileWrapper null.
     */
    MtopResultListener mtopResultListener = new MtopResultListener() {

        @Override
        public void onPreExecute() {

        }

        @Override
        public void hitCache(boolean isCache, @Nullable Object data) {

        }

        @Override
        public void onFail(int tag, int code, String msg) {
            doThreadNotify();
        }

        @Override
        public void onSuccess(@Nullable Object data) {
            // Set before notifying so that the resumed thread reads this profile; the cast assumes
            // the listener is given a UserProfile.
            userProfileWrapper = (UserProfile) data;
            doThreadNotify();
        }
    };

    UserProfile userProfileWrapper;
    private DBInitCompleteCallback completeCallback;

    public DBInitRunnable(DBInitCompleteCallback callback){
        this.completeCallback = callback;
    }

    @Override
    public void doDatabaseAction() {
        userProfileWrapper = UserProfileManager.getInstance().getUserProfile();

        if (userProfileWrapper == null) {
            UserProfileManager.getInstance().requestUserProfile(mtopResultListener, true, false);
            doThreadWait();
        }

        String mixId = null;
        if (userProfileWrapper != null) {
            if (!TextUtils.isEmpty(userProfileWrapper.mixUserId)) {
                mixId = userProfileWrapper.mixUserId;
                if (userProfileWrapper.userNick != null) {
                    // The key is the nick's hashCode followed by "mixId", so a hash of 42 gives
                    // "42mixId". A later profile with the same nick but an empty mixUserId reads
                    // the value back from this key.
                    MovieCacheSet.getDefault().putString(userProfileWrapper.userNick.hashCode() + "mixId", userProfileWrapper.mixUserId);
                }
            } else if (userProfileWrapper.userNick != null) {
                mixId = MovieCacheSet.getDefault().getString(userProfileWrapper.userNick.hashCode() + "mixId");
            }
        }
        // A null profile, a missing cached id or an empty id all end here. Clearing the flag makes
        // enqueue refuse every task except DBInitRunnable, and the completion callback is not
        // called.
        if (TextUtils.isEmpty(mixId)) {
            ImDbManager.getInstance().enabled = false;
            //如果未登陆则置空
            MovieIMDbHelper.getHelper().unInit();
            return;
        }
        MovieIMDbHelper.getHelper().onUserLogin(mixId);
        ImDbManager.getInstance().enabled = true;
        if (completeCallback != null) {
            completeCallback.onComplete();
        }

    }


    /********************************************************
     描述：初始化完成回调
     ********************************************************/
    public interface DBInitCompleteCallback {

        void onComplete();
    }

}
