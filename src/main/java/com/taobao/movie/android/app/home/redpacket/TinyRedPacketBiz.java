/*
 * Decides whether to show a small red-packet popup as one step of a queued overlay sequence, using
 * one shared instance. scheduleInit posts runInit to the main thread. runInit either re-shows a
 * stored packet, reuses latestPacket, or queries the profile service with the user's city and last
 * known location. Every packet then goes through showPacket, which either hands the turn to the
 * next overlay task (runNext) and returns false, or finishes this overlay task. openPacketActivity
 * later launches the popup from latestPacket and clears both stored packets, so the next run
 * starts a fresh query.
 */
package com.taobao.movie.android.app.home.redpacket;

import unnamed.ServiceLocator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.pictures.piclocation.LocationPicFactory;
import com.alibaba.pictures.piclocation.impl.AmapLocateImpl;
import com.amap.api.location.AMapLocation;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.oscar.biz.mtop.InteractionReportRequest;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.sharetoken.ShareTokenService;
import com.taobao.movie.android.common.util.MainDialogUtil;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo;
import com.taobao.movie.android.integration.profile.service.ProfileExtService;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.overlay.OverlayTaskDelegate;
import com.taobao.movie.android.overlay.OverlayTaskManager;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.utils.CDNHelper;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.service.ShawshankServiceManager;

/**
 * Built eagerly through a private constructor; all callers share getInstance().
 */
public class TinyRedPacketBiz {
    /**
     * Each method reads this hook first; when AndroidInstantRuntime.support accepts the method's
     * key, the call goes through ipc$dispatch and the body below is skipped.
     */
    private static transient /* synthetic */ IpChange $ipChange;
    private final static TinyRedPacketBiz instance = new TinyRedPacketBiz();
    private OverlayTaskDelegate overlayTask;
    private ProfileExtService profileService;
    /**
     * A packet that showPacket rejected; runInit retries it before any other check, and only
     * openPacketActivity clears it.
     */
    private TinyRedPacketMo pendingPacket;
    /**
     * When false, the next runInit skips one round by advancing the overlay queue, then resets the
     * flag to true.
     */
    private boolean overlayEnabled = true;
    /**
     * Bound to the main looper, so initTask and everything it triggers run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Last packet given to showPacket or setLatestPacket; runInit reuses it instead of querying,
     * and openPacketActivity consumes it.
     */
    private TinyRedPacketMo latestPacket;
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        private static transient /* synthetic */ IpChange $ipChange;

