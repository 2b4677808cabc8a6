/*
 * Keeps a single cached user profile and the subscribers to it. init wires the profile service and
 * restores the profile stored, encrypted, for the logged-in user. Request methods return that
 * cache at once and may start a fetch whose result goes through one shared ProfileListener. A
 * result is merged with the old profile, cached, persisted, and offered to the first accepting
 * ProfileHandler. It is then sent to persistent listeners and to one-shot callbacks, which are
 * cleared afterwards. A login broadcast clears the cache and its stored copy.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.integration.profile.service.ProfileExtService;

import java.util.concurrent.ConcurrentLinkedQueue;

import pnf.this_.object.does.not.Exist;

public class UserProfileManager {

    private static final String TAG = UserProfileManager.class.getSimpleName();

    private static UserProfileManager instance;

    private ProfileExtService profileService;
    protected LoginExtService loginService = new LoginExtServiceImpl();
    private UserProfile userProfile;

    private ProfileListener profileListener;

    /**
     * Long-lived subscribers; they are notified of every result and failure until removeListener.
     */
    private ConcurrentLinkedQueue<MtopResultListener<UserProfile>> listeners = new ConcurrentLinkedQueue<>();
    /**
     * One-shot callbacks passed to a request. Each gets the next result or failure, and then the
     * queue is cleared.
     */
    private ConcurrentLinkedQueue<MtopResultListener<UserProfile>> pendingListeners = new ConcurrentLinkedQueue<>();
    /**
     * Checked in insertion order by dispatchProfile.
     */
    private ConcurrentLinkedQueue<ProfileHandler> profileHandlers = new ConcurrentLinkedQueue<>();

    private UserProfileManager() {
    }

    public void addProfileHandler(@Nullable ProfileHandler handler) {
        Exist.b(Exist.a() ? 1 : 0);
        if (handler != null) {
            profileHandlers.add(handler);
        }
    }

    public static UserProfileManager getInstance() {
        Exist.b(Exist.a() ? 1 : 0);
        if (instance == null) {
            instance = new UserProfileManager();
        }
        return instance;
    }

    /**
     * Any login-state broadcast drops the cached profile and writes the empty state under the
     * current storage key.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Exist.b(Exist.a() ? 1 : 0);
            clearProfile();
        }
    };

    /**
     * Must run before any request method, because profileService and profileListener are set only
     * here. It restores the stored profile before registering for login changes.
     */
    public void init() {
        Exist.b(Exist.a() ? 1 : 0);
        profileService = (ProfileExtService) ServiceLocator.getService(ProfileExtService.class.getName());
        profileListener = new ProfileListener();
        loadProfile();

        loginService.registerLoginReceiver(loginReceiver);

    }

    @Nullable
    public UserProfile getUserProfile() {
        Exist.b(Exist.a() ? 1 : 0);
        return requestProfile(null, false, false);
    }

    @Nullable
    public UserProfile fetchUserProfile(@Nullable MtopResultListener<UserProfile> callback) {
        Exist.b(Exist.a() ? 1 : 0);
        return requestProfile(callback, true, false);
    }

    public UserProfile fetchUserProfileWithAlipay(@Nullable MtopResultListener<UserProfile> callback) {
        Exist.b(Exist.a() ? 1 : 0);
        return requestProfile(callback, true, true);
    }

    @Nullable
    public UserProfile requestProfile(@Nullable MtopResultListener<UserProfile> callback, boolean request, boolean requestWithAlipay) {
        Exist.b(Exist.a() ? 1 : 0);
        if (request) {
            if (callback != null) {
                pendingListeners.add(callback);
            }
            if (requestWithAlipay) {
                profileService.getUserProfileWithAlipay(hashCode(), "", profileListener);
            } else {
                profileService.getUserProfile(hashCode(), "", profileListener);
            }
        }
        return userProfile;
    }


    /**
     * Shared result listener for every profile request started by this manager.
     */
    class ProfileListener extends MtopResultSimpleListener<UserProfile> {

        @Override
        public void onSuccess(UserProfile result) {
            Exist.b(Exist.a() ? 1 : 0);
            handleProfile(result);
        }

        public void handleProfile(UserProfile result) {
            Exist.b(Exist.a() ? 1 : 0);
            // Fills fields the new result left empty from the previous profile. Example: a result
            // with an empty nick keeps the old nick.
            if (userProfile != null) {
                if (result != null) {
                    if (result.userLevelForMtopResult == null) {
                        result.userLevelForMtopResult = userProfile.userLevelForMtopResult;
                    }
                    if (TextUtils.isEmpty(result.userNick)) {
                        result.userNick = userProfile.userNick;
                    }
                    if (TextUtils.isEmpty(result.userIcon)) {
                        result.userIcon = userProfile.userIcon;
                    }
                    if (TextUtils.isEmpty(result.needPointDesc)) {
                        result.needPointDesc = userProfile.needPointDesc;
                    }
                    // The verification flag and the name are copied together, and only when both
                    // are missing from the result.
                    if (result.certified == null && TextUtils.isEmpty(result.alipayName)) {
                        result.alipayName = userProfile.alipayName;
                        result.certified = userProfile.certified;
                    }
                }
            }
            // The order is cache, persist, run handlers, then notify. A null result clears the
            // cache and is still sent to listeners, but handlers are skipped.
            userProfile = result;
            saveProfile();

            dispatchProfile(result);
            for (MtopResultListener<UserProfile> listener : listeners) {
                listener.onSuccess(result);
            }
            for (MtopResultListener<UserProfile> listener : pendingListeners) {
                listener.onSuccess(result);
            }
            // One-shot callbacks are dropped after a single delivery; persistent ones stay.
            pendingListeners.clear();
        }

        @Override
        public void onFail(int errorCode, int bizErrorCode, String msg) {
            Exist.b(Exist.a() ? 1 : 0);
            // On failure the cached profile is left unchanged.
            for (MtopResultListener<UserProfile> listener : listeners) {
                listener.onFail(errorCode, bizErrorCode, msg);
            }
            for (MtopResultListener<UserProfile> listener : pendingListeners) {
                listener.onFail(errorCode, bizErrorCode, msg);
            }
            pendingListeners.clear();
        }

        private ProfileListener() {
        }
    }

    /**
     * Fetches with the second request variant without adding a callback. The result goes through
     * the shared listener like any other request.
     */
    public void refreshWithAlipay() {
        Exist.b(Exist.a() ? 1 : 0);
        profileService.getUserProfileWithAlipay(hashCode(), "", profileListener);
    }

    public void removeListener(@Nullable MtopResultListener<UserProfile> callback) {
        Exist.b(Exist.a() ? 1 : 0);
        if (callback != null) {
            listeners.remove(callback);
        }
    }


    public void addListener(@Nullable MtopResultListener<UserProfile> callback) {
        Exist.b(Exist.a() ? 1 : 0);
        if (callback != null) {
            listeners.add(callback);
        }
    }

    public void clearProfile() {
        Exist.b(Exist.a() ? 1 : 0);
        userProfile = null;
        saveProfile();
    }

    /**
     * The key is the encrypted user id plus a fixed suffix, so each logged-in user has a separate
     * stored profile.
     */
    private String getStorageKey() {
        Exist.b(Exist.a() ? 1 : 0);
        return DataEncryptor.SecurityEncryptor.encrypt(AppRuntime.getInstance().getContext(),
                loginService.getLoginInfo().userId + "UserProfile");
    }

    /**
     * Stores the profile as encrypted JSON, and a null profile stores the encrypted empty string.
     * Failures are ignored and leave the in-memory profile as it is.
     */
    private void saveProfile() {
        Exist.b(Exist.a() ? 1 : 0);
        try {
            String input = userProfile != null ? JSON.toJSONString(userProfile) : "";
            CacheStore.getInstance().putString2(getStorageKey(), DataEncryptor.SecurityEncryptor.encrypt(AppRuntime.getInstance().getContext(), input));
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Empty stored data or an empty decryption clears the cache. A JSON parse failure leaves
     * userProfile as it was.
     */
    private void loadProfile() {
        Exist.b(Exist.a() ? 1 : 0);
        String input = CacheStore.getInstance().getString(getStorageKey());
        if (TextUtils.isEmpty(input)) {
            userProfile = null;
        } else {
            String data = DataEncryptor.SecurityEncryptor.decrypt(AppRuntime.getInstance().getContext(), input);
            if (TextUtils.isEmpty(data)) {
                userProfile = null;
            } else {
                try {
                    userProfile = JSON.parseObject(data, UserProfile.class);
                } catch (Throwable e) {
                    //ignore
                }
            }
        }
    }

    /**
     * Changes only the in-memory nick and notifies persistent listeners. It neither persists the
     * change nor runs handlers, and one-shot callbacks are untouched.
     */
    public void updateUserNick(String nickName) {
        Exist.b(Exist.a() ? 1 : 0);
        if (!TextUtils.isEmpty(nickName) && userProfile != null && listeners != null) {
            userProfile.userNick = nickName;
            for (MtopResultListener<UserProfile> listener : listeners) {
                listener.onSuccess(userProfile);
            }
        }

    }

    /**
     * Offers the profile to handlers in insertion order and stops at the first that accepts, so at
     * most one handler acts per profile. The accept call may keep state that handle reads.
     */
    public void dispatchProfile(UserProfile userProfile) {
        Exist.b(Exist.a() ? 1 : 0);
        if (userProfile == null) {
            return;
        }
        for (ProfileHandler handler : profileHandlers) {
            if (handler.accept(userProfile)) {
                handler.handle(userProfile);
                break;
            }
        }
    }

    /**
     * The callback is wrapped so that a successful update also refreshes the cached profile.
     */
    public void updateProfile(String nickName, String userAvatar, String gender, String ext, MtopResultListener<Boolean> callback) {
        Exist.b(Exist.a() ? 1 : 0);
        profileService.updateUserProfile(hashCode(), nickName, userAvatar, gender, ext, new ProfileUpdateListener(this, callback));
    }


    /** Whether mixId is the mixed user id of the profile held now (false without a profile). */
    public boolean isCurrentUser(String mixId) {
        return !TextUtils.isEmpty(mixId) && userProfile != null && TextUtils.equals(mixId, userProfile.mixUserId);
    }

}
