/*
 * Builds and updates one ongoing music-control notification whose layout is a RemoteViews from the
 * host app's resources. A lazily created singleton, bound to the application context, resolves
 * view and drawable ids by reflection, creates a silent channel on Android O and later, and keeps
 * the NotificationManager. makeNewNotification builds the views, wires the play/pause, previous,
 * next and close buttons to MusicService, sets the texts and play-state icon, starts the cover
 * load and posts the notification. The volatile mIsShowing flag is set there and cleared by
 * cancel; the download error callback reads it to decide whether to re-post.
 */
package com.alipay.mobile.beehive.audio.utils;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.beeaudio.R;
import com.alipay.mobile.beehive.audio.model.AudioDetail;
import com.alipay.mobile.beehive.audio.service.MusicService;
import com.alipay.mobile.beehive.audio.v2.GlobalAudioPlayer;
import com.alipay.mobile.beehive.util.MicroServiceUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.nebula.util.StringUtils;

public class NotificationUtil {
    private static final String PRIMARY_CHANNEL = "default_music_notify";
    private static NotificationUtil INSTANCE;
    BundleLogger mLogger = BundleLogger.getLogger(NotificationUtil.class);
    private Context mContext;
    private int mRemoteViewResId;
    private int mAppIconResId;
    private int mPausePlayBtnWrapperResId;
    private int mPausePlayBtnResId;
    private int mPreBtnResId;
    private int mNextBtnResId;
    private int mCloseBtnResId;
    private int mTitleResId;
    private int mSubTitleResId;
    /**
     * Package-private so the image callbacks can reach the cover view id.
     */
    int mCoverResId;
    private int mPlayDrawableResId;
    private int mPauseDrawableResId;
    NotificationManager manager;
    private MultimediaImageService mImageServices;
    /**
     * Volatile so that a write from cancel or makeNewNotification is seen by the download
     * callbacks, whichever thread they run on.
     */
    volatile boolean mIsShowing;

