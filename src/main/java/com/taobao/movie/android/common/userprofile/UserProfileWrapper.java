/*
 * Keeps one process-wide copy of the signed-in user's profile and membership result, seeded from
 * an encrypted per-user cache and then refreshed through UserBizService. Profile responses go
 * through ProfileListener: it fills fields the response left empty or at -1 from the previous
 * copy, stores the merged profile, runs at most one intercepting ProfilePlugin, notifies the
 * persistent listeners, drains the one-shot pending listeners, posts to EventBus and re-caches a
 * few fields. Membership responses go through MemberInfoListener, which stores the result and
 * publishes it to LiveData, member plugins and EventBus. A login listener registered in the
 * constructor clears or reloads this state when the login state changes.
 */
package com.taobao.movie.android.common.userprofile;

import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.cornerstone.common.PicBusinessType;
import com.alibaba.pictures.cornerstone.common.SimpleLoginListener;
import com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy;
import com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy;
import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.taobao.movie.android.app.oscar.biz.mtop.BindFilmingMemberRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.BindFilmingMemberResponse;
import com.taobao.movie.android.net.mtop.request.DefaultShawshankRequestT;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.android.app.oscar.biz.mtop.FavorMediaRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.ReportShowMemberLevelUpDialogRequest;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;
import com.taobao.movie.android.app.profile.biz.motp.request.control.UserProfileControl;
import com.taobao.movie.android.common.alerttask.LotteryTask;
import com.taobao.movie.android.common.util.MainDialogUtil;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.profile.model.MemberBindResult;
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.sdk.infrastructure.monitor.MovieAppMonitor;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTUtil;
import com.taobao.movie.android.service.user.UserBizService;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DateUtil;
import com.taobao.movie.android.utils.FastJsonTools;
import com.taobao.movie.android.utils.LogUtil;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.android.utils.OscarUtilV2;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;

import unnamed.SecurityGuardEncryptor;

public class UserProfileWrapper {
    /**
     * Created on the first getInstance call. Nothing ever resets it, so this instance and its
     * login listener live as long as the process.
     */
    private static UserProfileWrapper instance;
    /**
     * Last known profile. It is null after clearUserProfile, and it may hold only the five cached
     * fields when it was loaded from storage before any response arrived. Getters and
     * clearUserProfile use it without locking; only the response callbacks hold the instance lock.
     */
    private UserProfile userProfile;
    /**
     * Long-lived listeners, called on every profile success and failure and by updateUserNick.
     * They stay until removeProfileListener is called.
     */
    private ConcurrentLinkedQueue<MtopResultListener<UserProfile>> profileListeners = new ConcurrentLinkedQueue<MtopResultListener<UserProfile>>();
    /**
     * One-shot listeners added by requestUserProfile when needRequest is true. The next profile
     * response, success or failure, polls all of them out, so each is called once even when
     * several requests were in flight.
     */
    private ConcurrentLinkedQueue<MtopResultListener<UserProfile>> pendingProfileListeners = new ConcurrentLinkedQueue<MtopResultListener<UserProfile>>();

    /**
     * Checked in insertion order by dispatchProfilePlugins. The first plugin whose isIntercept
     * returns true runs, and the rest are skipped.
     */
    private ConcurrentLinkedQueue<ProfilePlugin> profilePlugins = new ConcurrentLinkedQueue<ProfilePlugin>();
    /**
     * Checked the same way by dispatchMemberPlugins, where only the first intercepting plugin
     * runs.
     */
    private ConcurrentLinkedQueue<MemberPlugin> memberPlugins = new ConcurrentLinkedQueue<MemberPlugin>();

