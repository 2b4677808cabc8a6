/*
 * Keeps the signed-in user's profile and membership result in one lazily created instance and
 * keeps them in step with login events and network replies. Profile requests go through
 * userBizService with the shared ProfileCallback, which fills empty fields from the previous
 * profile, stores the result, runs the first matching profile plugin, notifies listeners, posts to
 * EventBus and writes an encrypted cache that the constructor reads back on the next start.
 * Membership requests end in MemberCallback, which stores the result, posts it to LiveData and
 * EventBus and runs the first matching member plugin. A login listener registered in the
 * constructor clears this state on logout or cancel and refetches it after login or account
 * binding. Most methods first ask InstrumentAPI.support about their key and, when it answers yes,
 * pass the call to $surgeonFlag and skip their own body.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.pictures.cornerstone.common.PicBusinessType;
import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.mtop.FavorMediaRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.ReportShowMemberLevelUpDialogRequest;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;
import com.taobao.movie.android.app.profile.biz.motp.request.control.UserProfileControl;
import com.taobao.movie.android.common.userprofile.MemberInfo;
import com.taobao.movie.android.common.userprofile.MemberInfoRequest;
import com.taobao.movie.android.common.userprofile.MemberLevelListener;
import com.taobao.movie.android.common.userprofile.MemberPlugin;
import com.taobao.movie.android.common.userprofile.ProfilePlugin;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO;
import com.taobao.movie.android.integration.profile.model.MemberIdentity;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.service.user.UserBizService;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.android.utils.OscarUtilV2;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Only getInstance creates this class, because the constructor is private, so all callers share
 * one profile, one membership result and one set of listener queues.
 */
