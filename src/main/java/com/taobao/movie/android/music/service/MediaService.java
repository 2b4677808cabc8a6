/*
 * Bound Android service that plays an online song list through MusicControl and mirrors playback
 * in an ongoing foreground notification. Clients bind to get ServerStub, load a list from
 * SongData, AlibumInfo or CollectInfo, drive playback, and register IMediaServiceCallBack
 * listeners under an int key. MusicControl reports back through the SongStatusListener methods,
 * and the service fans those events out to every listener. When MusicControl needs a song's path,
 * the service runs a song-detail request through xiaMiExtService and passes the result to
 * musicControl.playUrl. Notification buttons send broadcasts that ControlBroadcast turns into
 * player commands, and call-state changes pause or resume playback.
 */
package com.taobao.movie.android.music.service;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.RemoteViews;

import com.taobao.movie.android.commonui.widget.WidgetHelper;
import com.taobao.movie.android.music.R;
import com.taobao.movie.android.music.aidl.IMediaService;
import com.taobao.movie.android.music.aidl.IMediaServiceCallBack;
import com.taobao.movie.android.music.biz.XiaMiExtService;
import com.taobao.movie.android.music.entities.AlibumInfo;
import com.taobao.movie.android.music.entities.CollectInfo;
import com.taobao.movie.android.music.entities.OnlineSong;
import com.taobao.movie.android.music.entities.SongData;
import com.taobao.movie.android.music.xiamiRequest.BaseRequest;
import com.taobao.movie.android.music.xiamiRequest.SongDetailRequest;
import com.taobao.movie.android.music.xiamiRespones.SongDetailRespones;
import com.selvanix.core.exceptions.AuthExpiredException;
import com.selvanix.core.exceptions.ResponseErrorException;
import com.selvanix.sdk.XiamiSDK;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ApiResponse2;
import unnamed.RequestCallback2;
import unnamed.ResponseContainer;
import unnamed.TaskParams;
import unnamed.ServiceFactory;
import unnamed.ToastUtils;

/**
 * Implements SongStatusListener so that MusicControl, which is constructed with this service in
 * onCreate, can call getSongPath, updateSongPlaying, updateSongPause, getEnable3GMusic,
 * wifiDisconnect and noConnection.
 */
public class MediaService extends Service implements IConstants,MusicControl.SongStatusListener{

    private static String TAG = MediaService.class.getSimpleName();

    /**
     * The three list sources are assigned only through setMusicData, and each overload clears the
     * other two, so at most one of them is non-null.
     */
    private SongData songdata;
    private AlibumInfo alibumInfo;
    private CollectInfo collectInfo;
    private MusicControl musicControl;
    /**
     * startForeground and cancel both use this id, so cancelNotification removes the same
     * notification that updateNotification posted.
     */
    private int NOTIFICATION_ID = 1;
    /**
     * Callbacks are keyed by an int the client supplies. ConcurrentHashMap iteration does not
     * throw when entries are added or removed during a fan-out loop.
     */
    private ConcurrentHashMap<Integer,IMediaServiceCallBack> listenerMap;
    private XiamiSDK mXiamiSDK;
    private NotificationManager mNotificationManager;

    public XiaMiExtService xiaMiExtService;

    /**
     * Starts false. enable3GMusicPlay sets it, and MusicControl reads it through getEnable3GMusic.
     */
    private boolean enable3GMusic = false;

    private ControlBroadcast mConrolBroadcast;

    private TelephonyManager telephonyManager;
    private MyPhoneStateListener phoneListener;


    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind returns the same ServerStub, which is created once when the service instance
        // is built.
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // MusicControl receives this service in both constructor arguments. It is set to null in
        // onDestroy, which is why the phone listener and the cover callback check it for null.
        musicControl = new MusicControl(this,this);
        listenerMap = new ConcurrentHashMap<Integer,IMediaServiceCallBack>();
        mNotificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

        mXiamiSDK = new XiamiSDK(getApplicationContext(),
                "YOUR_XIAMI_APP_KEY",
                "YOUR_XIAMI_APP_SECRET");