    /**
     * Shared callback for every profile request sent from this class, including handleUserProfile.
     * Its merge step relies on the current userProfile.
     */
    private MtopResultSimpleListener profileListener;
    private MtopResultSimpleListener memberInfoListener;
    /**
     * Last membership result. getMemberFlag and getMemberLevel read pfMemberIdentity from it, and
     * it is null until the first member response or after clearUserProfile.
     */
    private MemberChangeResultVO memberChangeResult;
    /**
     * Written with postValue so any thread can update it; observers receive the latest value on
     * the main thread.
     */
    private final MutableLiveData<MemberChangeResultVO> memberChangeLiveData = new MutableLiveData<>();
    /**
     * Server time (TimeSyncer) of the last successful profile response. It stays zero until then,
     * and refreshUserProfileIfStale treats zero as never synced and does nothing.
     */
    private long lastSyncTime;
    /**
     * Local wall-clock time at which getMemberLevel last refreshed the cached member flag. It is
     * compared with System.currentTimeMillis, unlike lastSyncTime.
     */
    private long lastMemberInfoTime = 0;
    private boolean loginListenerRegistered = false;
    private UserBizService userBizService = UserBizService.INSTANCE;
    private SimpleLoginListener loginListener = new SimpleLoginListener() {

        @Override
        public void onLoginOut() {
            // Clears memory first, then wipes WebView cookies. The legacy sync manager is created
            // before CookieManager is used, and any failure is swallowed so logout handling never
            // throws.
            clearUserProfile();
            try {
                CookieSyncManager.createInstance(Cornerstone.INSTANCE.getApplication());
                CookieManager.getInstance().removeAllCookie();
            } catch (Throwable ignore) {

            }
        }

        @Override
        public void onLoginSuccess() {
            // Only the ticketing client reloads on login. Elsewhere the previous user's profile
            // stays in memory until something clears it.
            if (OscarUtilV2.INSTANCE.isTppClient()) {
                // Clearing before the requests means readers see null rather than the previous
                // account's data while the reload runs. It also means ProfileListener has no old
                // profile to merge into.
                clearUserProfile();
                requestFullUserProfile();
                fetchMemberInfo();
            }
        }

        @Override
        public void onTBAccountBind() {
            if (OscarUtilV2.INSTANCE.isDmClient()) {
                // Runs only when isDmClient is true: clears the profile and reloads it along with
                // membership, the same as a login on the other client type.
                refreshAfterBind();
            }
        }

        @Override
        public void onTBAccountUnBind() {
            if (OscarUtilV2.INSTANCE.isDmClient()) {
                // Unlike logout, this also blanks the disk cache entry for the current user id.
                clearAfterUnbind();
            }
        }

        @Override
        public void onLoginCancel() {
            // Only memory is cleared; the disk cache entry stays and is not read again by this
            // instance.
            clearUserProfile();
        }
    };

    /**
     * Registers the login listener, builds both response callbacks, then loads the cached profile
     * from disk so that getCachedUserProfile can return a nick and icon before any network call.
     */
    private UserProfileWrapper() {

        if (!loginListenerRegistered) {
            LoginManagerProxy.INSTANCE.registerLoginListener(loginListener);
            loginListenerRegistered = true;
        }
        this.profileListener = new ProfileListener();
        this.memberInfoListener = new MemberInfoListener();

        refreshUserProfileFromStorage();
    }

