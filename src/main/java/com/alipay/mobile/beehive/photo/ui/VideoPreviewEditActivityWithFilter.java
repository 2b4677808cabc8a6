/*
 * Hosts a video preview screen where the user trims a clip, picks a filter, and exports the
 * result. Playback is routed through a video effect: the player draws into a Surface built on the
 * effect's input texture, so the chosen filter shows live. The cut view reports the chosen range
 * through mEditUpdateListener, which stores cutBeginTime and cutEndTime. The progress listener
 * uses that range to loop playback inside it. Pressing done sends the range and filter to the
 * editor, whose callbacks update a progress dialog and then return the new file's PhotoInfo to the
 * caller.
 */
package com.alipay.mobile.beehive.photo.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.video.APVideoCutCallback;
import com.alipay.android.phone.mobilecommon.multimedia.video.APVideoThumbnailListener;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoCutRsp;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoThumbnailReq;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoThumbnailRsp;
import com.alipay.mobile.beehive.capture.modle.Filter;
import com.alipay.mobile.beehive.global.impl.BeehiveBaseFragmentActivity;
import com.alipay.mobile.beehive.photo.data.VideoEditInfo;
import com.alipay.mobile.beehive.photo.util.CommonUtils;
import com.alipay.mobile.beehive.photo.util.PhotoLogger;
import com.alipay.mobile.beehive.photo.util.VideoUtils;
import com.alipay.mobile.beehive.photo.view.video.FilterSelectView;
import com.alipay.mobile.beehive.photo.view.video.VideoCompressDialog;
import com.alipay.mobile.beehive.photo.view.video.VideoCutWrapView;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.impl.PhotoServiceImpl;
import com.alipay.mobile.beehive.video.base.view.YoukuVideoPlayView;
import com.alipay.mobile.beephoto.R;
import com.alipay.xmedia.effect.api.APEffectService;
import com.alipay.xmedia.effect.api.APFilter;
import com.alipay.xmedia.effect.api.APVideoEffect;
import com.alipay.xmedia.videoeditor.api.APVideoEditReq;
import com.alipay.xmedia.videoeditor.api.APVideoEditService;
import com.alipay.xmedia.videoeditor.api.APVideoEditor;

import java.util.Objects;