    private NotificationUtil(Context context) {
        this.mContext = context;
        initResId();
        manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        mImageServices = MicroServiceUtil.getMicroService(MultimediaImageService.class);
        setNotificationChanel();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; it uses the launcher's
     * application context rather than an activity.
     */
    synchronized static public NotificationUtil getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new NotificationUtil(
                LauncherApplicationAgent.getInstance().getApplicationContext());
        }
        return INSTANCE;
    }

    /**
     * Each id is looked up by name through getResourceId; a missing resource leaves the id at -1.
     */
    private void initResId() {
        mRemoteViewResId = getResourceId("layout", "notification_music");
        mAppIconResId = getResourceId("drawable", "appicon");
        mPausePlayBtnWrapperResId = getResourceId("id", "music_play_pause_rl");
        mPausePlayBtnResId = getResourceId("id", "music_play_pause");
        mPreBtnResId = getResourceId("id", "music_preview_rl");
        mNextBtnResId = getResourceId("id", "music_next_rl");
        mCloseBtnResId = getResourceId("id", "music_close_rl");
        mTitleResId = getResourceId("id", "music_title");
        mSubTitleResId = getResourceId("id", "music_subtitle");
        mCoverResId = getResourceId("id", "music_cover");
        mPlayDrawableResId = getResourceId("drawable", "play");
        mPauseDrawableResId = getResourceId("drawable", "pause");
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void setNotificationChanel(){
        // Channels exist only from API 26; earlier versions build the notification without a
        // channel id.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            return;
        }
        NotificationChannel mChannel = new NotificationChannel(PRIMARY_CHANNEL,mContext.getString(R.string.str_music_playing),
                NotificationManager.IMPORTANCE_DEFAULT);
        // 配置通知渠道的属性
        mChannel.setLightColor(Color.GREEN);
        // Private visibility hides the notification's content on a secure lock screen.
        mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        // Vibration, lights and sound are all turned off so each re-post of the playing
        // notification stays silent.
        mChannel.enableVibration(false);
        mChannel.enableLights(false);
        mChannel.setSound(null,null);
        //最后在notificationmanager中创建该通知渠道
        manager.createNotificationChannel(mChannel);
    }

    private static Intent getSchemeIntent(Context paramContext, String scheme) {
        // The VIEW intent for the scheme is limited to this app's package, so only its own
        // activities can handle it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
        intent.setPackage(paramContext.getPackageName());
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Uses the channel-aware builder on O and later. The returned notification carries the custom
     * views, opens the audio detail page through the scheme, and is marked ongoing.
     */
    private Notification createNotification() {
        Notification.Builder builder = null;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            builder  = new Notification.Builder(mContext,PRIMARY_CHANNEL);
        }else{
            builder =  new Notification.Builder(mContext);
        }
        Notification notification = builder.build();
        notification.icon = mAppIconResId;
        
        RemoteViews views = new RemoteViews(mContext.getPackageName(), mRemoteViewResId);
        String scheme = "alipays://platformapi/startapp?appId=20000942&&actionType=toAudioDetail";
        Intent appIntent = getSchemeIntent(mContext, scheme);
        appIntent.putExtra("actionType", "toAudioDetail");
        // Request code 2008 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras each time a notification is built.
        PendingIntent pi = PendingIntent.getActivity(mContext, 2008,
            appIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        setClickActions(views);

        builder
            .setWhen(System.currentTimeMillis())
            .setContentIntent(pi)
            .setOngoing(true)
            .setSmallIcon(mAppIconResId)
            .setContent(views);
        return builder.build();
    }

    /**
     * All four buttons target MusicService and differ only in the action extra. Intents that
     * differ only in extras count as the same PendingIntent, so the distinct request codes 2010 to
     * 2013 keep each button's PendingIntent separate.
     */
    private void setClickActions(RemoteViews views) {
        Intent pausePlayIntent = new Intent(mContext, MusicService.class);
        pausePlayIntent.putExtra("action", "music_play_pause");
        PendingIntent pausePlayService = PendingIntent.getService(mContext, 2010,
            pausePlayIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(mPausePlayBtnWrapperResId, pausePlayService);

        Intent previewIntent = new Intent(mContext, MusicService.class);
        previewIntent.putExtra("action", "music_preview");
        PendingIntent preIntent = PendingIntent.getService(mContext, 2011,
            previewIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(mPreBtnResId, preIntent);

        Intent nextIntent = new Intent(mContext, MusicService.class);
        nextIntent.putExtra("action", "music_next");
        PendingIntent nextPendingIntent = PendingIntent.getService(mContext, 2012,
            nextIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(mNextBtnResId, nextPendingIntent);

        Intent closeIntent = new Intent(mContext, MusicService.class);
        closeIntent.putExtra("action", "music_close");
        PendingIntent closeService = PendingIntent.getService(mContext, 2013,
            closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(mCloseBtnResId, closeService);
    }

    public void cancel(int id) {
        // Cleared before cancelling so that a later image error does not re-post the removed
        // notification.
        mIsShowing = false;
        manager.cancel(id);
    }

    public void makeNewNotification(final int id, String cover, String title, String subTitle,
        boolean status) {
        // Set before the cover load starts so the download callbacks see the notification as
        // shown.
        mIsShowing = true;
        Notification notification = createNotification();
        // An empty title falls back to a localized placeholder; the subtitle is set exactly as
        // given.
        if (StringUtils.isEmpty(title)) {
            title = mContext.getString(R.string.str_no_name_song);
        }
        notification.contentView
            .setTextViewText(mTitleResId, title);
        notification.contentView
            .setTextViewText(mSubTitleResId, subTitle);
        setPlayPauseDrawable(status, notification);
        updateCover(id, cover, notification);
        // With an empty cover path, setDefaultCover has already posted once; this call posts again
        // under the same id, replacing it.
        manager.notify(id, notification);
        mLogger.d("Call notify ..");
    }

    /**
     * When the flag is true the button shows the pause drawable; otherwise it shows the play
     * drawable.
     */
    private void setPlayPauseDrawable(boolean palying, Notification notification) {
        int drawable = -1;
        if (palying) {
            drawable = mPauseDrawableResId;
            mLogger.w("updatePlayStatusIcon drawable is pause");
        } else {
            drawable = mPlayDrawableResId;
            mLogger.w("updatePlayStatusIcon drawable is play");
        }
        notification.contentView.setImageViewResource(mPausePlayBtnResId, drawable);
    }

    /**
     * Puts the app icon into the cover view and re-posts under the same id, replacing the
     * notification currently shown.
     */
    final void setDefaultCover(final int id, Notification notification, String reason){
        mLogger.d("setDefaultCover### called by " + reason);
        notification.contentView.setImageViewResource(mCoverResId, mAppIconResId);
        manager.notify(id, notification);
    }
    
    /**
     * Cover source order: the given path first, then the icon URL of the app that started the
     * latest song, then the app icon.
     */
    private void updateCover(final int id, String path, final Notification notification) {
        if (TextUtils.isEmpty(path)) {
            path = getCoverPathFromAppManager();
        }
        if (TextUtils.isEmpty(path)) {
            mLogger.d("Cover path empty, set a default holder.");
            setDefaultCover(id, notification, "CoverPathEmpty");
            return;
        }else{
            final NotificationUtil$1 display = new NotificationUtil$1(this, notification, id);
            // Requests an 80 by 80 image. Display goes through NotificationUtil$1 and errors
            // through NotificationUtil$2, and both are given the id and the notification.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .displayer(display)
                    .height(80)
                    .width(80)
                    .build();
            mImageServices.loadImage(path, null, options, new NotificationUtil$2(this, id, notification), "Beehive_Audio");
        }
    }

    /**
     * Returns null when the latest song has no caller app id or the app is not found. Any
     * exception, such as one from a null song detail or service, is caught and logged, and also
     * gives null.
     */
    private String getCoverPathFromAppManager() {
        String coverPath = null;
        try{
            mLogger.d("getCoverPathFromAppManager### when path empty.");
            AudioDetail detail =
                    GlobalAudioPlayer.getInstance().getLatestSongDetail();
            AppManageService appService = MicroServiceUtil.getMicroService(AppManageService.class);
            String appId = detail.mCallerAPPID;
            App app = appService.getAppById(appId);
            if (app != null && !TextUtils.isEmpty(detail.mCallerAPPID)) {
                coverPath = app.getIconUrl(null);
            }
        }catch(Throwable e){
            mLogger.e(new Exception("Not crash, just record fail.", e));
        }
        return coverPath;
    }

    /**
     * Reads the static int field resName from the class <package>.R$<type>. For example, type id
     * and name music_title reads R$id.music_title. Any failure, such as a missing class or field,
     * returns -1.
     */
    private int getResourceId(String type, String resName) {
        Class rClass;
        try {
            String packageName = mContext.getApplicationContext().getPackageName();
            rClass = Class.forName(packageName + ".R$" + type);
            return (Integer) rClass.getDeclaredField(resName).get(null);
        } catch (Exception e) {
        }

        return -1;
    }

}