    /**
     * Handles every profile response. The new profile is treated as partial: empty strings and -1
     * counters are filled from the profile already held.
     */
    public class ProfileListener extends MtopResultSimpleListener {
        @Override
        public void onSuccess(Object obj) {
            // Locks on the outer wrapper, so merging and storing never interleave with
            // MemberInfoListener or with another profile response.
            final Object source = UserProfileWrapper.this;

            final UserProfile profile = (UserProfile) obj;
            synchronized (source) {
                try {
                    // The merge happens only when both an old and a new profile exist. For
                    // example, old fansNum 12 with new -1 keeps 12, but new 0 replaces it with 0.
                    if (userProfile != null && profile != null) {
                        if (TextUtils.isEmpty(profile.userNick)) {
                            profile.userNick = userProfile.userNick;
                        }
                        if (TextUtils.isEmpty(profile.userIcon)) {
                            profile.userIcon = userProfile.userIcon;
                        }
                        // The Alipay name and certified flag travel as a pair: both are copied
                        // only when the response has neither.
                        if (profile.certified == null && TextUtils.isEmpty(profile.alipayName)) {
                            profile.alipayName = userProfile.alipayName;
                            profile.certified = userProfile.certified;
                        }

                        if (profile.usableVoucherCount == -1) {
                            profile.usableVoucherCount = userProfile.usableVoucherCount;
                        }
                        if (profile.notConsumeCount == -1) {
                            profile.notConsumeCount = userProfile.notConsumeCount;
                        }

                        if (profile.usablePerformOrderCount == -1) {
                            profile.usablePerformOrderCount = userProfile.usablePerformOrderCount;
                        }

                        if (profile.fansNum == -1) {
                            profile.fansNum = userProfile.fansNum;
                        }
                        if (profile.focusNum == -1) {
                            profile.focusNum = userProfile.focusNum;
                        }
                        if (profile.wantedNum == -1) {
                            profile.wantedNum = userProfile.wantedNum;
                        }
                        if (profile.wantedNumAll == -1) {
                            profile.wantedNumAll = userProfile.wantedNumAll;
                        }
                        if (profile.watchedNum == -1) {
                            profile.watchedNum = userProfile.watchedNum;
                        }
                        if (profile.followNum == -1) {
                            profile.followNum = userProfile.followNum;
                        }
                        if (profile.boughtShowVideoNum == -1) {
                            profile.boughtShowVideoNum = userProfile.boughtShowVideoNum;
                        }

                        // grayUser can only be turned on by the merge. Old true with new false
                        // stays true, because false is treated as absent.
                        if (!profile.grayUser) {
                            profile.grayUser = userProfile.grayUser;
                        }
                        if (TextUtils.isEmpty(profile.weiboToken)) {
                            profile.weiboToken = userProfile.weiboToken;
                        }
                    }

                    // A null response keeps the old profile, and listeners below are still called
                    // with that old value.
                    if (profile != null) {
                        userProfile = profile;
                    }

                    if (userProfile != null) {
                        // Passes the mixUserId to the login manager under the TPP business type
                        // each time a profile is held.
                        LoginManagerProxy.INSTANCE.setMixUserId(userProfile.mixUserId, PicBusinessType.TPP);
                    }

                    // Plugins get the raw response and skip null, while listeners below get the
                    // stored profile; after a non-null response the two are the same object.
                    dispatchProfilePlugins(profile);

                    for (MtopResultListener<UserProfile> profileListener : profileListeners) {
                        profileListener.onSuccess(userProfile);
                    }

                    MtopResultListener<UserProfile> pendingListener;
                    // poll removes each pending listener as it is called, so listeners queued
                    // during this loop for another request are also answered with this profile.
                    while ((pendingListener = pendingProfileListeners.poll()) != null) {
                        pendingListener.onSuccess(userProfile);
                    }

                    EventBus.getDefault().post(userProfile);
                    if (userProfile != null) {
                        // Rewrites the disk cache with only the nick, icon, mixUserId, gender and
                        // waitCommentNum of the merged profile.
                        cacheUserProfile(userProfile.userNick, userProfile.userIcon, userProfile.mixUserId,
                            userProfile.gender, userProfile.waitCommentNum);
                    }
                    // Recorded in server time; getMemberLevel converts it back to the local clock
                    // before comparing.
                    lastSyncTime = TimeSyncer.INSTANCE.getServerTime();

                    if (null != profile && null != profile.pfMemberIdentity && null != profile.pfMemberIdentity.memberEntrance) {
                        if (!TextUtils.isEmpty(profile.pfMemberIdentity.memberEntrance.subTitleType)) {
                            // subTitleType is parsed as an int and reported with bizId 0. A
                            // non-numeric value throws NumberFormatException, which the catch
                            // below logs; this is the last step, so nothing else is skipped.
                            reportMemberLevelUpDialog(Integer.parseInt(profile.pfMemberIdentity.memberEntrance.subTitleType), 0, new MtopResultSimpleListener<>());
                        }
                    }

                } catch (Exception e) {
                    // Any throw from a listener, plugin or EventBus subscriber ends the handling,
                    // so later steps such as draining pending listeners, caching and the sync time
                    // are skipped for this response.
                    LogUtil.logException("userprofile", e);
                }
            }
        }

        @Override
        public void onFail(int pageCode, int code, String msg) {
            // Failure changes no state and takes no lock. Pending listeners are drained exactly as
            // on success.
            for (MtopResultListener<UserProfile> profileListener : profileListeners) {
                profileListener.onFail(pageCode, code, msg);
            }

            MtopResultListener<UserProfile> pendingListener;
            while ((pendingListener = pendingProfileListeners.poll()) != null) {
                pendingListener.onFail(pageCode, code, msg);
            }
        }
    }

    /**
     * Handles membership responses; a null result is ignored and the previous result stays.
     */
    public class MemberInfoListener extends MtopResultSimpleListener {
        @Override
        public void onSuccess(Object obj) {
            final MemberChangeResultVO memberChangeResultVO = (MemberChangeResultVO) obj;
            if (memberChangeResultVO != null) {
                synchronized (UserProfileWrapper.this) {
                    try {
                        memberChangeResult = memberChangeResultVO;
                        memberChangeLiveData.postValue(memberChangeResultVO);
                        dispatchMemberPlugins(memberChangeResultVO);
                        EventBus.getDefault().post(memberChangeResult);
                    } catch (Exception e) {
                        // On an exception the result may already be stored and posted to LiveData
                        // while plugins or EventBus did not all run.
                        return;
                    }
                }
            }
        }