public class UserSessionManager {
    /**
     * Created on the first getInstance call while the class lock is held, then returned as is.
     */
    private static UserSessionManager instance;
    /**
     * Consulted at the start of most methods; when InstrumentAPI.support accepts the method's key,
     * the arguments are passed to it and the method's own body does not run.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Null until the constructor restores it from the cache or a profile reply arrives, and set
     * back to null by clearUserProfile on logout, cancel, bind and unbind.
     */
    @Nullable
    private UserProfile currentProfile;
    /**
     * Last membership reply stored by MemberCallback; getMemberFlag reads
     * pfMemberIdentity.memberFlag from it and updateMemberFlag overwrites that flag in place.
     */
    private MemberChangeResultVO memberChangeResult;
    /**
     * One callback serves every profile request, so all replies go through the same merge, store
     * and notify steps.
     */
    private ProfileCallback profileCallback = new ProfileCallback();
    private UserBizService userBizService = UserBizService.INSTANCE;
    /**
     * Long-lived listeners, called on every profile success or failure until removeProfileListener
     * takes them out.
     */
    private ConcurrentLinkedQueue<MtopResultListener<UserProfile>> profileListeners = new ConcurrentLinkedQueue<>();
    /**
     * One-shot listeners added by fetchUserProfile; the callback drains them with poll, so each
     * entry is removed as it is called and never sees a later reply.
     */
    private ConcurrentLinkedQueue<MtopResultListener<UserProfile>> pendingProfileListeners = new ConcurrentLinkedQueue<>();
    /**
     * Checked in insertion order by dispatchProfilePlugins, where only the first plugin whose
     * isIntercept returns true runs.
     */
    private ConcurrentLinkedQueue<ProfilePlugin> profilePlugins = new ConcurrentLinkedQueue<>();
    private ConcurrentLinkedQueue<MemberPlugin> memberPlugins = new ConcurrentLinkedQueue<>();
    private MemberCallback memberCallback = new MemberCallback();
    /**
     * Written with postValue, so updates may come from any thread; clearUserProfile posts null to
     * tell observers the result is gone.
     */
    private final MutableLiveData<MemberChangeResultVO> memberLiveData = new MutableLiveData<>();
    /**
     * Server time of the last successful profile reply; 0 means no reply yet, and syncServerTime
     * does nothing while it is 0.
     */
    private long lastSyncTime;
    /**
     * Local clock time at which updateMemberFlag last patched the flag; together with lastSyncTime
     * it lets getMemberLevel answer from memory for five minutes.
     */
    private long lastMemberFlagTime = 0;
    /**
     * Guards the constructor so the login listener is registered at most once per instance.
     */
    private boolean loginListenerRegistered = false;
    /**
     * Registered with LoginManagerProxy in the constructor; each callback calls back into the
     * enclosing manager to clear or reload the user's state.
     */
    private LoginBindListener loginListener = new LoginBindListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onLoginCancel() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this});
                return;
            }
            // A cancelled login only drops the in-memory state; the encrypted cache entry stays in
            // place.
            UserSessionManager.this.clearUserProfile();
        }

        @Override
        public void onLoginOut() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this});
                return;
            }
            // Logout clears the in-memory state first, so readers see no profile even if the
            // cookie step below fails.
            UserSessionManager.this.clearUserProfile();
            try {
                // CookieSyncManager.createInstance runs before CookieManager is used, and any
                // error is swallowed so the logout path is not interrupted.
                CookieSyncManager.createInstance(AppEntry.INSTANCE.getApplication());
                CookieManager.getInstance().removeAllCookie();
            } catch (Throwable th) {
            }
        }

        @Override
        public void onLoginSuccess() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            // Only the TPP client reacts to login here; clearing first keeps the previous user's
            // data from being served while the new profile and membership requests are in flight.
            boolean isTppClient = OscarUtilV2.INSTANCE.isTppClient();
            if (isTppClient) {
                UserSessionManager.this.clearUserProfile();
                UserSessionManager.this.fetchFullUserProfile();
                UserSessionManager.loadMemberInfoOf(UserSessionManager.this);
            }
        }

        @Override
        public void onTBAccountBind() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this});
                return;
            }
            // Binding events are handled only in the Dm client, where they rebuild or drop the
            // profile through onAccountBound and onAccountUnbound.
            if (OscarUtilV2.INSTANCE.isDmClient()) {
                UserSessionManager.this.onAccountBound();
            }
        }

        @Override
        public void onTBAccountUnBind() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                surgeon.surgeon$dispatch("5", new Object[]{this});
                return;
            }
            if (OscarUtilV2.INSTANCE.isDmClient()) {
                UserSessionManager.this.onAccountUnbound();
            }
        }
    };

    /**
     * Registers the login listener, then restores the last cached profile so a profile is
     * available before any network reply.
     */
    private UserSessionManager() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            iSurgeon.surgeon$dispatch("13", new Object[]{this});
        } else if (!this.loginListenerRegistered) {
            LoginManagerProxy.instance.registerLoginListener(this.loginListener);
            this.loginListenerRegistered = true;
        }
        ISurgeon iSurgeon2 = $surgeonFlag;
        // Returning here also skips the cache restore below, leaving currentProfile null.
        if (InstrumentAPI.support(iSurgeon2, "15")) {
            iSurgeon2.surgeon$dispatch("15", new Object[]{this});
            return;
        }
        ISurgeon iSurgeon3 = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon3, "40")) {
            iSurgeon3.surgeon$dispatch("40", new Object[]{this});
        } else {
            // Restore the encrypted profile cached for the current user
            try {
                // The key comes from cacheKey, so each user id reads its own entry; an empty
                // string, a failed decrypt or any exception leaves currentProfile null.
                String string = MovieCacheSet.getDefault().getString(cacheKey());
                if (!TextUtils.isEmpty(string)) {
                    String decrypt = SecurityGuardEncryptor.INSTANCE.decrypt(string);
                    if (!TextUtils.isEmpty(decrypt)) {
                        this.currentProfile = JsonUtils2.parseClassObject(decrypt, UserProfile.class);
                        // Passes the restored mixUserId to LoginManagerProxy right away, the same
                        // step ProfileCallback takes after a network reply.
                        LoginManagerProxy.instance.setMixUserId(this.currentProfile.mixUserId, PicBusinessType.TPP);
                    }
                }
            } catch (Exception unused) {
            }
        }
    }

    private void loadMemberInfo() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "23")) {
            iSurgeon.surgeon$dispatch("23", new Object[]{this});
            return;
        }
        // Asks for membership data for the user's current city; the reply is handled by
        // memberCallback, which updates memberChangeResult and its observers.
        this.userBizService.getUserMemberInfo(RegionInfoProxy.INSTANCE.getUserRegion().getCityCode(), this.memberCallback);
    }

    /**
     * Callback for the MemberInfoRequest sent by getMemberLevel. A null memberInfo calls nothing,
     * not even the listener. Otherwise the flag is copied into the stored result only when one
     * with an identity exists, which also stamps lastMemberFlagTime, and the listener always gets
     * memberInfo.memberFlag.
     */
    public static void updateMemberFlag(UserSessionManager userSessionManager, MemberLevelListener memberLevelListener, MemberInfo memberInfo) {
        Objects.requireNonNull(userSessionManager);
        if (memberInfo != null) {
            MemberChangeResultVO memberChangeResultVO = userSessionManager.memberChangeResult;
            if (!(memberChangeResultVO == null || memberChangeResultVO.pfMemberIdentity == null)) {
                userSessionManager.lastMemberFlagTime = System.currentTimeMillis();
                userSessionManager.memberChangeResult.pfMemberIdentity.memberFlag = memberInfo.memberFlag;
            }
            memberLevelListener.onSuccess(memberInfo.memberFlag);
        }
    }

    /**
     * Runs only while FeatureToggle is off and the dispatcher reports isFromInside; plugins are
     * tried in insertion order and the loop stops after the first one whose isIntercept accepts
     * the result.
     */
    static void dispatchMemberPlugins(UserSessionManager userSessionManager, MemberChangeResultVO memberChangeResultVO) {
        Objects.requireNonNull(userSessionManager);
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "43")) {
            iSurgeon.surgeon$dispatch("43", new Object[]{userSessionManager, memberChangeResultVO});
        } else if (!FeatureToggle.isEnabled() && AppEntry.getDispatcher().isFromInside()) {
            Iterator<MemberPlugin> it = userSessionManager.memberPlugins.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                MemberPlugin next = it.next();
                if (next.isIntercept(memberChangeResultVO)) {
                    next.onExecPlugin(memberChangeResultVO);
                    break;
                }
            }
        }
    }

    /**
     * Saves a reduced profile holding only nick, icon, mixUserId, gender and waitCommentNum, so a
     * profile restored by the constructor has only these fields set. Nothing is written when nick,
     * icon and mixUserId are all empty, even if gender or the count are set. The JSON is encrypted
     * before storage and any exception is swallowed.
     */
    static void saveUserProfileCache(UserSessionManager userSessionManager, String str, String str2, String str3, String str4, int i2) {
        Objects.requireNonNull(userSessionManager);
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "39")) {
            iSurgeon.surgeon$dispatch("39", new Object[]{userSessionManager, str, str2, str3, str4, new Integer(i2)});
        } else if (!TextUtils.isEmpty(str) || !TextUtils.isEmpty(str2) || !TextUtils.isEmpty(str3)) {
            try {
                UserProfile userProfile = new UserProfile();
                userProfile.userNick = str;
                userProfile.userIcon = str2;
                userProfile.mixUserId = str3;
                userProfile.gender = str4;
                userProfile.gender = str4;
                userProfile.waitCommentNum = i2;
                // Overwrites the previous entry for the same user id, since the key depends only
                // on that id.
                MovieCacheSet.getDefault().putString(userSessionManager.cacheKey(), SecurityGuardEncryptor.INSTANCE.encrypt(JsonUtils2.toJsonStringSafe(userProfile)));
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Builds the cache key by encrypting the user id followed by "UserProfile", so id "42" gives
     * the encrypted form of "42UserProfile". Reads and writes find the same entry only while
     * encrypt maps equal input to equal output.
     */
    private String cacheKey() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "38")) {
            return (String) iSurgeon.surgeon$dispatch("38", new Object[]{this});
        }
        return SecurityGuardEncryptor.INSTANCE.encrypt(LoginManagerProxy.instance.getUserId() + "UserProfile");
    }

    /**
     * Takes the class lock on every call, not only the first, and creates the instance the first
     * time it finds none.
     */
    public static UserSessionManager getInstance() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            return (UserSessionManager) iSurgeon.surgeon$dispatch("9", new Object[0]);
        }
        synchronized (UserSessionManager.class) {
            if (instance == null) {
                instance = new UserSessionManager();
            }
        }
        return instance;
    }

    /**
     * Sends no request and returns the profile already in memory, which may be null; it still runs
     * the VIP id check inside fetchUserProfile.
     */
    @Nullable
    public UserProfile getUserProfile() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "16")) {
            return (UserProfile) iSurgeon.surgeon$dispatch("16", new Object[]{this});
        }
        return fetchUserProfile(null, false, false);
    }

    /**
     * Sends the lighter profile request and returns at once with the profile held before the
     * reply, which may be stale or null; the new one reaches the listener later.
     */
    @Nullable
    public UserProfile refreshUserProfile(@Nullable MtopResultListener<UserProfile> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "30")) {
            return (UserProfile) iSurgeon.surgeon$dispatch("30", new Object[]{this, mtopResultListener});
        }
        return fetchUserProfile(mtopResultListener, true, false);
    }

    /** The name the settings page uses for refreshUserProfile. */
    @Nullable
    public UserProfile requestUserProfile(@Nullable MtopResultListener<UserProfile> mtopResultListener) {
        return refreshUserProfile(mtopResultListener);
    }

    /**
     * When z is false nothing is sent and the listener is ignored. When z is true the listener
     * joins the one-shot queue and z2 picks the full request over the lighter one. Either way the
     * VIP id check runs and the method returns the profile held before any reply.
     */
    @Nullable
    public UserProfile fetchUserProfile(@Nullable MtopResultListener<UserProfile> mtopResultListener, boolean z, boolean z2) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "32")) {
            return (UserProfile) iSurgeon.surgeon$dispatch("32", new Object[]{this, mtopResultListener, new Boolean(z), new Boolean(z2)});
        }
        if (z) {
            if (mtopResultListener != null) {
                // Queued before the request is sent, so even a reply that arrives at once still
                // finds and calls this listener.
                this.pendingProfileListeners.add(mtopResultListener);
            }
            if (z2) {
                this.userBizService.getAllUserProfile("", RegionInfoProxy.INSTANCE.getUserRegion().getCityCode(), this.profileCallback);
            } else {
                this.userBizService.getUserProfile("", null, RegionInfoProxy.INSTANCE.getUserRegion().getCityCode(), false, this.profileCallback);
            }
        }
        ISurgeon iSurgeon2 = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon2, "6")) {
            iSurgeon2.surgeon$dispatch("6", new Object[]{this});
        } else {
            // Report when the logged-in user is in the configured VIP id list
            ISurgeon iSurgeon3 = $surgeonFlag;
            String[] strArr2;
            if (InstrumentAPI.support(iSurgeon3, "7")) {
                strArr2 = (String[]) iSurgeon3.surgeon$dispatch("7", new Object[0]);
            } else {
                strArr2 = null;
                ISurgeon iSurgeon4 = $surgeonFlag;
                // The config value is split on commas without trimming, so "a,b" gives ["a","b"]
                // while "a, b" gives ["a"," b"], and the second id would never match the user id
                // exactly.
                String str = InstrumentAPI.support(iSurgeon4, "8") ? (String) iSurgeon4.surgeon$dispatch("8", new Object[0]) : ConfigUtil.getConfigCenterString("vipUserIds");
                if (!TextUtils.isEmpty(str)) {
                    strArr2 = str.split(",");
                }
            }
            if (!CollectionUtils6.isEmpty(strArr2)) {
                LoginManagerProxy loginManagerProxy = LoginManagerProxy.instance;
                if (!TextUtils.isEmpty(loginManagerProxy.getUserId())) {
                    try {
                        // Runs on every fetchUserProfile call, including plain getUserProfile
                        // reads, so a listed user is reported each time; exceptions are only
                        // logged.
                        if (!TextUtils.isEmpty(loginManagerProxy.getUserId()) && Arrays.asList(strArr2).contains(loginManagerProxy.getUserId())) {
                            FailureMonitor.commitLoginFailure(loginManagerProxy.getUserId());
                        }
                    } catch (Exception e2) {
                        Logger4.d("notifyVipComing", e2);
                    }
                }
            }
        }
        return this.currentProfile;
    }

    /**
     * Same as refreshUserProfile but uses getAllUserProfile for the request; the return value is
     * still the profile held before the reply.
     */
    public UserProfile refreshUserProfileNow(@Nullable MtopResultListener<UserProfile> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "31")) {
            return (UserProfile) iSurgeon.surgeon$dispatch("31", new Object[]{this, mtopResultListener});
        }
        return fetchUserProfile(mtopResultListener, true, true);
    }

    /**
     * Compares with the profile's mixUserId, not the login user id; an empty argument or a missing
     * profile gives false.
     */
    public boolean isCurrentUser(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "28")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("28", new Object[]{this, str})).booleanValue();
        } else if (!TextUtils.isEmpty(str)) {
            UserProfile userProfile = this.currentProfile;
            if (userProfile != null && TextUtils.equals(str, userProfile.mixUserId)) {
                return true;
            }
        }
        return false;
    }

    public boolean isGrayUser() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "26")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("26", new Object[]{this})).booleanValue();
        }
        UserProfile userProfile = this.currentProfile;
        if (userProfile == null || !userProfile.grayUser) {
            return false;
        }
        return true;
    }

    /**
     * True when j2 lies within 300000 ms, five minutes, of the local clock on either side. With
     * now at 1,000,000 and j2 at 800,000 the gap is 200,000, so it returns true; a j2 of 0 is far
     * outside and gives false.
     */
    public boolean isRecentlySynced(long j2) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "19")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("19", new Object[]{this, new Long(j2)})).booleanValue();
        } else if (Math.abs(System.currentTimeMillis() - j2) < 300000) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Drops the old state before requesting the full profile and membership data, so nothing from
     * the previous account is served in between.
     */
    public void onAccountBound() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            iSurgeon.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        clearUserProfile();
        fetchFullUserProfile();
        loadMemberInfo();
    }

    /**
     * Besides clearing memory, blanks the cache entry for the current user id, so the next start
     * restores no profile.
     */
    public void onAccountUnbound() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            iSurgeon.surgeon$dispatch("12", new Object[]{this});
            return;
        }
        clearUserProfile();
        MovieCacheSet.getDefault().putString(cacheKey(), "");
    }

    /**
     * Sends a new membership request but returns the previous result at once; the new one arrives
     * through memberCallback and its observers.
     */
    public MemberChangeResultVO refreshMemberInfo() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "22")) {
            return (MemberChangeResultVO) iSurgeon.surgeon$dispatch("22", new Object[]{this});
        }
        this.userBizService.getUserMemberInfo(RegionInfoProxy.INSTANCE.getUserRegion().getCityCode(), this.memberCallback);
        return this.memberChangeResult;
    }

    /**
     * Added to the end of the queue, so plugins added earlier get the first chance to intercept.
     */
    public void addMemberPlugin(MemberPlugin memberPlugin) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, memberPlugin});
            return;
        }
        this.memberPlugins.add(memberPlugin);
    }

    /**
     * Null is ignored; removing an entry that was added twice takes out only one copy.
     */
    public void removeProfileListener(@Nullable MtopResultListener<UserProfile> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "35")) {
            iSurgeon.surgeon$dispatch("35", new Object[]{this, mtopResultListener});
        } else if (mtopResultListener != null) {
            this.profileListeners.remove(mtopResultListener);
        }
    }

    /**
     * bizId is sent only with layout type 3 and otherwise keeps its default. The request runs
     * asynchronously and its success or failure is passed to the given listener.
     */
    public void reportMemberLevelUpDialog(int i2, int i3, MtopResultListener<Integer> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "49")) {
            iSurgeon.surgeon$dispatch("49", new Object[]{this, new Integer(i2), new Integer(i3), mtopResultListener});
            return;
        }
        ReportShowMemberLevelUpDialogRequest reportShowMemberLevelUpDialogRequest = new ReportShowMemberLevelUpDialogRequest();
        reportShowMemberLevelUpDialogRequest.layoutType = i2;
        if (i2 == 3) {
            reportShowMemberLevelUpDialogRequest.bizId = i3;
        }
        DoloresRequestBuilder.ofBaseRequest(reportShowMemberLevelUpDialogRequest).executeAsync().doOnSuccess(new MtopSuccessAction(mtopResultListener, 1)).doOnFail(new MtopFailCallback(mtopResultListener, 1));
    }

    /**
     * Runs only while logged in and only once a profile reply has set lastSyncTime, and then only
     * when that time is not today. The reply's profile is discarded; only lastSyncTime is moved to
     * the current server time.
     */
    public void syncServerTime() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "33")) {
            iSurgeon.surgeon$dispatch("33", new Object[]{this});
        } else if (LoginManagerProxy.instance.isLogin() && this.lastSyncTime != 0 && !com.taobao.movie.android.utils.DateUtils.isToday(this.lastSyncTime)) {
            this.userBizService.getUserProfile("", new UserProfileControl(), RegionInfoProxy.INSTANCE.getUserRegion().getCityCode(), new MtopResultSimpleListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onSuccess(Object obj) {
                    UserProfile userProfile = (UserProfile) obj;
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this, userProfile});
                        return;
                    }
                    UserSessionManager.setLastSyncTime(UserSessionManager.this, TimeSyncer.INSTANCE.getServerTime());
                }
            });
        }
    }

    /**
     * The favor type is sent as text, so 2 becomes "2". The start, cache hit, success and failure
     * events of the async request are all passed to the listener.
     */
    public void favorMedia(String str, int i2, MtopResultListener<Boolean> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "48")) {
            iSurgeon.surgeon$dispatch("48", new Object[]{this, str, new Integer(i2), mtopResultListener});
            return;
        }
        FavorMediaRequest favorMediaRequest = new FavorMediaRequest();
        favorMediaRequest.mediaId = str;
        favorMediaRequest.favorType = StringConcat.join(i2, "");
        DoloresRequestBuilder.ofBaseRequest(favorMediaRequest).executeAsync().doOnStart(new MtopListenerAction(mtopResultListener, 19)).doOnHitCache(new MtopListenerAction(mtopResultListener, 20)).doOnSuccess(new MtopSuccessAction(mtopResultListener, 0)).doOnFail(new MtopFailCallback(mtopResultListener, 0));
    }

    /**
     * Switches every part of the request on, then turns six of them back off, so any part added to
     * UserProfileControl later is requested by default. The reply goes through profileCallback
     * like other refreshes.
     */
    public void fetchFullUserProfile() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "34")) {
            iSurgeon.surgeon$dispatch("34", new Object[]{this});
            return;
        }
        UserProfileControl userProfileControl = new UserProfileControl();
        userProfileControl.setAllTrue();
        userProfileControl.needAlipay = false;
        userProfileControl.needShowNum = false;
        userProfileControl.needSns = false;
        userProfileControl.needTicket = false;
        userProfileControl.needDamai = false;
        userProfileControl.needFollowNum = false;
        this.userBizService.getUserProfile("", userProfileControl, RegionInfoProxy.INSTANCE.getUserRegion().getCityCode(), this.profileCallback);
    }

    /**
     * Changes the nick in memory only and notifies the long-lived listeners, not the one-shot
     * queue; the encrypted cache keeps the old nick until the next profile reply. An empty nick or
     * a missing profile changes nothing.
     */
    public void updateUserNick(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "41")) {
            iSurgeon.surgeon$dispatch("41", new Object[]{this, str});
        } else if (!TextUtils.isEmpty(str)) {
            UserProfile userProfile = this.currentProfile;
            if (userProfile != null) {
                ConcurrentLinkedQueue<MtopResultListener<UserProfile>> concurrentLinkedQueue = this.profileListeners;
                if (concurrentLinkedQueue != null) {
                    userProfile.userNick = str;
                    Iterator<MtopResultListener<UserProfile>> it = concurrentLinkedQueue.iterator();
                    while (it.hasNext()) {
                        it.next().onSuccess(this.currentProfile);
                    }
                }
            }
        }
    }

    /**
     * The first argument is sent as the poster wall, and null is sent for the sixth field.
     */
    public void updateUserInfo(String str, String str2, String str3, String str4, String str5, MtopResultListener<Boolean> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "44")) {
            iSurgeon.surgeon$dispatch("44", new Object[]{this, str, str2, str3, str4, str5, mtopResultListener});
            return;
        }
        // The empty sixth field is the only difference from calling updateUserInfoRemote directly.
        updateUserInfoRemote(str, str2, str3, str4, str5, null, mtopResultListener);
    }

    /**
     * The listener must not be null, because both callbacks call it without a check.
     */
    public void updateUserInfoRemote(String str, String str2, String str3, String str4, String str5, String str6, MtopResultListener<Boolean> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "46")) {
            iSurgeon.surgeon$dispatch("46", new Object[]{this, str, str2, str3, str4, str5, str6, mtopResultListener});
            return;
        }
        this.userBizService.updateUserProfile(str, str2, str3, str4, str5, str6, new MtopResultSimpleListener<Boolean>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onFail(int code, int errorCode, String msg) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, new Integer(code), new Integer(errorCode), msg});
                    return;
                }
                mtopResultListener.onFail(code, errorCode, msg);
            }

            @Override
            public void onSuccess(Boolean bool) {
                Boolean bool2 = bool;
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, bool2});
                    return;
                }
                // The caller hears the result before the follow-up refresh starts, so it may still
                // read the old profile right after this call.
                mtopResultListener.onSuccess(bool2);
                if (bool2.booleanValue()) {
                    // Only a true result triggers the lighter refresh; its reply passes through
                    // profileCallback and reaches the long-lived listeners.
                    UserSessionManager.this.fetchUserProfile(null, true, false);
                }
            }
        });
    }

    /**
     * Sends both ints through userBizService.updateUserSyncYoukuFavor and passes its success or
     * failure straight to the listener, without touching any stored state.
     */
    public void queryFlag(int i2, int i3, MtopResultListener<Boolean> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "47")) {
            iSurgeon.surgeon$dispatch("47", new Object[]{this, new Integer(i2), new Integer(i3), mtopResultListener});
            return;
        }
        this.userBizService.updateUserSyncYoukuFavor(i2, i3, new MtopResultSimpleListener<Boolean>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onFail(int code, int errorCode, String msg) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, new Integer(code), new Integer(errorCode), msg});
                    return;
                }
                mtopResultListener.onFail(code, errorCode, msg);
            }

            @Override
            public void onSuccess(Boolean bool) {
                Boolean bool2 = bool;
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, bool2});
                    return;
                }
                mtopResultListener.onSuccess(bool2);
            }
        });
    }

    /**
     * Null is ignored. The queue does not check for duplicates, so a listener added twice is
     * called twice for each reply.
     */
    public void addProfileListener(@Nullable MtopResultListener<UserProfile> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "36")) {
            iSurgeon.surgeon$dispatch("36", new Object[]{this, mtopResultListener});
        } else if (mtopResultListener != null) {
            this.profileListeners.add(mtopResultListener);
        }
    }

    /**
     * Only the in-memory profile changes; getMaskNickName returns "" afterwards.
     */
    public void clearMaskNickName() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "45")) {
            iSurgeon.surgeon$dispatch("45", new Object[]{this});
            return;
        }
        UserProfile userProfile = this.currentProfile;
        if (userProfile != null && !TextUtils.isEmpty(userProfile.maskNickName)) {
            this.currentProfile.maskNickName = null;
        }
    }

    /**
     * Leaves lastSyncTime, the listener queues and the encrypted cache as they are; posting null
     * lets LiveData observers see the membership result is gone.
     */
    public void clearUserProfile() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "37")) {
            iSurgeon.surgeon$dispatch("37", new Object[]{this});
            return;
        }
        this.currentProfile = null;
        this.memberChangeResult = null;
        this.memberLiveData.postValue(null);
    }

    /**
     * Null is ignored. When the profile's coupon flag is set, the number of registered plugins is
     * logged first. Only the first plugin whose isIntercept accepts the profile runs.
     */
    public void dispatchProfilePlugins(UserProfile userProfile) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "42")) {
            iSurgeon.surgeon$dispatch("42", new Object[]{this, userProfile});
        } else if (userProfile != null) {
            if (userProfile.hasAlipayCoupon) {
                TrackLogger.trackEvent("doWithPlugin userProfilePlugin.size() =" + this.profilePlugins.size());
            }
            Iterator<ProfilePlugin> it = this.profilePlugins.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                ProfilePlugin next = it.next();
                if (next.isIntercept(userProfile)) {
                    next.onExecPlugin(userProfile);
                    break;
                }
            }
        }
    }

    /**
     * Formats getMemberFlag as text, so flag 3 gives "3" and a missing result gives "0".
     */
    public String getMemberFlagText() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "20")) {
            return (String) iSurgeon.surgeon$dispatch("20", new Object[]{this});
        }
        return "" + getMemberFlag();
    }

    /**
     * Returns "" rather than null when there is no profile or no masked nick, so callers need no
     * null check.
     */
    public String getMaskNickName() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "25")) {
            return (String) iSurgeon.surgeon$dispatch("25", new Object[]{this});
        }
        UserProfile userProfile = this.currentProfile;
        if (userProfile == null || TextUtils.isEmpty(userProfile.maskNickName)) {
            return "";
        }
        return this.currentProfile.maskNickName;
    }

    /**
     * The observable side of memberChangeResult; it holds null after clearUserProfile.
     */
    public LiveData<MemberChangeResultVO> getMemberLiveData() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (LiveData) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.memberLiveData;
    }

    /**
     * Returns "" rather than null when there is no profile or no mixUserId.
     */
    public String getMixUserId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "27")) {
            return (String) iSurgeon.surgeon$dispatch("27", new Object[]{this});
        }
        UserProfile userProfile = this.currentProfile;
        if (userProfile == null || TextUtils.isEmpty(userProfile.mixUserId)) {
            return "";
        }
        return this.currentProfile.mixUserId;
    }

    /**
     * Returns "" rather than null when there is no profile or no nick.
     */
    public String getUserNick() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "24")) {
            return (String) iSurgeon.surgeon$dispatch("24", new Object[]{this});
        }
        UserProfile userProfile = this.currentProfile;
        if (userProfile == null || TextUtils.isEmpty(userProfile.userNick)) {
            return "";
        }
        return this.currentProfile.userNick;
    }

    /**
     * 0 stands for both no membership result and a result without an identity.
     */
    public int getMemberFlag() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "17")) {
            return ((Integer) iSurgeon.surgeon$dispatch("17", new Object[]{this})).intValue();
        }
        MemberChangeResultVO memberChangeResultVO = this.memberChangeResult;
        if (memberChangeResultVO == null) {
            return 0;
        }
        MemberIdentity memberIdentity = memberChangeResultVO.pfMemberIdentity;
        if (memberIdentity == null) {
            return 0;
        }
        return memberIdentity.memberFlag;
    }

    /**
     * A logged-out user gets 0 at once with no request. Otherwise a stored identity is used when
     * either timestamp is recent, else a MemberInfoRequest is sent; success runs updateMemberFlag
     * and failure calls onFailure.
     */
    public void getMemberLevel(MemberLevelListener memberLevelListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "18")) {
            iSurgeon.surgeon$dispatch("18", new Object[]{this, memberLevelListener});
        } else if (!LoginManagerProxy.instance.isLogin()) {
            memberLevelListener.onSuccess(0);
        } else {
            // Answer from memory while either timestamp is less than five minutes old
            if (isRecentlySynced(this.lastSyncTime) || isRecentlySynced(this.lastMemberFlagTime)) {
                MemberChangeResultVO memberChangeResultVO = this.memberChangeResult;
                if (memberChangeResultVO != null && memberChangeResultVO.pfMemberIdentity != null) {
                    int memberFlag = getMemberFlag();
                    memberLevelListener.onSuccess(memberFlag);
                    return;
                }
            }
            // A null memberInfo in the reply leaves the listener uncalled, since updateMemberFlag
            // ignores it.
            DoloresRequestBuilder.ofBaseRequest(new MemberInfoRequest()).executeAsync().doOnSuccess(memberInfo -> updateMemberFlag(this, memberLevelListener, memberInfo)).doOnFail(failResponse -> memberLevelListener.onFailure());
        }
    }

    /**
     * With z true a refresh is sent but the previous result, possibly null, is still what this
     * call returns.
     */
    @Nullable
    public MemberChangeResultVO getMemberChangeResult(boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "21")) {
            return (MemberChangeResultVO) iSurgeon.surgeon$dispatch("21", new Object[]{this, new Boolean(z)});
        }
        if (z) {
            refreshMemberInfo();
        }
        return this.memberChangeResult;
    }

    /**
     * Handles every membership reply started by loadMemberInfo and refreshMemberInfo.
     */
    public class MemberCallback extends MtopResultSimpleListener<MemberChangeResultVO> {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onFail(int code, int errorCode, String msg) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, new Integer(code), new Integer(errorCode), msg});
                return;
            }
            // A failure is passed only to the base class, so stored membership state and its
            // observers stay as they were.
            super.onFail(code, errorCode, msg);
        }

        @Override
        public void onSuccess(MemberChangeResultVO memberChangeResultVO) {
            MemberChangeResultVO memberChangeResultVO2 = memberChangeResultVO;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, memberChangeResultVO2});
            } else if (memberChangeResultVO2 != null) {
                // Holds the manager's lock, the same lock ProfileCallback uses, so a profile
                // update and a membership update do not interleave. A null result is ignored.
                synchronized (UserSessionManager.this) {
                    try {
                        UserSessionManager.this.memberChangeResult = memberChangeResultVO2;
                        UserSessionManager.this.memberLiveData.postValue(memberChangeResultVO2);
                        // Runs after the LiveData post; an exception from a plugin is swallowed by
                        // the catch and skips the EventBus post below.
                        UserSessionManager.dispatchMemberPlugins(UserSessionManager.this, memberChangeResultVO2);
                        EventBus.getDefault().post(UserSessionManager.this.memberChangeResult);
                    } catch (Exception unused) {
                    }
                }
            }
        }
    }

    /**
     * Handles every profile reply started by this class, whether from a fetch, a full fetch or a
     * login or binding event.
     */
    public class ProfileCallback extends MtopResultSimpleListener<UserProfile> {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onFail(int code, int errorCode, String msg) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, new Integer(code), new Integer(errorCode), msg});
                return;
            }
            // The long-lived listeners are kept after a failure, while the one-shot queue is
            // emptied so its listeners are not called again by a later success.
            Iterator<MtopResultListener<UserProfile>> it = UserSessionManager.this.profileListeners.iterator();
            while (it.hasNext()) {
                it.next().onFail(code, errorCode, msg);
            }
            MtopResultListener<UserProfile> pending;
            while ((pending = UserSessionManager.this.pendingProfileListeners.poll()) != null) {
                pending.onFail(code, errorCode, msg);
            }
        }

        @Override
        public void onSuccess(UserProfile userProfile) {
            UserProfile userProfile2 = userProfile;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, userProfile2});
                return;
            }
            synchronized (UserSessionManager.this) {
                try {
                    // Keep the previous values for fields the response leaves empty
                    if (UserSessionManager.this.currentProfile != null && userProfile2 != null) {
                        if (TextUtils.isEmpty(userProfile2.userNick)) {
                            userProfile2.userNick = UserSessionManager.this.currentProfile.userNick;
                        }
                        if (TextUtils.isEmpty(userProfile2.userIcon)) {
                            userProfile2.userIcon = UserSessionManager.this.currentProfile.userIcon;
                        }
                        // The certification flag and the account name are carried over together,
                        // and only when the reply has neither of them.
                        if (userProfile2.certified == null && TextUtils.isEmpty(userProfile2.alipayName)) {
                            userProfile2.alipayName = UserSessionManager.this.currentProfile.alipayName;
                            userProfile2.certified = UserSessionManager.this.currentProfile.certified;
                        }
                        // A count of -1 marks a value the reply did not include; the same rule
                        // holds for each count below.
                        if (userProfile2.usableVoucherCount == -1) {
                            userProfile2.usableVoucherCount = UserSessionManager.this.currentProfile.usableVoucherCount;
                        }
                        if (userProfile2.notConsumeCount == -1) {
                            userProfile2.notConsumeCount = UserSessionManager.this.currentProfile.notConsumeCount;
                        }
                        if (userProfile2.usablePerformOrderCount == -1) {
                            userProfile2.usablePerformOrderCount = UserSessionManager.this.currentProfile.usablePerformOrderCount;
                        }
                        if (userProfile2.fansNum == -1) {
                            userProfile2.fansNum = UserSessionManager.this.currentProfile.fansNum;
                        }
                        if (userProfile2.focusNum == -1) {
                            userProfile2.focusNum = UserSessionManager.this.currentProfile.focusNum;
                        }
                        if (userProfile2.wantedNum == -1) {
                            userProfile2.wantedNum = UserSessionManager.this.currentProfile.wantedNum;
                        }
                        if (userProfile2.wantedNumAll == -1) {
                            userProfile2.wantedNumAll = UserSessionManager.this.currentProfile.wantedNumAll;
                        }
                        if (userProfile2.watchedNum == -1) {
                            userProfile2.watchedNum = UserSessionManager.this.currentProfile.watchedNum;
                        }
                        if (userProfile2.followNum == -1) {
                            userProfile2.followNum = UserSessionManager.this.currentProfile.followNum;
                        }
                        if (userProfile2.boughtShowVideoNum == -1) {
                            userProfile2.boughtShowVideoNum = UserSessionManager.this.currentProfile.boughtShowVideoNum;
                        }
                        // A false grayUser never overwrites a true one, so once set it lasts until
                        // clearUserProfile.
                        if (!userProfile2.grayUser) {
                            userProfile2.grayUser = UserSessionManager.this.currentProfile.grayUser;
                        }
                        if (TextUtils.isEmpty(userProfile2.weiboToken)) {
                            userProfile2.weiboToken = UserSessionManager.this.currentProfile.weiboToken;
                        }
                    }
                    // Stored before plugins and listeners run, so any of them that reads the
                    // manager sees the new profile.
                    UserSessionManager.setUserProfile(UserSessionManager.this, userProfile2);
                    LoginManagerProxy.instance.setMixUserId(UserSessionManager.this.currentProfile.mixUserId, PicBusinessType.TPP);
                    UserSessionManager.this.dispatchProfilePlugins(userProfile2);
                    // Long-lived listeners are called first, then the one-shot queue is drained,
                    // then the EventBus post goes out.
                    Iterator<MtopResultListener<UserProfile>> it = UserSessionManager.this.profileListeners.iterator();
                    while (it.hasNext()) {
                        it.next().onSuccess(userProfile2);
                    }
                    MtopResultListener<UserProfile> pending;
                    while ((pending = UserSessionManager.this.pendingProfileListeners.poll()) != null) {
                        pending.onSuccess(userProfile2);
                    }
                    EventBus.getDefault().post(UserSessionManager.this.currentProfile);
                    if (UserSessionManager.this.currentProfile != null) {
                        UserSessionManager userSessionManager = UserSessionManager.this;
                        // The cache takes only the fields saveUserProfileCache writes, read from
                        // the merged profile just stored.
                        UserSessionManager.saveUserProfileCache(userSessionManager, userSessionManager.currentProfile.userNick, UserSessionManager.this.currentProfile.userIcon, UserSessionManager.this.currentProfile.mixUserId, UserSessionManager.this.currentProfile.gender, UserSessionManager.this.currentProfile.waitCommentNum);
                    }
                    // Server time, not the local clock, is stored, and this is the value
                    // isRecentlySynced later compares with the local clock.
                    UserSessionManager.setLastSyncTime(UserSessionManager.this, TimeSyncer.INSTANCE.getServerTime());
                    if (!(userProfile2 == null || userProfile2.pfMemberIdentity == null || userProfile2.pfMemberIdentity.memberEntrance == null || TextUtils.isEmpty(userProfile2.pfMemberIdentity.memberEntrance.subTitleType))) {
                        // subTitleType must be numeric text; anything else throws
                        // NumberFormatException, which the catch logs. The value becomes the
                        // layout type, and bizId is sent as 0 only when it is 3.
                        UserSessionManager.this.reportMemberLevelUpDialog(Integer.parseInt(userProfile2.pfMemberIdentity.memberEntrance.subTitleType), 0, new MtopResultSimpleListener<>());
                    }
                } catch (Exception e) {
                    Logger4.d("userprofile", e);
                }
            }
        }
    }

    /**
     * These static helpers read and write private state for code outside the instance, such as the
     * anonymous listeners; they skip every check the instance methods make.
     */
    static MemberChangeResultVO memberChangeOf(UserSessionManager userSessionManager) {
        return userSessionManager.memberChangeResult;
    }

    static ConcurrentLinkedQueue pendingListenersOf(UserSessionManager userSessionManager) {
        return userSessionManager.pendingProfileListeners;
    }

    /**
     * Called by ProfileCallback and syncServerTime with server time from TimeSyncer.
     */
    static void setLastSyncTime(UserSessionManager userSessionManager, long j2) {
        userSessionManager.lastSyncTime = j2;
    }

    static void setMemberChange(UserSessionManager userSessionManager, MemberChangeResultVO memberChangeResultVO) {
        userSessionManager.memberChangeResult = memberChangeResultVO;
    }

    /**
     * Replaces the profile directly, with no merge or notification.
     */
    static void setUserProfile(UserSessionManager userSessionManager, UserProfile userProfile) {
        userSessionManager.currentProfile = userProfile;
    }

    /**
     * Used by the login listener to start a membership request from outside the instance.
     */
    static void loadMemberInfoOf(UserSessionManager userSessionManager) {
        userSessionManager.loadMemberInfo();
    }

    static MutableLiveData liveDataOf(UserSessionManager userSessionManager) {
        return userSessionManager.memberLiveData;
    }

    static UserProfile userProfileOf(UserSessionManager userSessionManager) {
        return userSessionManager.currentProfile;
    }

    static ConcurrentLinkedQueue profileListenersOf(UserSessionManager userSessionManager) {
        return userSessionManager.profileListeners;
    }
}