public class VideoPreviewEditActivityWithFilter extends BeehiveBaseFragmentActivity implements View.OnClickListener,
        APVideoCutCallback {
    /**
     * Tag for PhotoLogger calls; BIZ_BEEHIVE_VIDEO_EDIT is the business key passed when creating
     * both the editor and the effect.
     */
    private static final String TAG = "VideoPreviewEditActivityWithFilter";
    private static final String BIZ_BEEHIVE_VIDEO_EDIT = "BIZ_BEEHIVE_VIDEO_EDIT";

    /******************************* Main view ***************************/
    private TextView tvTimeIndicator;
    private TextView tvTitle;
    private ImageButton ibBack;
    private Button btnDone;

    /******************************* Cut and filter apply ***************************/
    ViewGroup vCutTitle;
    ViewGroup vFilterTitle;
    VideoCutWrapView videoCutView;
    /***************************** Filter ******************************/
    private FilterSelectView vFilterSelect;
    /***************************** Player ******************************/
    YoukuVideoPlayView videoPlayView;
    /**
     * Created in onCreate from mVideoPath; it supplies the real duration, loads strip thumbnails
     * and performs the final cut.
     */
    APVideoEditor mEditor;

    /***************************** Filter draw ***************************/
    APVideoEffect mVideoEffect;
    SurfaceTexture surfaceTexture;
    Surface mPreviewSurface;

    /***************************** Params ******************************/
    VideoEditInfo mVideoInfo;
    private String mVideoPath;
    /**
     * Longest allowed cut in milliseconds, from the intent; it defaults to 10000 and is handed to
     * the cut view as its max duration.
     */
    int mVideoTimeLimit;
    private boolean isShowTimeIndicator;

    /**************************** Edit video processing *****************/
    VideoCompressDialog mProgressDialog;
    /**
     * Wall-clock time when the cut began, used only to log how long the edit took.
     */
    long cutStartAt;

    /**
     * Tracks onResume/onPause so timeline callbacks do not restart playback while the activity is
     * in the background.
     */
    boolean isResumed;

    boolean isOnEditing; //Editing video,do not update play progress.
    /**
     * Last filter chosen in the selector; null until the user picks one, in which case the cut
     * request carries no filter id.
     */
    Filter mCurrentFilter;

    /**
     * Start of the selected range in milliseconds, set by onVideoEditFinish; it stays 0 until the
     * cut view first reports a range.
     */
    int cutBeginTime;

    /**
     * End of the selected range; while it is still 0, onResume does not start playback.
     */
    int cutEndTime;

    private YoukuVideoPlayView.OnProgressUpdateListener mPlayProgressListener = new YoukuVideoPlayView.OnProgressUpdateListener() {
        @Override
        public void onProgressUpdate(final long progress, long duration) {
            // Progress may arrive off the UI thread, so the work is posted because it touches
            // views.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isOnEditing) {
                        // Maps the position to a percentage of the selected range, e.g. begin
                        // 2000, end 6000, progress 3000 gives (1000/4000)*100 = 25. Positions
                        // before the range give a negative value.
                        int newProgress = (int) (((float) (progress - cutBeginTime) / (cutEndTime - cutBeginTime)) * 100);
                        videoCutView.setPlayingProgress(newProgress);
                        // Once playback passes the range end it is sent back to the range start,
                        // so only the selected segment loops; this is skipped while paused in the
                        // background.
                        if (progress >= cutEndTime && isResumed) {
                            //目标时间到，重新Seek
                            videoPlayView.seekTo(cutBeginTime);
                        }
                    }
                }
            });
        }
    };

    /**
     * Shows the selected length against the full length, each rounded to one decimal place. For
     * example, begin 1000 and end 4567 give 3567/100 = 35.67, rounded to 36, then 3.6; a duration
     * of 12345 gives 12.3, so the text is "3.6秒/12.3秒".
     */
    final void pendingUpdateTimeIndicator(int beginTime, int endTime) {
        // Does nothing when the indicator was hidden by the isShowVideoTimeIndicator extra.
        if (tvTimeIndicator.getVisibility() != View.VISIBLE) return;
        //根据选择的时长计算
        String sTime;
        if (mVideoInfo != null && mVideoInfo.videoDuration > 0) {
            float seconds = (endTime - beginTime) / 100f;
            float vSeconds = Math.round(seconds) / 10f; //精确到小数点一位

            float durationSeconds = Math.round(mVideoInfo.videoDuration / 100f) / 10f; //原始视频时长
            sTime = vSeconds + "秒/" + durationSeconds + "秒";
            tvTimeIndicator.setText(sTime);
        } else {
            tvTimeIndicator.setText("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view and the editor depend on mVideoPath and mVideoInfo, so the activity quits
        // before inflating when they are missing.
        if (!parseParams()) {
            PhotoLogger.w(TAG, "Invalid params,finish activity!");
            finish();
            return;
        }

        setContentView(R.layout.activity_video_preview_edit_with_filter);

        /*******************Main********************/
        ibBack = findViewById(R.id.bt_back);
        CommonUtils.setTitleBarBackDrawable(ibBack);
        ibBack.setOnClickListener(this);
        btnDone = findViewById(R.id.bt_finish);
        btnDone.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_index);
        tvTitle.setText(getString(R.string.str_video_preview));
        tvTimeIndicator = findViewById(R.id.tv_time_indicator);
        tvTimeIndicator.setVisibility(isShowTimeIndicator ? View.VISIBLE : View.GONE);
        /*********************Filter********************/
        vFilterSelect = findViewById(R.id.cv_filter_select_view);

        /********************Cut and player ************************/
        vCutTitle = findViewById(R.id.ll_cut_title);
        vFilterTitle = findViewById(R.id.ll_filter_title);
        videoCutView = findViewById(R.id.video_cut_view);
        videoPlayView = findViewById(R.id.video_play_view);
        videoPlayView.setOnProgressUpateListener(mPlayProgressListener);
        videoCutView.setOnVideoEditInfoUpdateListener(mEditUpdateListener);

        /*********************Editor **********************/
        mEditor = APVideoEditService.createVideoEditor(BIZ_BEEHIVE_VIDEO_EDIT, mVideoPath);
        mEditor.init(this, mVideoPath);
        // The editor's measured duration replaces the value passed in; the thumb adapter below
        // then reports this corrected value to the cut view.
        int duration = mEditor.getVideoInfo().duration; //这里Duration用此值重设
        PhotoLogger.d(TAG, "Before = " + mVideoInfo.videoDuration + "->After = " + duration);
        mVideoInfo.videoDuration = duration;
        mEditor.setVideoThumbnalListener(mThumbLoadListener);
        // The adapter feeds the cut strip: the duration and limit bound the range, and onBindImage
        // queues an async thumbnail whose bitmap is delivered through mThumbLoadListener.
        videoCutView.setVideoThumbAdapter(Objects.requireNonNull(videoCutView).new VideoThumbAdapter() {
            @Override
            public int getVideoDuration() {
                return (int) mVideoInfo.videoDuration;
            }

            @Override
            public int getMaxCutDuration() {
                return mVideoTimeLimit;
            }

            @Override
            public void onBindImage(ImageView dstView, float timeUs, int targetWidth, int targetHeight) {
                PhotoLogger.d(TAG, "Load thumb at time = " + timeUs);
                // Building the request tags and clears the ImageView, so a recycled view shows no
                // stale frame and ignores late results.
                ThumbnailRequest req = new ThumbnailRequest(dstView);
                req.position = (long) timeUs;
                req.targetWidth = targetWidth;
                req.targetHeight = targetHeight;
                mEditor.getVideoThumbnail(req);
            }
        });

        videoPlayView.setAutoFitCenter();
        videoPlayView.setLooping(true);
        vFilterSelect.setUpData();
        vFilterSelect.setSelectListener(new FilterSelectView.FilterSelectListener() {
            @Override
            public void onFilterSelected(Filter filter) {
                PhotoLogger.d(TAG, "Set filter id = " + filter.filterId);
                mCurrentFilter = filter;
                APFilter apFilter = new APFilter();
                apFilter.setFilterId(filter.filterId);
                // mVideoEffect is assigned later, by init() at the end of onCreate; a selection
                // then applies the filter to the live preview.
                mVideoEffect.applyEffect(apFilter);
            }
        });
        // The panel setup starts on the filter tab; init() then creates the effect before the
        // player, because the player's prepared callback needs the effect's surface.
        doInitPanel();
        init();
    }

    private void doInitPanel() {
        vFilterTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPanel(vFilterTitle);
            }
        });

        vCutTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPanel(vCutTitle);
            }
        });
        // The filter panel is the initial selection.
        selectPanel(vFilterTitle);
    }

    //True:OK; False:Param invalid
    private boolean parseParams() {
        mVideoInfo = (VideoEditInfo) getIntent().getSerializableExtra("KEY_EXTRA_VIDEO_INFO");
        mVideoTimeLimit = getIntent().getIntExtra("KEY_EXTRA_TIME_LIMIT", 10000); //默认10s
        PhotoLogger.d(TAG, "Video time limit = " + mVideoTimeLimit);
        if (mVideoInfo == null) {
            PhotoLogger.w(TAG, "Params invalid.");
            return false;
        }

        mVideoPath = VideoUtils.getVideoAbsPath(mVideoInfo);
        if (TextUtils.isEmpty(mVideoPath)) {
            PhotoLogger.w(TAG, "Video path invalid,which = " + mVideoPath);
            return false;
        }
        isShowTimeIndicator = getIntent().getBooleanExtra("isShowVideoTimeIndicator", false);
        return true;
    }

    /**
     * The effect must exist before the player is configured, since initPlayer's prepared callback
     * uses mPreviewSurface and mVideoEffect.
     */
    public void init() {
        initEffect();
        initPlayer();
    }

    /**
     * 初始化Effect
     */
    private void initEffect() {
        mVideoEffect = APEffectService.createVideoEffector(BIZ_BEEHIVE_VIDEO_EDIT);
        mVideoEffect.init(getApplicationContext());
        mVideoEffect.setViewContainer(videoPlayView);
        // The player will decode into this texture, so each frame passes through the effect before
        // it is shown in videoPlayView.
        surfaceTexture = mVideoEffect.getInputSurfaceTexture();
        mPreviewSurface = new Surface(surfaceTexture);
    }

    /**
     * Registers the prepared callback and then hands the player its source; any exception during
     * setup is logged, and the screen stays open without playback.
     */
    private void initPlayer() {
        try {
            videoPlayView.setOnPreparedListener(new YoukuVideoPlayView.OnPreparedListener() {
                @Override
                public void onPrepared(Bundle bundle) {
                    // Playback output is redirected into the effect's input surface once the
                    // player is ready.
                    videoPlayView.setPlayerSurface(mPreviewSurface);
                    int width = bundle.getInt("videoWidth");
                    int height = bundle.getInt("videoHeight");
                    // If the player does not report a usable size, the dimensions stored in
                    // mVideoInfo are used instead.
                    if (width <= 0 || height <= 0) {
                        if (mVideoInfo != null) {
                            PhotoLogger.d(TAG, "Prepared return width and height invalid.");
                            width = mVideoInfo.videoWidth;
                            height = mVideoInfo.videoHeight;
                        }
                    }
                    PhotoLogger.d(TAG, "VideoPlayer#onPrepared### width = " + width + ",height = " + height);
                    // The texture buffer and the effect frame are sized to the video only when
                    // both sides are positive; otherwise defaults are left in place.
                    if (width > 0 && height > 0) {
                        PhotoLogger.d(TAG, "VideoPlayer#onPrepared Setup width = " + width + ", height = " + height);
                        if (surfaceTexture != null)
                            surfaceTexture.setDefaultBufferSize(width, height);
                        mVideoEffect.setFrameSize(width, height);
                    } else {
                        PhotoLogger.d(TAG, "VideoPlayer#onPrepared parse width and height invalid!");
                    }
                }
            });
            setupPLayer();
        } catch (Exception e) {
            PhotoLogger.error(TAG, "MediaPlayer play fail", e);
        }
    }

    /**
     * Configures the player to play the local file directly, using the path as both id and URL.
     */
    private void setupPLayer() {
        Bundle videoBundle = new Bundle();
        videoBundle.putBoolean("isDirectly", true);
        videoBundle.putString("videoId", mVideoPath); // videoId
        videoBundle.putString("directlyUrl", mVideoPath); // directlyUrl
        videoPlayView.setVideoParams(videoBundle);

        Bundle configBundle = new Bundle();
        configBundle.putString("appId", PhotoServiceImpl.sCallerAPPId); // appId
        configBundle.putString("appVersion", ""); // appVersion
        videoPlayView.setConfigParams(configBundle);

        // Tells the player to use the surface given in onPrepared, not its own, which is what lets
        // the filter apply.
        videoPlayView.setUsingExternalSurface(true); //primary code to use outter render externally
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each resource is null-checked because onCreate can finish early before any of them are
        // created.
        if (mEditor != null) {
            PhotoLogger.d(TAG, "Release video editor.");
            mEditor.release();
        }
        if (mVideoEffect != null) {
            PhotoLogger.d(TAG, "Release video effect.");
            mVideoEffect.release();
        }
        if (videoPlayView != null) {
            PhotoLogger.d(TAG, "Release videoPlay view.");
            videoPlayView.stop();
            videoPlayView.release();
        }
        if (mPreviewSurface != null) {
            PhotoLogger.d(TAG, "Release preview surface.");
            mPreviewSurface.release();
            mPreviewSurface = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Done starts the export; back simply closes without returning a result.
        if (v == btnDone) {
            doCutVideo();
        } else if (v == ibBack) {
            finish();
        }
    }

    /**
     * Cut video
     */
    private void doCutVideo() {
        APVideoEditReq req = new APVideoEditReq();
        req.startPositon = cutBeginTime;
        req.endPosition = cutEndTime;
        if (mCurrentFilter != null) {
            // Without a selected filter the request's filterId is left at its default.
            req.filterId = mCurrentFilter.filterId;
        }
        req.videoPath = mVideoPath;
        if (videoPlayView.isPlaying()) {
            videoPlayView.pause();
        }
        mProgressDialog = VideoCompressDialog.buildAndShow(this);
        cutStartAt = System.currentTimeMillis();
        PhotoLogger.debug(TAG, "CutVideo params = " + JSONObject.toJSONString(req));
        //Start cut video
        mEditor.startEdit(req, this);
    }

    @Override
    public void onVideoCutFinished(APVideoCutRsp rsp) {
        // The result touches dialogs and the activity, so handling is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Dismissal is wrapped so a failure here does not stop the result from being
                    // handled.
                    mProgressDialog.dismiss();
                } catch (Exception e) {
                    PhotoLogger.error(TAG, e);
                }
                // A negative errCode means failure; an alert is shown and the screen stays open so
                // the user can retry.
                if (rsp.errCode < 0) {
                    PhotoLogger.d(TAG, "Cut video error,code = " + rsp.errCode);
                    VideoPreviewActivity.alertCytFailedByErrorCode(rsp.errCode, VideoPreviewEditActivityWithFilter.this);
                } else {
                    PhotoLogger.d(TAG, "Video cut cost: " + (System.currentTimeMillis() - cutStartAt) + ", rsp:" + JSONObject.toJSONString(rsp));
                    // The returned PhotoInfo starts from the original video's info, then takes the
                    // output file path, duration, size and modification time from the response.
                    PhotoInfo cutInfo = VideoEditInfo.rollback(mVideoInfo);
                    cutInfo.setModifiedTime(System.currentTimeMillis());
                    cutInfo.setPhotoPath(rsp.id);
                    cutInfo.setVideoDuration(rsp.duration);
                    cutInfo.setPhotoSize(rsp.size);
                    // Width and height are derived from the target size and rotation, so the
                    // reported dimensions match what will be displayed.
                    int wh[] = VideoUtils.getWidthAndHeightConsiderRotation(rsp.targetWidht, rsp.targetHeight, rsp.rotation);
                    cutInfo.setVideoWidth(wh[0]);
                    cutInfo.setVideoHeight(wh[1]);
                    // Returns the edited media to the requester before closing with RESULT_OK.
                    VideoPreviewActivity.notifyResult( getIntent(), cutInfo);
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
        // Playback is paused rather than stopped so onResume can continue by seeking.
        if (videoPlayView.isPlaying()) {
            PhotoLogger.d(TAG, "onPause, stop play.");
            videoPlayView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        // A range exists only after the cut view's first onVideoEditFinish, so nothing plays
        // before that.
        if (cutEndTime <= 0) {
            PhotoLogger.d(TAG, "OnResume,but cutEndTime invalid,do nothing");
        } else if (!videoPlayView.isPlaying()) {
            PhotoLogger.d(TAG, "onResume, start play.");
            doPlay(cutBeginTime);
        }
    }

    /**
     * A player that has never advanced (position <= 0) is started from its current point and
     * beginTime is not used; otherwise it seeks to beginTime.
     */
    final void doPlay(int beginTime) {
        PhotoLogger.d(TAG, "doPlay### beginTime = " + beginTime);
        if (videoPlayView.getCurrentPosition() <= 0) {
            PhotoLogger.d(TAG, "CurrentPosition <=0 ,call start.");
            videoPlayView.start();
        } else {
            PhotoLogger.d(TAG, "CurrentPosition >0 ,call seek.");
            videoPlayView.seekTo(beginTime);
        }
    }

    @Override
    public void onProgress(APVideoCutRsp rsp) {
        // Each editor progress update moves the dialog, if one was shown.
        PhotoLogger.d(TAG, "Progress = " + rsp.progress);
        if (mProgressDialog != null) {
            mProgressDialog.updateProgress(rsp.progress);
        }
    }

    @Override
    protected Object getSpmObject() {
        return this;
    }

    @Override
    protected String getSpmID() {
        return "a310.b3492";
    }

    /**
     * Bridges the cut view to playback: dragging suspends the progress sync, and the release
     * stores the new range and replays from its start.
     */
    private VideoCutWrapView.OnVideoEditInfoUpdateListener mEditUpdateListener = new VideoCutWrapView.OnVideoEditInfoUpdateListener() {
        @Override
        public void onVideoEditFinish(int beginTime, int endTime) {
            isOnEditing = false;
            cutBeginTime = beginTime;
            cutEndTime = endTime;
            PhotoLogger.d(TAG, "-> Start play at " + beginTime + " to " + endTime);
            // The range is stored even in the background; onResume then plays from it.
            if (isResumed) {
                doPlay(cutBeginTime);
            }
            pendingUpdateTimeIndicator(beginTime, endTime);
        }

        @Override
        public void onEditStart(boolean isContainerTouched) {
            // Blocks the progress listener so it does not fight the user's drag, and resets the
            // strip marker to 0.
            isOnEditing = true;
            videoCutView.setPlayingProgress(0);
            // Playback is paused only when the touch was on the container itself.
            if (isContainerTouched) {
                videoPlayView.pause();
            }
        }
    };

    private APVideoThumbnailListener mThumbLoadListener = new APVideoThumbnailListener() {
        @Override
        public void onGetThumbnail(final APVideoThumbnailReq request, final APVideoThumbnailRsp response) {
            // Results that arrive after the activity starts finishing are dropped.
            if (!isFinishing()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only requests built by onBindImage carry a target view; other requests
                        // are ignored.
                        if (request instanceof ThumbnailRequest) {
                            ThumbnailRequest thumbnailRequest = (ThumbnailRequest) request;
                            thumbnailRequest.applyBitmap(response.bitmap);
                        }
                    }
                });
            }
        }
    };

    /**
     * Any header other than vCutTitle counts as the filter tab. It recolors both titles, toggles
     * both underline hints, and shows only the matching content view.
     */
    final void selectPanel(ViewGroup panelTitle) {
        boolean isFilterSelected = false;
        if (panelTitle != vCutTitle) {
            isFilterSelected = true;
        }
        // Colors are converted to decimal strings and back with Integer.valueOf; negative ARGB
        // values such as "-1" parse back to the same int.
        String selectedColor = Color.parseColor("#1677FF") + "";
        String normalColor = Color.parseColor("#FFFFFF") + "";
        // The value 4 is View.INVISIBLE and 0 is View.VISIBLE; these are passed straight to
        // setVisibility below.
        int filterIgSelectedV = 4; //默认设置底部选中的View不可见
        int cutViewSelectedV = 4;
        if (isFilterSelected) {
            filterIgSelectedV = 0;
            TextView filterTitle = vFilterTitle.findViewById(R.id.tv_filter_title);
            filterTitle.setTextColor(Integer.valueOf(selectedColor));
            View vSelected = vFilterTitle.findViewById(R.id.v_filter_selected_hint);
            vSelected.setVisibility(View.VISIBLE);

            TextView cutTitle = vCutTitle.findViewById(R.id.tv_cut_title);
            cutTitle.setTextColor(Integer.valueOf(normalColor));
            View vCutUnselected = vCutTitle.findViewById(R.id.v_cut_selected_hint);
            vCutUnselected.setVisibility(View.INVISIBLE);
        } else {
            cutViewSelectedV = 0;
            TextView cutTitle = vCutTitle.findViewById(R.id.tv_cut_title);
            cutTitle.setTextColor(Integer.valueOf(selectedColor));
            View vSelected = vCutTitle.findViewById(R.id.v_cut_selected_hint);
            vSelected.setVisibility(View.VISIBLE);

            TextView filterTitle = vFilterTitle.findViewById(R.id.tv_filter_title);
            filterTitle.setTextColor(Integer.valueOf(normalColor));
            View vCutUnselected = vFilterTitle.findViewById(R.id.v_filter_selected_hint);
            vCutUnselected.setVisibility(View.INVISIBLE);
        }

        vFilterSelect.setVisibility(filterIgSelectedV);
        videoCutView.setVisibility(cutViewSelectedV);
    }

    /**
     * Tagging the view with its newest request lets a late thumbnail for a recycled ImageView be
     * discarded.
     */
    class ThumbnailRequest extends APVideoThumbnailReq {
        private ImageView imageView;

        public ThumbnailRequest(ImageView v) {
            this.imageView = v;
            this.imageView.setImageBitmap(null);
            this.imageView.setTag(this);
        }

        public boolean isCurrentTarget() {
            // The check uses identity: a newer request on the same view replaces the tag, so older
            // ones fail this test.
            return imageView.getTag() == this;

        }

        public void applyBitmap(Bitmap bitmap) {
            if (isCurrentTarget()) {
                imageView.setImageBitmap(bitmap);
            } else {
                PhotoLogger.d(TAG, "Target changed.");
            }
        }
    }
}