        @Override
        public void onFail(int pageCode, int code, String msg) {
            // Failure only goes to the base class; the stored membership result is kept.
            super.onFail(pageCode, code, msg);
        }
    }

    private String getCacheKey() {
        // Each account gets its own entry. If getUserId returns null, Java string concatenation
        // yields "nullUserProfile", and the key is built from that.
        String key = LoginManagerProxy.INSTANCE.getUserId() + "UserProfile";
        return SecurityGuardEncryptor.INSTANCE.encrypt(key);
    }

    private void cacheUserProfile(String userNick, String userIcon, String mixName, String gender, int waitCommentNum) {
        // Nothing is written when nick, icon and mixUserId are all empty; gender or waitCommentNum
        // alone never trigger a write.
        if (TextUtils.isEmpty(userNick) && TextUtils.isEmpty(userIcon) && TextUtils.isEmpty(mixName)) {
            return;
        }

        try {
            UserProfile cachedProfile = new UserProfile();
            cachedProfile.userNick = userNick;
            cachedProfile.userIcon = userIcon;
            cachedProfile.mixUserId = mixName;
            cachedProfile.gender = gender;
            cachedProfile.gender = gender;
            cachedProfile.waitCommentNum = waitCommentNum;

            // The reduced profile is serialized to JSON and encrypted; any failure in building or
            // writing it is swallowed and the old entry stays.
            String encrypted = SecurityGuardEncryptor.INSTANCE.encrypt(FastJsonTools.toJsonSafe(cachedProfile));
            MovieCacheSet.getInstance().putString(getCacheKey(), encrypted);
        } catch (Exception e) {
            //do nothing
        }
    }

    private void refreshUserProfileFromStorage() {
        try {
            String cacheList = MovieCacheSet.getInstance().getString(getCacheKey());
            // An empty entry, such as the one clearAfterUnbind writes, counts as no cache.
            // Decryption or parse failures are swallowed.
            if (!TextUtils.isEmpty(cacheList)) {
                String decrypted = SecurityGuardEncryptor.INSTANCE.decrypt(cacheList);
                if (!TextUtils.isEmpty(decrypted)) {
                    userProfile = FastJsonTools.fromJsonClass(decrypted, UserProfile.class);
                    LoginManagerProxy.INSTANCE.setMixUserId(userProfile.mixUserId, PicBusinessType.TPP);
                }
            }
        } catch (Exception e) {
            //do nothing
        }
    }

    /**
     * Synchronized on the class so concurrent first calls create one instance only.
     */
    public static synchronized UserProfileWrapper getInstance() {
        if (instance == null) {
            instance = new UserProfileWrapper();
        }

        return instance;
    }

    public void removeProfileListener(@Nullable MtopResultListener<UserProfile> profileListener) {
        if (null != profileListener) {
            // Null is ignored. remove drops one occurrence, and since the queue allows duplicates,
            // a listener added twice is called twice until it is removed twice.
            profileListeners.remove(profileListener);
        }
    }

    public void addProfileListener(@Nullable MtopResultListener<UserProfile> profileListener) {
        if (null != profileListener) {
            profileListeners.add(profileListener);
        }
    }

    public void addMemberPlugin(MemberPlugin memberPlugin) {
        // No null check and no matching remove; plugins stay registered for the life of the
        // singleton.
        memberPlugins.add(memberPlugin);
    }

    public void addProfilePlugin(ProfilePlugin profilePlugin) {
        profilePlugins.add(profilePlugin);
    }

    public void clearMaskNickName() {
        // Changes only the in-memory profile; the next profile response may bring the mask nick
        // back.
        if (userProfile != null) {
            if (!TextUtils.isEmpty(userProfile.maskNickName)) {
                userProfile.maskNickName = null;
            }
        }
    }

    /**
     * 提供非liveData的获取个人信息接口，可能获取到空值，
     * 需要获取最新值统一到 requestUserProfile 方法中获取
     */
    @Nullable
    public UserProfile getCachedUserProfile() {
        // Sends no request but still runs the VIP check, and returns whatever is held, possibly
        // null or only cached fields.
        return requestUserProfile(null, false, false);
    }