        // Runs the song-detail task in getOneSongById. The task is keyed by this.hashCode(), and
        // both onDestroy and the stop broadcast cancel it with that key.
        xiaMiExtService = (XiaMiExtService) ServiceFactory.getService(XiaMiExtService.class.getName());

        mConrolBroadcast = new ControlBroadcast();


        telephonyManager = (TelephonyManager) this
                .getSystemService(Context.TELEPHONY_SERVICE);
        phoneListener=new MyPhoneStateListener();
        // Call-state events pause playback while the phone is ringing or off-hook and resume it
        // when idle. The listener is removed again with LISTEN_NONE in onDestroy.
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);


        // The receiver handles the five actions wired to the notification buttons in
        // initRemoteViews and is unregistered in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction(PLAY_BROADCAST_ACTION);
        filter.addAction(PAUSE_BROADCAST_ACTION);
        filter.addAction(STOP_BROADCAST_ACTION);
        filter.addAction(NEXT_BROADCAST_ACTION);
        filter.addAction(PRE_BROADCAST_ACTION);
        registerReceiver(mConrolBroadcast,filter);
    }

    /**
     * 获取单首歌曲的信息
     * @param song
     */
    private void getOneSongById(final OnlineSong song){

        // Holds a single detail request that carries the song id as a string. The callback
        // captures the list so that onSuccess can read the response stored on each request after
        // it has run.
        final ArrayList<ResponseContainer> requests = new ArrayList<ResponseContainer>();
        requests.add(new SongDetailRequest("" + song.song_id));

        // doRequest performs the network call for each request in the list. onSuccess then
        // inspects the responses attached to those requests.
        TaskParams task = new TaskParams(requests, 2, true, new RequestCallback2() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onSuccess(@NonNull ApiResponse2<Integer> entity) {
                for (ResponseContainer request : requests) {
                    BaseRequest br = (BaseRequest) request;
                    // Only type-3 requests are handled here, which is also the only type for which
                    // doRequest adds the song_id parameter.
                    if (br.type == 3) {
                        // Playback starts only when both the response and its data are present.
                        // The detailed OnlineSong is passed to musicControl.playUrl, which
                        // completes the getSongPath round trip.
                        if(br.response != null && ((SongDetailRespones) br.response).data != null){
                            OnlineSong songData =  ((SongDetailRespones)br.response).data;
                            musicControl.playUrl(songData);
                        }else{
                            String songName = "";
                            for(OnlineSong onlineSong : musicControl.getMusicList()){
                                if (br.queryIds.equals("" + onlineSong.song_id)) {
                                    songName = onlineSong.song_name;
                                }
                            }
                            // With no usable detail, the user sees a toast and all playback is
                            // stopped.
                            ToastUtils.show("播放失败",false);
                            musicControl.stopAllMusicPlay();
                        }
                    }
                }
            }

            @Override
            public void onFail(@NonNull ApiResponse2<Integer> entity) {

            }

            @Override
            public void hitCache(boolean fromCache, @NonNull ApiResponse2<Integer> entity) {

            }

            @Override
            public String doRequest(@NonNull ResponseContainer req) {
                BaseRequest request = (BaseRequest) req;
                String result = null;
                HashMap<String, Object> apiParams = new HashMap<String, Object>();

                if (request.type == 3)
                {
                    apiParams.put("song_id", request.queryIds);
                }
                try {
                    result = mXiamiSDK.xiamiSDKRequest(request.requestMethod, apiParams);
                } catch (NoSuchAlgorithmException e) {

                } catch (IOException e) {
                } catch (AuthExpiredException e) {
                } catch (ResponseErrorException e) {
                }

                return result;
            }
        });

        // The task is registered under this service's hashCode, and the same key is later used to
        // cancel it.
        xiaMiExtService.getXiaMiMusicInfo(this.hashCode(),task);

    }

    /**
     * Created on the first update and reused afterwards, with its views replaced on each call.
     * cancelNotification resets it to null, and the cover callback checks for null so a late
     * download does not repost a cancelled notification.
     */
    Notification notification = null;
    /**
     *
     * @param song
     * @param bitmap
     * @param isPlaying -1普通状态  0暂停显示播放  1播放显示暂停
     */
    private void updateNotification(OnlineSong song,Bitmap bitmap,int isPlaying){
        // When song is null, title and description are empty, and initRemoteViews skips empty
        // text, so the layout's default text stays visible.
        String title = song == null ? "" : song.song_name;
        String description =  song == null ? "" : song.singers;
        // Tapping the notification starts an activity matching this action string.
        // FLAG_UPDATE_CURRENT with request code 0 reuses one PendingIntent slot across updates.
        Intent resultIntent=new Intent("MovieMusicListActivity");
        PendingIntent pending = PendingIntent.getActivity(getApplicationContext(), 0, resultIntent,    PendingIntent.FLAG_UPDATE_CURRENT);

        // Views are rebuilt from the layout XML on every call, so only what this call sets is
        // shown. A -1 call sets the cover but not the play/pause icon; a 0 or 1 call sets the icon,
        // and the cover only when a bitmap is given.
        RemoteViews rv = new RemoteViews(getPackageName(), R.layout.notification);
        RemoteViews rv_small = new RemoteViews(getPackageName(), R.layout.notification_small);

        // From Jelly Bean on, both an expanded view and a collapsed view are set. Older versions
        // get only the collapsed contentView.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            initRemoteViews(rv,bitmap,title,description,isPlaying);
            initRemoteViews(rv_small,bitmap,title,description,isPlaying);

            if (notification == null) {
                notification = new Notification.Builder(this).build();
            }

            notification.bigContentView = rv;
            notification.contentView = rv_small;
        }else{

            initRemoteViews(rv_small,bitmap,title,description,isPlaying);
            if (notification == null) {
                notification = new Notification();
            }
            notification.contentView = rv_small;
        }

        notification.icon = R.drawable.notify_icon;
        notification.tickerText = title;
        notification.contentIntent = pending;
        // Assigning the flags replaces any earlier flags with just FLAG_ONGOING_EVENT, which keeps
        // the notification from being swiped away.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        // Each update calls startForeground with the same id, which replaces the posted
        // notification and keeps the service in the foreground.
        startForeground(NOTIFICATION_ID, notification);
    }

    /**
     * Fills one notification view: title and text when non-empty, the cover when a bitmap is
     * given, the play/pause button depending on isPlaying, and always the next, previous and close
     * buttons.
     */
    private void initRemoteViews(RemoteViews remoteViews,Bitmap bitmap,String title,String description,int isPlaying){
        if (!TextUtils.isEmpty(title)) {
            remoteViews.setTextViewText(R.id.title, title);
        }
        if (!TextUtils.isEmpty(description)) {
            remoteViews.setTextViewText(R.id.text, description);
        }
        if(bitmap != null){
            remoteViews.setImageViewBitmap(R.id.image, bitmap);
        }
        // For example, updateSongPlaying passes 1, which shows the pause icon wired to
        // PAUSE_BROADCAST_ACTION, and updateSongPause passes 0, which shows the play icon wired to
        // PLAY_BROADCAST_ACTION. Any other value leaves the button untouched and instead sets a
        // cover image.
        if(isPlaying == 1){
            Intent pauseIntent = new Intent(PAUSE_BROADCAST_ACTION);
            pauseIntent.setPackage("com.taobao.movie.android");
            // All these PendingIntents use request code 0. They stay distinct because their
            // intents differ by action, so they do not overwrite one another.
            PendingIntent pauseIntentPend = PendingIntent
                    .getBroadcast(MediaService.this, 0, pauseIntent, 0);
            remoteViews.setImageViewResource(R.id.iv_pause, R.drawable.nc_pause);
            remoteViews.setOnClickPendingIntent(R.id.iv_pause, pauseIntentPend);
        }else if(isPlaying == 0){
            Intent playIntent = new Intent(PLAY_BROADCAST_ACTION);
            playIntent.setPackage("com.taobao.movie.android");
            PendingIntent playIntentPend = PendingIntent
                    .getBroadcast(MediaService.this, 0, playIntent, 0);
            remoteViews.setImageViewResource(R.id.iv_pause, R.drawable.nc_play);
            remoteViews.setOnClickPendingIntent(R.id.iv_pause, playIntentPend);
        }else{
            // Only in the -1 case does a missing bitmap fall back to the widget_bg drawable, so a
            // cover area is always filled there.
            if (bitmap != null) {
                remoteViews.setImageViewBitmap(R.id.image, bitmap);
            }else{
                // This requires widget_bg to be a bitmap drawable, because the cast to
                // BitmapDrawable fails for any other drawable type.
                remoteViews.setImageViewBitmap(R.id.image, ((BitmapDrawable)MediaService.this.getResources().getDrawable(R.drawable.widget_bg)).getBitmap());
            }
        }

        // The next, previous and close buttons are wired on every call, whatever the play state.
        Intent nextIntent = new Intent(NEXT_BROADCAST_ACTION);
        nextIntent.setPackage("com.taobao.movie.android");
        PendingIntent nextMediaIntent = PendingIntent
                .getBroadcast(MediaService.this, 0, nextIntent, 0);
        remoteViews.setOnClickPendingIntent(R.id.iv_next, nextMediaIntent);

        Intent preIntent = new Intent(PRE_BROADCAST_ACTION);
        preIntent.setPackage("com.taobao.movie.android");
        PendingIntent preMediaIntent = PendingIntent
                .getBroadcast(MediaService.this,0, preIntent, 0);
        remoteViews.setOnClickPendingIntent(R.id.iv_previous, preMediaIntent);

        Intent stopIntent = new Intent(STOP_BROADCAST_ACTION);
        stopIntent.setPackage("com.taobao.movie.android");
        PendingIntent closeMediaIntent = PendingIntent
                .getBroadcast(MediaService.this,0, stopIntent, 0);
        remoteViews.setOnClickPendingIntent(R.id.iv_close, closeMediaIntent);

    }

    @Override
    public void getSongPath(OnlineSong song) {
        getOneSongById(song);
    }

    @Override
    public void updateSongPlaying(OnlineSong song) {
        // The cover callback reposts this notification with the bitmap and the current play
        // state once the cover is downloaded.
        updateNotification(song,null,1);
        getSongCoverBitmap(song);
        updateSongStatus(song,true);
    }

    @Override
    public void updateSongPause(OnlineSong song) {
        // No cover download starts here, so the paused notification is not reposted with a cover
        // afterwards.
        updateNotification(song,null,0);
        updateSongStatus(song,false);
    }

    @Override
    public boolean getEnable3GMusic(){
        return this.enable3GMusic;
    }

    @Override
    public void wifiDisconnect() {
        for (Map.Entry<Integer, IMediaServiceCallBack> entry : listenerMap.entrySet()) {
            IMediaServiceCallBack iMediaServiceCallBack = entry.getValue();
            if(iMediaServiceCallBack != null){
                try {
                    iMediaServiceCallBack.notifyWifiDisconnect();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void noConnection() {
        // Uses the same fan-out as wifiDisconnect, but sends notifyNoConnection.
        for (Map.Entry<Integer, IMediaServiceCallBack> entry : listenerMap.entrySet()) {
            IMediaServiceCallBack iMediaServiceCallBack = entry.getValue();
            if(iMediaServiceCallBack != null){
                try {
                    iMediaServiceCallBack.notifyNoConnection();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void showRtspConnectedDialog(){
        Resources resources = Resources.getSystem();

        AlertDialog tipResetDialogFinish = new AlertDialog.Builder(MediaService.this)
                .setTitle("")
                .setMessage("当前使用的不是Wifi网络，播放音乐可能消耗较多流量，是否确定要播放音乐")
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                enable3GMusic = true;
                            }
                        }).setNegativeButton("取消",null).create();
        tipResetDialogFinish.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        tipResetDialogFinish.show();
    }

    /**
     * Chooses the cover URL in priority order: the album logo, then the collect logo, then the
     * song's album_logo, falling back to its artist_logo. For example, with no list logo and a
     * song whose album_logo is empty, the artist_logo is returned. The result is null if no list
     * logo is set and song is null.
     */
    private String getSongCoverPath(OnlineSong song){
        String url = null;
        if (alibumInfo != null && !TextUtils.isEmpty(alibumInfo.album_logo)) {
            url = alibumInfo.album_logo;
        } else if (collectInfo != null && !TextUtils.isEmpty(collectInfo.collect_logo)) {
            url = collectInfo.collect_logo;
        } else {
            if(song != null){
                url = TextUtils.isEmpty(song.album_logo) ? song.artist_logo : song.album_logo ;
            }
        }
        return url;
    }

    private void getSongCoverBitmap(final OnlineSong song){
        // The listener handles only success. A null bitmap is ignored, so the notification keeps
        // the image it was built with.
        WidgetHelper.download(getSongCoverPath(song),60,90,new WidgetHelper.DownloadResultListener() {

            @Override
            public void onSuccess(final Bitmap bitmap) {
                // Skips the repost once onDestroy has cleared musicControl or cancelNotification
                // has cleared notification. Otherwise it reposts with the live play state, for
                // example 0 if the user paused while the cover was downloading.
                if(musicControl != null && notification != null){
                    if(bitmap != null){
                        updateNotification(song,bitmap,musicControl.getPlayState() ? 1 : 0);
                    }
                }
            }
        });
    }

    /**
     * stopForeground(true) removes the foreground notification, and the explicit cancel uses the
     * same id. Resetting the field makes the next update build a fresh Notification.
     */
    private void cancelNotification(){
        stopForeground(true);
        mNotificationManager.cancel(NOTIFICATION_ID);
        notification = null;
    }

    /**
     * Each overload records one source and clears the other two, so updateSongData and
     * getSongCoverPath always see only the latest source.
     */
    public void setMusicData(SongData data){
        this.songdata = data;
        this.alibumInfo = null;
        this.collectInfo = null;
    }

    public void setMusicData(AlibumInfo data){
        this.songdata = null;
        this.alibumInfo = data;
        this.collectInfo = null;
    }

    public void setMusicData(CollectInfo data){
        this.songdata = null;
        this.alibumInfo = null;
        this.collectInfo = data;
    }

    /**
     * Sends the current source to every client using the matching callback method. If no source
     * has been set, nothing is sent.
     */
    public void updateSongData(){
        for (Map.Entry<Integer, IMediaServiceCallBack> entry : listenerMap.entrySet()) {
            IMediaServiceCallBack iMediaServiceCallBack = entry.getValue();
            if(iMediaServiceCallBack != null){
                try {
                    if(songdata != null){
                        iMediaServiceCallBack.updateMusicDataInfo(songdata);
                    }else if(alibumInfo != null){
                        iMediaServiceCallBack.updateMusicAlibumInfo(alibumInfo);
                    }else if(collectInfo != null){
                        iMediaServiceCallBack.updateMusicCollectInfo(collectInfo);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * isPlaying chooses between updateSongPlay and updateSongPause for every registered client.
     */
    private void updateSongStatus(OnlineSong song,boolean isPlaying){
        for (Map.Entry<Integer, IMediaServiceCallBack> entry : listenerMap.entrySet()) {
            IMediaServiceCallBack iMediaServiceCallBack = entry.getValue();
            if(iMediaServiceCallBack != null){
                try {
                    if(isPlaying){
                        iMediaServiceCallBack.updateSongPlay(song);
                    }else{
                        iMediaServiceCallBack.updateSongPause(song);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Teardown order: stop the player, clear musicControl so late callbacks skip it, stop
        // call-state listening, remove the notification, cancel the pending detail request, and
        // finally unregister the broadcast receiver.
        musicControl.exit();
        musicControl = null;
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        phoneListener = null;
        cancelNotification();
        xiaMiExtService.cancel(this.hashCode());
        if(mConrolBroadcast != null){
            unregisterReceiver(mConrolBroadcast);
        }
        super.onDestroy();
    }

    private final IBinder mBinder = new ServerStub();

    /**
     * AIDL implementation whose methods forward to musicControl or to this service's state. Remote
     * calls arrive on binder threads rather than the main thread.
     */
    class ServerStub extends IMediaService.Stub {

        public void pause() throws RemoteException {
            musicControl.pauseMusicPlay();
        }

        public void prev() throws RemoteException {
            musicControl.prev();
        }

        public void next() throws RemoteException {
            musicControl.next();
        }

        @Override
        public void setMusicSong(SongData songData) throws RemoteException {
            // The list is refreshed before the source is recorded. songData and its songs must be
            // non-null, because they are dereferenced directly.
            musicControl.refreshMusicList(songData.songs);
            setMusicData(songData);
        }

        @Override
        public void setMusicAlibum(AlibumInfo alibumInfo) throws RemoteException {
            musicControl.refreshMusicList(alibumInfo.songs);
            setMusicData(alibumInfo);
        }

        @Override
        public void setMusicCollect(CollectInfo collectInfo) throws RemoteException {
            musicControl.refreshMusicList(collectInfo.songs);
            setMusicData(collectInfo);
        }

        @Override
        public void enable3GMusicPlay(boolean enable) throws RemoteException {
            // Enabling immediately requests the current song's online info again so playback can
            // proceed. Disabling only clears the flag.
            if(enable){
                enable3GMusic = true;
                if(getCurMusic() != null){
                    musicControl.getOnlineSongInfo(getCurMusic());
                }
            }else{
                enable3GMusic = false;
            }
        }

        @Override
        public void getMusicList() throws RemoteException {
            // Returns nothing directly; the data is delivered through each registered callback's
            // update method.
            updateSongData();
        }

        public boolean getPlayState()throws RemoteException{
            return musicControl.getPlayState();
        }

        public void exit()throws RemoteException{
            // Stops the player, asks the service to stop, and removes the notification.
            musicControl.exit();
            stopSelf();
            cancelNotification();
        }

        public long getCurMusicId()throws RemoteException{
            return musicControl.getCurMusicId();
        }

        public void playById(long musicId)throws RemoteException{
            musicControl.prepareById(musicId);
        }

        public OnlineSong getCurMusic()throws RemoteException{
            return musicControl.getCurMusic();
        }

        @Override
        public String getCurMusicCover(OnlineSong song) throws RemoteException {
            return getSongCoverPath(song);
        }

        @Override
        public void setPlayStatusCallBack(int hashCode, IMediaServiceCallBack iMediaServiceCallBack) throws RemoteException {
            if(listenerMap.get(hashCode) == null){
                listenerMap.put(hashCode,iMediaServiceCallBack);
            }
        }

        @Override
        public void removePlayStatusCallBack(int hashCode) throws RemoteException {
            listenerMap.remove(hashCode);
        }
    }

    /**
     * Pauses playback on RINGING or OFFHOOK and resumes it on IDLE. The null checks cover
     * call-state events that arrive after onDestroy has cleared musicControl.
     */
    class MyPhoneStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {

            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    if(musicControl != null){
                        musicControl.startByCallState();
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    if(musicControl != null){
                        musicControl.pauseByCallState();
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    if(musicControl != null){
                        musicControl.pauseByCallState();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Maps each notification action to a player command. STOP cancels the pending detail request,
     * stops all playback and removes the notification, but does not call stopSelf.
     */
    class ControlBroadcast extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), PLAY_BROADCAST_ACTION)) {
                musicControl.startMusicByPause();
            } else if (TextUtils.equals(intent.getAction(), PAUSE_BROADCAST_ACTION)) {
                musicControl.pauseMusicPlay();
            }else if (TextUtils.equals(intent.getAction(), NEXT_BROADCAST_ACTION)) {
                musicControl.next();
            }else if (TextUtils.equals(intent.getAction(), PRE_BROADCAST_ACTION)) {
                musicControl.prev();
            }else if (TextUtils.equals(intent.getAction(), STOP_BROADCAST_ACTION)) {
                xiaMiExtService.cancel(MediaService.this.hashCode());
                musicControl.stopAllMusicPlay();
                cancelNotification();
            }
        }
    }
}