        @Override
        public void onReceive(Context context, Intent intent) {
            IpChange ipChange = $ipChange;
            if(AndroidInstantRuntime.support(ipChange,"-846265247")){
                ipChange.ipc$dispatch("-846265247", new Object[] { this,context,intent});
                return;
            }

            // With the extra missing the value is 1, which does nothing; only result 3 cancels the
            // in-flight query, keyed by the outer instance's hashCode like every query and cancel
            // here.
            int status = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", 1);
            switch (status) {
                case 3:
                    profileService.cancel(TinyRedPacketBiz.this.hashCode());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs once, when the static instance is created; the receiver registered here is the one
     * later passed to LoginHelper.C.
     */
    private TinyRedPacketBiz() {
        profileService = (ProfileExtService) ServiceLocator.getService(ProfileExtService.class.getName());
        LoginHelper.x(loginReceiver);
    }

    public static TinyRedPacketBiz getInstance() {
        IpChange ipChange = $ipChange;
        if(AndroidInstantRuntime.support(ipChange,"1870516571")){
            return (TinyRedPacketBiz) ipChange.ipc$dispatch("1870516571", new Object[0]);
        }

        return instance;
    }

    public void cancelQuery() {
        IpChange ipChange = $ipChange;
        if(AndroidInstantRuntime.support(ipChange,"1915713243")){
            ipChange.ipc$dispatch("1915713243", new Object[] { this});
            return;
        }

        // Guards against the service locator having returned null in the constructor.
        if (profileService != null) {
            profileService.cancel(hashCode());
        }
    }

    /**
     * One Runnable instance is kept so that removeCallbacks in scheduleInit can match earlier
     * posts.
     */
    Runnable initTask = () -> runInit(this);

    public void scheduleInit() {
        IpChange ipChange = $ipChange;
        if(AndroidInstantRuntime.support(ipChange,"305084549")){
            ipChange.ipc$dispatch("305084549", new Object[] { this});
            return;
        }

        UTFacade.c("RedPacket_Init");
        // Removing before posting collapses repeated scheduleInit calls made before the loop runs
        // into a single runInit.
        handler.removeCallbacks(initTask);
        handler.post(initTask);
    }

    public static void runInit(TinyRedPacketBiz biz) {
        IpChange ipChange = $ipChange;
        if(AndroidInstantRuntime.support(ipChange,"-420976090")){
            ipChange.ipc$dispatch("-420976090", new Object[] { biz});
            return;
        }

        UTFacade.c("RedPacket_Init_Run");

        // The order matters: a stored rejected packet wins over the skip flag, the login check and
        // any query.
        if (biz.pendingPacket != null) {
            UTFacade.c("RedPacket_DataProcess_Recover");
            biz.showPacket(biz.pendingPacket);
            return;
        }

        if (!biz.overlayEnabled) {
            // Requires setOverlayTask to have been called, as does every classify() or finish()
            // call in this class.
            OverlayTaskManager.getInstance().runNext(biz.overlayTask.classify());
            biz.overlayEnabled = true;
            return;
        }

        // A second hook with its own key lets the remainder of runInit be replaced while the
        // earlier checks still run.
        IpChange ipChange1 = $ipChange;
        if(AndroidInstantRuntime.support(ipChange1,"-1014503406")){
            ipChange1.ipc$dispatch("-1014503406", new Object[] { biz});
            return;
        }

        // When LoginHelper.h() is false, no query is made and the overlay queue moves on.
        if (!LoginHelper.h()) {
            OverlayTaskManager.getInstance().runNext(biz.overlayTask.classify());
            return;
        }

        RegionExtService regionExtService = (RegionExtService) ServiceLocator.getService(RegionExtService.class.getName());
        // Falls back to a directly built RegionExtServiceImpl when no service is registered.
        if(regionExtService == null){
            regionExtService = new RegionExtServiceImpl();
        }
        final String cityCode = regionExtService.getUserRegion().cityCode;

        // The cast requires createLocator to return an AmapLocateImpl. With no known location the
        // query below sends 0 for both latitude and longitude.
        final AMapLocation lastKnownLocation = ((AmapLocateImpl) LocationPicFactory.INSTANCE.createLocator()).getLastKnownLocation();

        // A cached packet skips the network entirely, and the city and location read above go
        // unused. If showPacket rejects it, it becomes the pending packet for the next run.
        if (biz.latestPacket != null) {
            if (!biz.showPacket(biz.latestPacket)) {
                biz.pendingPacket = biz.latestPacket;
            }
            return;
        }

        biz.profileService.queryTinyRedPacket(biz.hashCode(), cityCode,
                lastKnownLocation != null ? lastKnownLocation.getLatitude() : 0,
                lastKnownLocation != null ? lastKnownLocation.getLongitude() : 0,
                new MtopResultListener<TinyRedPacketMo>() {
                    private static transient /* synthetic */ IpChange $ipChange;

                    @Override
                    public void onPreExecute() {
                        IpChange ipChange = $ipChange;
                        if(AndroidInstantRuntime.support(ipChange,"263531890")){
                            ipChange.ipc$dispatch("263531890", new Object[] { this});
                            return;
                        }

                    }

                    @Override
                    public void onFail(int i, int i1, String s) {
                        IpChange ipChange = $ipChange;
                        if(AndroidInstantRuntime.support(ipChange,"-1683342192")){
                            ipChange.ipc$dispatch("-1683342192", new Object[] { this,i,i1,s});
                            return;
                        }

                        // A failed query advances the overlay queue unless a pending packet is
                        // shown again. That packet is shown again only when the config value equals "true".
                        if (biz.pendingPacket != null) {
                            UTFacade.c("RedPacketAlertRequestFailed");
                            // The config value defaults to "false", so by default a failure
                            // advances the queue even when a pending packet exists.
                            if ("true".equals(ConfigUtil.getConfigCenterString("redpackage_fail_close", "false"))) {
                                biz.showPacket(biz.pendingPacket);
                                return;
                            }
                        }
                        OverlayTaskManager.getInstance().runNext(biz.overlayTask.classify());
                    }

                    @Override
                    public void onSuccess(TinyRedPacketMo tinyRedPacketMo) {
                        IpChange ipChange = $ipChange;
                        if(AndroidInstantRuntime.support(ipChange,"-566673360")){
                            ipChange.ipc$dispatch("-566673360", new Object[] { this,tinyRedPacketMo});
                            return;
                        }

                        // When either check fails, the result is dropped without touching the
                        // overlay queue or either packet field.
                        if (!LoginHelper.h() || !MovieAppInfo.getInstance().isAppForeground()) {
                            return;
                        }
                        // Tracking fires only for a packet with rewards; the packet is still
                        // passed to showPacket below even when it is null or empty.
                        if (null != tinyRedPacketMo && !DataUtil.isEmpty(tinyRedPacketMo.drawRewards)) {
                            UTFacade.c("RedPacketAlertRequestSuccess",
                                    "vip_level", tinyRedPacketMo.userLevel,
                                    "points", String.valueOf(tinyRedPacketMo.happyCoin),
                                    "city", cityCode,
                                    "lottery_session_id", tinyRedPacketMo.trackId,
                                    "track_info", tinyRedPacketMo.trackInfo,
                                    "package_type", tinyRedPacketMo.packetType);
                        }

                        UTFacade.c("RedPacket_dataProcess_request");
                        // A null or reward-less response is rejected by showPacket and stored as
                        // pendingPacket, so the next runInit calls showPacket with it again.
                        if (!biz.showPacket(tinyRedPacketMo)) {
                            biz.pendingPacket = tinyRedPacketMo;
                        }

                    }

                    @Override
                    public void hitCache(boolean hit, @Nullable TinyRedPacketMo data) {
                        IpChange ipChange = $ipChange;
                        if(AndroidInstantRuntime.support(ipChange,"-725626867")){
                            ipChange.ipc$dispatch("-725626867", new Object[] { this,Boolean.valueOf(hit),data});
                            return;
                        }

                    }
                });
    }


    /**
     * Must be set before runInit or showPacket run, because both call classify() and finish() on
     * it without a null check.
     */
    public void setOverlayTask(OverlayTaskDelegate overlayTask) {
        IpChange ipChange = $ipChange;
        if(AndroidInstantRuntime.support(ipChange,"1677939668")){
            ipChange.ipc$dispatch("1677939668", new Object[] { this,overlayTask});
            return;
        }

        this.overlayTask = overlayTask;
    }

    /**
     * Passing false makes only the next runInit skip a round; runInit then resets the flag itself.
     */
    public void setOverlayEnabled(boolean overlayEnabled) {
        IpChange ipChange = $ipChange;
        if(AndroidInstantRuntime.support(ipChange,"-418063660")){
            ipChange.ipc$dispatch("-418063660", new Object[] { this,Boolean.valueOf(overlayEnabled)});
            return;
        }

        this.overlayEnabled = overlayEnabled;
    }

    /**
     * A packet set here is shown by the next runInit without a query.
     */
    public void setLatestPacket(TinyRedPacketMo latestPacket) {
        IpChange ipChange = $ipChange;
        if(AndroidInstantRuntime.support(ipChange,"1375698985")){
            ipChange.ipc$dispatch("1375698985", new Object[] { this,latestPacket});
            return;
        }

        this.latestPacket = latestPacket;
    }

    /**
     * Launches the popup from latestPacket on the top activity; with no activity or no rewards it
     * returns without clearing anything.
     */
    public void openPacketActivity() {
        IpChange ipChange = $ipChange;
        if(AndroidInstantRuntime.support(ipChange,"424042360")){
            ipChange.ipc$dispatch("424042360", new Object[] { this});
            return;
        }

        Activity activity = MovieAppInfo.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        if (latestPacket == null || DataUtil.isEmpty(latestPacket.drawRewards)) {
            return;
        }
        final String ruleId=latestPacket.ruleId;
        // When this hook is active it replaces only the interaction report; the activity still
        // starts below.
        IpChange ipChange1 = $ipChange;
        if(AndroidInstantRuntime.support(ipChange1,"-452947858")){
            ipChange1.ipc$dispatch("-452947858", new Object[] { this,ruleId});
        }else{
            // The report is sent only for a non-empty ruleId, with bizType "SKY", and async(null)
            // registers no listener.
            if (!TextUtils.isEmpty(ruleId)) {
                InteractionReportRequest interactionReportRequest=new InteractionReportRequest();
                interactionReportRequest.setBizId(ruleId);
                interactionReportRequest.setBizType("SKY");
                interactionReportRequest.async(null);
            }
        }

        TinyRedPacketActivity.start(activity, latestPacket);
        // Clearing both fields makes the next runInit query the service again instead of reusing
        // this packet.
        pendingPacket = null;
        latestPacket = null;
    }

    /**
     * Returns true only after the packet has passed every check. Each false path first calls
     * runNext, so the caller only has to decide whether to keep the packet. For example, a packet
     * with rewards but an empty newBackLogoUrls list returns false at the second check.
     */
    private boolean showPacket(TinyRedPacketMo data) {
        IpChange ipChange = $ipChange;
        if(AndroidInstantRuntime.support(ipChange,"1878428449")){
            return (boolean) ipChange.ipc$dispatch("1878428449", new Object[] { this,data});
        }

        // Stored before validation, so a rejected non-null packet stays in latestPacket, and a
        // later runInit re-runs these checks on it without querying.
        latestPacket = data;

        if (data == null || DataUtil.isEmpty(data.drawRewards)) {
            OverlayTaskManager.getInstance().runNext(overlayTask.classify());
            return false;
        }

        // The image list must be non-empty because the download path below reads element 0.
        if (DataUtil.isEmpty(data.newBackLogoUrls)) {
            OverlayTaskManager.getInstance().runNext(overlayTask.classify());
            return false;
        }

        final Activity currentActivity = MovieAppInfo.getInstance().getTopActivity();
        if (currentActivity == null || currentActivity.isFinishing()) {
            OverlayTaskManager.getInstance().runNext(overlayTask.classify());
            return false;
        }

        if (!LoginHelper.h()) {
            OverlayTaskManager.getInstance().runNext(overlayTask.classify());
            return false;
        }

        if (MainDialogUtil.isMainDialogShowing() || ShareTokenService.getInstance().isShowing()) {
            //当前正在弹窗中
            OverlayTaskManager.getInstance().runNext(overlayTask.classify());
            return false;
        }

        // With the config set to "true", finish waits until the first background image has
        // downloaded; otherwise finish is called at once. In both cases this method returns true
        // right away.
        String redpacketBackgroundDownload = ConfigUtil.getConfigCenterString("redpacket_background_download", "false");
        if ("true".equals(redpacketBackgroundDownload)) {
            MovieAppInfo.getInstance().getUrlImageViewDownloader().download(currentActivity,
                    CDNHelper.getInstance().getDefaultImageUrl(currentActivity, data.newBackLogoUrls.get(0)),
                    -1, -1,
                    new MovieAppInfo.UrlImageViewDownloader.downloadResultListener() {
                        private static transient /* synthetic */ IpChange $ipChange;

                        @Override
                        public void onResult(Bitmap bitmap) {
                            IpChange ipChange = $ipChange;
                            if(AndroidInstantRuntime.support(ipChange,"394271910")){
                                ipChange.ipc$dispatch("394271910", new Object[] { this,bitmap});
                                return;
                            }

                            // The dialog check is repeated because a dialog may have opened during
                            // the download; the bitmap itself is not used.
                            if (MainDialogUtil.isMainDialogShowing() || ShareTokenService.getInstance().isShowing()) {
                                //当前正在弹窗中
                                OverlayTaskManager.getInstance().runNext(overlayTask.classify());
                                return;
                            }

                            overlayTask.finish();
                        }
                    });
        } else {
            UTFacade.c("RedPacket_Finish");
            overlayTask.finish();
        }
        return true;
    }

    /**
     * Unregisters the receiver registered in the constructor; after this, login result 3 no longer
     * cancels a running query.
     */
    public void unregisterLoginReceiver() {
        IpChange ipChange = $ipChange;
        if(AndroidInstantRuntime.support(ipChange,"-1826010196")){
            ipChange.ipc$dispatch("-1826010196", new Object[] { this});
            return;
        }

        LoginHelper.C(loginReceiver);
    }
}