    /**
     * 异步获取个人信息，会先发起网络请求，返回缓存
     */
    @Nullable
    public UserProfile getUserProfileAsync(@Nullable MtopResultListener<UserProfile> profileListener) {
        // Queues the listener for the next response, sends a normal request, and returns the
        // current value at once without waiting.
        return requestUserProfile(profileListener, true, false);
    }

    /**
     * Same as getUserProfileAsync but uses getAllUserProfile instead of getUserProfile.
     */
    public UserProfile requestUserProfileForce(@Nullable MtopResultListener<UserProfile> profileListener) {
        return requestUserProfile(profileListener, true, true);
    }

    /**
     * The lottery task waits for the profile: once it arrives the task gets it and runs its plugin.
     */
    public void loadProfileForLottery(final LotteryTask task) {
        // The task gets one callback from the next profile response, whichever request produced
        // it.
        getUserProfileAsync(new MtopResultSimpleListener<UserProfile>() {
            @Override
            public void onSuccess(@Nullable UserProfile profile) {
                task.setProfile(profile).runPlugin();
            }

            @Override
            public void onFail(int code, int errorCode, String errorMessage) {
                // Without a profile the plugin does not intercept and the overlay queue moves on.
                task.runPlugin();
            }
        });
    }

    /**
     * profileListener 接受异步回调
     * needRequest 是否需要发起网络请求更新缓存
     * forceRefresh 是否强制更新
     */
    @Nullable
    public UserProfile requestUserProfile(@Nullable MtopResultListener<UserProfile> profileListener, boolean needRequest, boolean forceRefresh) {
        // With needRequest false the listener is ignored entirely and no request is sent.
        if (needRequest) {
            if (profileListener != null) {
                //pendingProfileListeners 保存请求返回前加入的listener，请求返回后统一回调并清空
                pendingProfileListeners.add(profileListener);
            }

            if (!forceRefresh) {
                userBizService.getUserProfile("", null, RegionInfoProxy.INSTANCE.getRegionInfo().getCityCode(), false, this.profileListener);
            } else {
                userBizService.getAllUserProfile("", RegionInfoProxy.INSTANCE.getRegionInfo().getCityCode(), this.profileListener);
            }
        }

        // Runs on every call, including pure cache reads through getCachedUserProfile.
        notifyVipComing();

        // Returned before any response, so callers that need fresh data must use the listener.
        return userProfile;
    }

    // 当前用户在配置的VIP名单中时上报监控
    private void notifyVipComing() {
        // The list is read from config on every call and split on commas with no trimming, so "a,
        // b" yields " b", which never matches the id "b".
        String[] vipUserIds = getVipUserIds();
        if (DataUtil.isArrayEmpty(vipUserIds)) {
            return;
        }
        String userId = LoginManagerProxy.INSTANCE.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        try {
            userId = LoginManagerProxy.INSTANCE.getUserId();
            if (TextUtils.isEmpty(userId)) {
                return;
            }
            // Only an exact string match with a configured id triggers the monitor report;
            // exceptions are logged and ignored.
            if (Arrays.asList(vipUserIds).contains(userId)) {
                MovieAppMonitor.reportLoginFailure(userId);
            }
        } catch (Exception e) {
            LogUtil.logException("notifyVipComing", e);
        }
    }

    private String[] getVipUserIds() {
        String[] vipUserIds = null;
        // Returns null when the config value is empty; notifyVipComing handles that through
        // isArrayEmpty.
        String vipUserIdsString = ConfigUtil.getConfigCenterString("vipUserIds");
        if (!TextUtils.isEmpty(vipUserIdsString)) {
            vipUserIds = vipUserIdsString.split(",");
        }
        return vipUserIds;
    }

    public boolean isCurrentUser(String mixId) {
        // An empty mixId is never the current user, even if the held profile's mixUserId is also
        // empty.
        return !TextUtils.isEmpty(mixId) && userProfile != null && TextUtils.equals(mixId, userProfile.mixUserId);
    }

    public boolean isGrayUser() {
        return userProfile != null && userProfile.grayUser;
    }

    /**
     * 判断是否是刚刚请求过的时间（5分钟内）
     */
    public boolean isRecentlySynced(long lastTime) {
        // 300000 ms is five minutes. Math.abs makes times up to five minutes in the future count
        // too; for example lastTime = now - 299999 gives true, now - 300000 gives false.
        return Math.abs(System.currentTimeMillis() - lastTime) < 300000;
    }

    /**
     * Refreshes only for a logged-in user who has synced before and whose last sync was not today.
     */
    public void refreshUserProfileIfStale() {
        if (LoginManagerProxy.INSTANCE.isLogin()) {
            if (lastSyncTime == 0) {
                return;
            }
            if (DateUtil.isToday(lastSyncTime)) {
                return;
            }
            UserProfileControl control = new UserProfileControl();
            // This call has its own callback, which only updates lastSyncTime; the held profile,
            // listeners and plugins are left as they are.
            userBizService.getUserProfile("", control, RegionInfoProxy.INSTANCE.getRegionInfo().getCityCode(), new MtopResultSimpleListener() {
                @Override
                public void onSuccess(Object o) {
                    lastSyncTime = TimeSyncer.INSTANCE.getServerTime();
                }
            });
        }
    }

    public void clearUserProfile() {
        // Memory only; the disk cache entry is left in place.
        userProfile = null;
        memberChangeResult = null;
        memberChangeLiveData.postValue(null);
    }

    public void refreshAfterBind() {
        clearUserProfile();
        // Full reload after clearing, so there is no old profile for the merge to fill fields
        // from.
        requestFullUserProfile();
        fetchMemberInfo();
    }

    public void clearAfterUnbind() {
        clearUserProfile();
        // Writes an empty string instead of removing the key; refreshUserProfileFromStorage treats
        // empty as absent.
        MovieCacheSet.getInstance().putString(getCacheKey(), "");
    }

    public void updateUserInfo(String posterWall, String userIcon, String nickName, String userPhone, String highlight,
                                 MtopResultListener<Boolean> listener) {
        // Passes a null gender to the remote update.
        updateUserInfoRemote(posterWall, userIcon, nickName, userPhone, highlight, null, listener);
    }

    public void updateUserInfoRemote(String posterWall, String userIcon, String nickName, String userPhone, String highlight, String gender, final MtopResultListener<Boolean> listener) {
        userBizService.updateUserProfile(posterWall, userIcon, nickName, userPhone, highlight, gender, new MtopResultSimpleListener() {
            @Override
            public void onSuccess(Object obj) {
                final Boolean result = (Boolean) obj;
                // The caller hears the result first; when it is true a profile request follows
                // with no pending listener, so the change reaches profile listeners, plugins and
                // EventBus.
                listener.onSuccess(result);
                if (result) {
                    requestUserProfile(null, true, false);
                }
            }

            @Override
            public void onFail(int pageCode, int code, String msg) {
                listener.onFail(pageCode, code, msg);
            }
        });
    }

    public void updateUserSetting(int type, int on, final MtopResultListener<Boolean> listener) {
        // Forwards type and on to the service and passes the result through; no local state
        // changes.
        userBizService.updateUserSyncYoukuFavor(type, on, new MtopResultSimpleListener() {
            @Override
            public void onSuccess(Object obj) {
                final Boolean result = (Boolean) obj;
                listener.onSuccess(result);
            }

            @Override
            public void onFail(int pageCode, int code, String msg) {
                listener.onFail(pageCode, code, msg);
            }
        });
    }

    public String getUserNick() {
        if (userProfile != null && !TextUtils.isEmpty(userProfile.userNick)) {
            return userProfile.userNick;
        }

        // Returns an empty string rather than null when there is no profile or no nick, as do the
        // two getters below.
        return "";
    }

    public String getMaskNickName() {
        if (userProfile != null && !TextUtils.isEmpty(userProfile.maskNickName)) {
            return userProfile.maskNickName;
        }

        return "";
    }

    public String getMixUserId() {
        if (userProfile != null && !TextUtils.isEmpty(userProfile.mixUserId)) {
            return userProfile.mixUserId;
        }

        return "";
    }

    public int getMemberFlag() {
        if (memberChangeResult != null && memberChangeResult.pfMemberIdentity != null) {
            return memberChangeResult.pfMemberIdentity.memberFlag;
        }
        // 0 when no membership result or no identity is held.
        return 0;
    }

    public LiveData<MemberChangeResultVO> getMemberChangeLiveData() {
        return memberChangeLiveData;
    }

    public String getMemberFlagString() {
        // Decimal text of the flag, for example 2 becomes "2".
        return getMemberFlag() + "";
    }

    public void getMemberLevel(MemberLevelListener memberLevelListener) {
        if (!LoginManagerProxy.INSTANCE.isLogin()) {
            // A logged-out user gets level 0 synchronously, with no request.
            memberLevelListener.onSuccess(0);
            return;
        }
        //5分钟内同步过 且 会员信息不为空时直接返回
        if (isRecentlySynced(lastSyncTime - TimeSyncer.INSTANCE.getServerTime() + System.currentTimeMillis())
            || isRecentlySynced(lastMemberInfoTime)) {
            // The cached flag is used only if a membership identity is held; otherwise the request
            // below runs even when the sync was recent.
            if (null != memberChangeResult && null != memberChangeResult.pfMemberIdentity) {
                memberLevelListener.onSuccess(getMemberFlag());
                return;
            }
        }
        MemberInfoRequest memberInfoRequest = new MemberInfoRequest();

        Dolores.ofBaseRequest(memberInfoRequest).executeAsync()
            .doOnSuccess((MemberInfo memberInfo) -> {
                // A successful but null result calls neither listener method.
                if (null != memberInfo) {
                    if (null != memberChangeResult && null != memberChangeResult.pfMemberIdentity) {
                        // The flag is written into the held result only when one exists. Otherwise
                        // lastMemberInfoTime stays old, so the next call requests again.
                        lastMemberInfoTime = System.currentTimeMillis();
                        memberChangeResult.pfMemberIdentity.memberFlag = memberInfo.memberFlag;
                    }
                    memberLevelListener.onSuccess(memberInfo.memberFlag);
                }
            })
            .doOnFail(r -> {
                memberLevelListener.onFailure();
            });
    }

    @Nullable
    public MemberChangeResultVO getMemberChangeResultOrRefresh(boolean isForce) {
        if (isForce) {
            // The refresh is asynchronous, so the value returned is still the one held before the
            // new response.
            getMemberChangeResult();
        }
        return memberChangeResult;
    }

    public MemberChangeResultVO getMemberChangeResult() {
        // Sends the member request through memberInfoListener and returns the current value, not
        // the response.
        userBizService.getUserMemberInfo(RegionInfoProxy.INSTANCE.getRegionInfo().getCityCode(), memberInfoListener);
        return memberChangeResult;
    }

    public void favorMedia(String mediaId, int favorType, final MtopResultListener<Boolean> listener) {
        FavorMediaRequest favorMediaRequest = new FavorMediaRequest();
        favorMediaRequest.mediaId = mediaId;
        // favorType is sent as its decimal string. Failures are passed on with page code 0 and the
        // result's code and message.
        favorMediaRequest.favorType = String.valueOf(favorType);
        Dolores.ofBaseRequest(favorMediaRequest).executeAsync()
            .doOnStart(r -> listener.onPreExecute()).
            doOnHitCache(listener::hitCache)
            .doOnSuccess(r -> {
                listener.onSuccess(r);
            })
            .doOnFail(r -> {
                listener.onFail(0, r.getResultCode(), r.getResultMsg());
            });
    }

    /** Binds the user's membership (the bind dialog's agree button); the result goes to the listener. */
    public void bindMember(com.taobao.movie.android.net.listener.MtopResultListener<MemberBindResult> listener) {
        DefaultShawshankRequestT requestT = new DefaultShawshankRequestT(new BindFilmingMemberRequest(),
                BindFilmingMemberResponse.class, true, hashCode(), new MemberBindListener(this, listener));
        new Shawshank().sendRequest(requestT, true);
    }

    public void reportMemberLevelUpDialog(int layoutType, int bizId, MtopResultListener<Integer> listener) {
        ReportShowMemberLevelUpDialogRequest request = new ReportShowMemberLevelUpDialogRequest();
        request.layoutType = layoutType;
        // bizId is set only for layoutType 3; ProfileListener passes 0 in any case.
        if (layoutType == 3) {
            request.bizId = bizId;
        }
        Dolores.ofBaseRequest(request).executeAsync()
            .doOnSuccess(r -> {
                // The result type declares no fields, so no value is passed on.
                listener.onSuccess(null);
            })
            .doOnFail(r -> {
                listener.onFail(0, r.getResultCode(), r.getResultMsg());
            });

    }

    public void requestFullUserProfile() {
        UserProfileControl control = new UserProfileControl();
        // setAllTrue, then six parts switched off, so every other part is requested. The response
        // goes through the shared callback and its merge.
        control.setAllTrue();
        control.needAlipay = false;
        control.needShowNum = false;
        control.needSns = false;
        control.needTicket = false;
        control.needDamai = false;
        control.needFollowNum = false;
        userBizService.getUserProfile("", control, RegionInfoProxy.INSTANCE.getRegionInfo().getCityCode(), profileListener);
    }

    public void refreshMemberInfo() {
        fetchMemberInfo();
    }

    public void refreshProfile() {
        // Only refreshes when refreshUserProfileIfStale allows it, and then does not update the
        // held profile.
        refreshUserProfileIfStale();
    }

    public void fetchMemberInfo() {
        userBizService.getUserMemberInfo(RegionInfoProxy.INSTANCE.getRegionInfo().getCityCode(), memberInfoListener);
    }

    private void dispatchMemberPlugins(MemberChangeResultVO memberChangeResultVO) {
        // Nothing runs while the main dialog is showing or when isFromInside is false; skipped
        // results are not retried.
        if (MainDialogUtil.isMainDialogShowing() || !Cornerstone.getAppInfoProxy().isFromInside()) {
            return;
        }
        for (MemberPlugin plugin : memberPlugins) {
            if (plugin.isIntercept(memberChangeResultVO)) {
                plugin.onExecPlugin(memberChangeResultVO);
                break;
            }
        }
    }

    public void updateUserNick(String nickName) {
        if (TextUtils.isEmpty(nickName)) {
            return;
        }
        // Updates only memory and the persistent listeners. There is no server call, no cache
        // write and no EventBus post, and pending listeners are left queued.
        if (userProfile == null) {
            return;
        }

        if (profileListeners == null) {
            return;
        }
        userProfile.userNick = nickName;
        for (MtopResultListener<UserProfile> profileListener : profileListeners) {
            profileListener.onSuccess(userProfile);
        }
    }

    public void dispatchProfilePlugins(UserProfile profile) {
        // Null is skipped, which is why ProfileListener can pass the raw response.
        if (profile == null) {
            return;
        }

        // This is tracking only; it does not affect dispatch.
        if (profile.hasAlipayCoupon) {
            // Logs the plugin count for profiles with hasAlipayCoupon.
            UTUtil.trackEvent("doWithPlugin userProfilePlugin.size() =" + profilePlugins.size());
        }
        for (ProfilePlugin plugin : profilePlugins) {
            //如果被拦截到，直接处理，不再向下走
            if (plugin.isIntercept(profile)) {
                plugin.onExecPlugin(profile);
                break;
            }
        }
    }

    // Other names that pages use for the getters and requests above.

    @Nullable
    public UserProfile getUserProfile() {
        return getCachedUserProfile();
    }

    @Nullable
    public UserProfile getUserProfile(@Nullable MtopResultListener<UserProfile> profileListener) {
        return getUserProfileAsync(profileListener);
    }

    @Nullable
    public UserProfile getCachedProfile() {
        return getCachedUserProfile();
    }

    public UserProfile refreshUserProfile(@Nullable MtopResultListener<UserProfile> profileListener, boolean needRequest, boolean forceRefresh) {
        return requestUserProfile(profileListener, needRequest, forceRefresh);
    }

    /** Takes a profile that a page loaded itself, as if it came from the profile request. */
    public void handleUserProfile(UserProfile profile) {
        // Runs the full success path under the lock: merge, plugins, listeners, pending drain,
        // EventBus, cache and sync time.
        profileListener.onSuccess(profile);
    }

    public String getNickName() {
        return getUserNick();
    }

    public String getUserId() {
        return getMixUserId();
    }

    public String getUserLevel() {
        return getMemberFlagString();
    }

    /**
     * Returns the same numeric flag string as the other level getters here, not a separate name.
     */
    public String getUserLevelName() {
        return getMemberFlagString();
    }

    public String getVipLevel() {
        return getMemberFlagString();
    }

    public String getMemberLevel() {
        return getMemberFlagString();
    }

    public String getMemberFlagText() {
        return getMemberFlagString();
    }

    public void queryMemberLevel(MemberLevelListener memberLevelListener) {
        getMemberLevel(memberLevelListener);
    }

    @Nullable
    public MemberChangeResultVO getMemberChangeResult(boolean isForce) {
        return getMemberChangeResultOrRefresh(isForce);
    }

    @Nullable
    public MemberChangeResultVO getMemberInfo(boolean isForce) {
        // Same as getMemberChangeResultOrRefresh: a forced call still returns the value held
        // before the new response.
        return getMemberChangeResultOrRefresh(isForce);
    }

    public void updateSetting(int type, int on, final MtopResultListener<Boolean> listener) {
        updateUserSetting(type, on, listener);
    }

    public void updateYoukuSyncFavor(int type, int on, final MtopResultListener<Boolean> listener) {
        updateUserSetting(type, on, listener);
    }
}
