/*
 * Hosts a video detail screen: the player view from SmartVideoNewPlayController sits in a
 * container above a VideoDetailFragment, whose presenter holds the current video, the
 * related-video list and the comment reply target, with a reply box at the bottom. The activity is
 * the player's select and report listener, so the controller calls back here for next/last,
 * completion, preloading and play reporting, and play() rebinds the controller to a new video.
 * Lifecycle steps are forwarded to the VideoDetailPlayManager singleton, which also receives the
 * recycler view and the vertical layout. EventBus events set or clear the reply target and toggle
 * the comment area; the registration in onCreate is paired with unregistration in onDestroy.
 */
package com.taobao.movie.android.app.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.movie.android.app.common.widget.RelatedVideoListDialog;
import com.taobao.movie.android.app.common.widget.VerticalVideoLinearLayout;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.IYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.SmartVideoNewPlayController;
import com.taobao.movie.android.app.presenter.video.VideoReportPresenter;
import com.taobao.movie.android.app.ui.filmcomment.widget.CommentEditText;
import com.taobao.movie.android.app.video.VideoDetailFragment;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.video.model.IVideoUType;
import com.taobao.movie.android.video.report.ReportVideoUtils;
import com.taobao.movie.android.videocache.manager.VideoPreloadManager;
import com.taobao.movie.appinfo.MovieAppInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import unnamed.ArticleCommentHolder;
import unnamed.CollectionUtils;
import unnamed.CommentAddedEvent;
import com.taobao.movie.android.app.video.videoplaymanager.VideoDetailPlayManager;
import unnamed.DensityUtil;
import unnamed.ImmersionStatusBar;
import unnamed.IntHolder;
import unnamed.KeyboardUtil;
import unnamed.ScoreViewBinder;
import com.taobao.movie.android.app.oscar.ui.community.event.ShowKeyboardEvent;
import unnamed.ToastHelper;
import unnamed.UiUtils;
import unnamed.VideoConfigCache;

public class VideoDetailActivity extends BaseActivity  implements
        IYoukuViewController.IPlaySelectVideoListener, IYoukuViewController.IPlayReportListener {
    /**
     * Read from the intent under KEY_TYPE_FROM in onCreate; when the extra is absent the activity
     * falls back to FROM_SCHEMA.
     */
    public enum TypeVideoFrom{
        FROM_IMMERSE,
        FROM_SMART,
        FROM_SCHEMA,
        FROM_TOP100RANKLIST,
        FROM_COMMUNITY
    }


    private static final String TAG = VideoDetailActivity.class.getSimpleName();
    private RelatedVideoListDialog relatedVideoListDialog;

    public static final String KEY_TYPE_FROM = "KEY_TYPE_FROM";
    private TypeVideoFrom typeVideoFrom;

    private View contentView;

    private int mOrientation;
    private int oldScreenOrientation;

    private SmartVideoNewPlayController mYoukuVideoController;
    private SmartVideoMo mSmartVideoMo;
    private VideoDetailFragment videoDetailFragment;

    private boolean isFirst = true;
    /**
     * True only when the launching intent carried a source type. It is passed to the play manager
     * by the next play() call and then reset, so it affects only the first video played.
     */
    private boolean continueFirstVideoPosition = false;

    // 是否是act唤活
    private String isFromActionView = "false";
    private boolean isClickPlayNext = false;

    private FrameLayout videoContainer;
    private View replyCommentTip;
    private View replayMask;
    private VerticalVideoLinearLayout rootLayout;

    /**
     * Created lazily in onReportPlay on the first report.
     */
    RegionExtService regionExtService;

    private VideoReportPresenter videoReportPresenter;

    View commentEmptyView;
    View commentView;
    View commentReplyContainer;
    CommentEditText commentReplyEditText;
    TextView commentReplySendBtn;
    /**
     * Last value received through an IntHolder event; 0 hides the comment area.
     */
    private int videoListVisibility;

    /**
     * Routes a pick from the related-video dialog to the presenter instead of calling play()
     * directly; a pick is dropped if the fragment or its presenter is not ready yet.
     */
    RelatedVideoListDialog.VideoSelectCallback callback = new RelatedVideoListDialog.VideoSelectCallback() {
        @Override
        public void onVideoSelect(SmartVideoMo smartVideoMo) {
            if (videoDetailFragment != null && videoDetailFragment.getPresenter() != null){
                videoDetailFragment.getPresenter().selectVideo(true, smartVideoMo);
            }

        }
    };

    @Override
    public boolean needStatusBarManager() {
        return false;
    }

    /**
     * 自动播放下一个视频
     */
    private void doPlayControl() {
        // Completion can arrive before the fragment exists; nothing is played then.
        if (videoDetailFragment == null) {
            return;
        }
        if (doAutoPlayCheck()) {
            playNext();
        }
    }

    /**
     * Auto-play is allowed in landscape, or in portrait when the fragment agrees. If the fragment
     * is not attached or the configuration is missing, the result is true. Example: portrait,
     * attached fragment returning false gives false, so doPlayControl skips playNext.
     */
    private boolean doAutoPlayCheck() {
        if (UiUtils.isFragmentAttached(videoDetailFragment) && ( getResources() != null)
                && ( getResources().getConfiguration() != null)) {
            return ((getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                    || videoDetailFragment.doAutoPlayCheck());
        }
        return true;
    }

    private boolean isFirstPlay = true;
    /**
     * Always returns false, so play() always hands the controller to the play manager.
     */
    private boolean checkShouldBlockFirstPlay(){
        return false;
    }


    /**
     * 播放
     *
     * @param mSmartVideoMo 要播放的视频
     */
    public void play(boolean propagation,SmartVideoMo mSmartVideoMo) {
        // Without a controller no video can be bound.
        if (mYoukuVideoController == null) {
            return;
        }
        if (mSmartVideoMo == null) {
            return;
        }

        // Selecting the video that is already bound is a no-op, so reselecting it does not restart
        // playback.
        if ((mYoukuVideoController.getData() != null) && TextUtils.equals(mYoukuVideoController.getData().id,
                mSmartVideoMo.id)) {
            return;
        }
        this.mSmartVideoMo = mSmartVideoMo;
        // The running video is stopped and the UI state reset before the new data is bound, so no
        // old state carries over to the next video.
        mYoukuVideoController.doStop(true);
        mYoukuVideoController.fireUIStateChange(NewUIState.STATE_NON, null);
        this.mSmartVideoMo.relatedType = mSmartVideoMo.relatedType;
        mYoukuVideoController.bindData(mSmartVideoMo);

        // 绑定列表
        VideoDetailPlayManager.getInstance().setRecyclerView(videoDetailFragment.getRecycleView());
        // Hands the recycler view and the player view to the vertical layout, together with the
        // vertical flag of the new video.
        rootLayout.init(videoDetailFragment.getRecycleView(), mYoukuVideoController.getVideoView(),
                mYoukuVideoController.getVideoView(), mSmartVideoMo.verticalVideo);
        // When not in full screen the layout is restored; vertical videos also scroll the list
        // back to its top.
        if (!VideoDetailPlayManager.getInstance().isFullScreen()) {
            rootLayout.restore();
            if (mSmartVideoMo.verticalVideo) {
                videoDetailFragment.getRecycleView().scrollToPosition(0);
            }
        }
        if (!checkShouldBlockFirstPlay()){
            // propagation is inverted on its way to the manager; continueFirstVideoPosition
            // travels with it and is cleared below.
            VideoDetailPlayManager.getInstance().play(mYoukuVideoController, !propagation, continueFirstVideoPosition);
        }
        isFirstPlay = false;

        // Keeps the related-video dialog, if it was ever opened, pointing at the video now
        // playing.
        if (relatedVideoListDialog != null) {
            relatedVideoListDialog.scrollToVideo(mSmartVideoMo.id);
        }

        continueFirstVideoPosition = false;
    }

    /**
     * A null activity is ignored; args become the intent extras, which onCreate later passes on to
     * the fragment.
     */
    public static void start(Activity activity, Bundle args){
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, VideoDetailActivity.class);
        intent.putExtras(args);

        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MovieAppInfo.getInstance().ignoreActivity(VideoDetailActivity.class);

        // The source type and the waker flag are read before super.onCreate, so
        // continueFirstVideoPosition is settled before any base setup runs.
        typeVideoFrom = (TypeVideoFrom) getIntent().getSerializableExtra(KEY_TYPE_FROM);
        isFromActionView = getIntent().getStringExtra("from_waker_act");
        if(typeVideoFrom == null){
            continueFirstVideoPosition = false;
            typeVideoFrom = TypeVideoFrom.FROM_SCHEMA;
        }else {
            continueFirstVideoPosition = true;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        setUTPageName("Page_MVVideoDetail");

        // Subscribes the onEventMainThread handlers below; greenrobot EventBus delivers those on
        // the main thread.
        EventBus.getDefault().register(this);
        videoReportPresenter = new VideoReportPresenter();
        // The presenter is attached with no view; here it only sends play reports.
        videoReportPresenter.attachView(null);
        startExpoTrack(this);

        contentView = findViewById(R.id.content);

        // The fragment receives all intent extras as its arguments.
        if (videoDetailFragment == null) {
            videoDetailFragment = new VideoDetailFragment();
            videoDetailFragment.setArguments(getIntent().getExtras());
        }

        // initVideoView must run before initComment, because initComment configures replayMask,
        // which initVideoView looks up.
        getSupportFragmentManager().beginTransaction().add(R.id.content, videoDetailFragment).commit();
        initVideoView();
        initComment();
    }

    /**
     * A successfully added comment empties the reply box and drops its target.
     */
    public void onEventMainThread(CommentAddedEvent event) {
        cleanReplyCommentInfo();
    }

    /**
     * Clears text, restores the default hint, removes the reply target stored in the tag and hides
     * the tip; the tag listener and the CommentAddedEvent handler both call it.
     */
    public void cleanReplyCommentInfo() {
        commentReplyEditText.setText("");
        commentReplyEditText.setHint(R.string.comment_empty_hint);
        commentReplyEditText.setTag(null);
        replyCommentTip.setVisibility(View.GONE);
    }

    /**
     * Trimmed text is what the length limit, the empty check, the button color and the sent reply
     * all use.
     */
    private String getCommentText() {
        return ScoreViewBinder.trimText(commentReplyEditText.getText().toString());
    }

    private void initComment() {
        replyCommentTip = findViewById(R.id.reply_comment_tip_view);
        commentReplyContainer = findViewById(R.id.comment_reply_container);
        commentReplyEditText = findViewById(R.id.comment_reply_edit);
        commentReplySendBtn = findViewById(R.id.comment_reply_send_btn);
        commentEmptyView = findViewById(R.id.comment_empty_view);
        commentView = findViewById(R.id.comment_layout);

        commentReplyContainer.setVisibility(View.VISIBLE);
        // Whenever the edit text loses its tag, the activity and the fragment both drop their
        // reply state, so the two stay in step.
        commentReplyEditText.setTagAttrListener(new CommentEditText.ITagAttrListener() {
            @Override
            public void onTagAttrChange(CommentEditText editText) {
                if (editText != null && editText.getTag() == null) {
                    cleanReplyCommentInfo();
                    if (videoDetailFragment != null) {
                        videoDetailFragment.cleanReplyCommentInfo();
                    }
                }
            }
        });

        commentReplySendBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The 500-character limit is checked on trimmed text before the empty check; for
                // example, 501 characters gives the limit toast and nothing is sent.
                if (getCommentText().length() > 500) {
                    toast("回复单条上限500字，意犹未尽就再回一条吧", 0);
                    return;
                }

                if (TextUtils.isEmpty(getCommentText())) {
                    toast("请输入内容之后再发送", 0);
                    return;
                }

                // With no tag there is no reply target, so the presenter's stored target is
                // cleared before sending.
                if (commentReplyEditText.getTag() == null) {
                    videoDetailFragment.getPresenter().clearReplyTarget();
                }

                // Short videos reply as SMALL_VIDEO, long videos as LONG_VIDEO, and anything else
                // goes through replyToTarget.
                if (videoDetailFragment.getPresenter().getCurVideo() != null && videoDetailFragment.getPresenter().getCurVideo().isSmartVideo()) {
                    videoDetailFragment.getPresenter().replyToComment(ShowComment.CommentType.SMALL_VIDEO, getCommentText(), 0);
                }else if (videoDetailFragment.getPresenter().getCurVideo() != null && videoDetailFragment.getPresenter().getCurVideo().isLongVideo()) {
                    videoDetailFragment.getPresenter().replyToComment(ShowComment.CommentType.LONG_VIDEO, getCommentText(), 0);
                } else {
                    videoDetailFragment.getPresenter().replyToTarget(getCommentText(), 0);
                }

            }
        });

        commentReplyEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                // The send button takes the active color only for 1 to 500 trimmed characters; 0
                // or 501 gives the grey color.
                if (getCommentText().length() > 0 && getCommentText().length() <= 500) {
                    commentReplySendBtn.setTextColor(0xFF00A1E0);
                } else {
                    commentReplySendBtn.setTextColor(0xFF666666);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });

        // Focus shows the mask and the keyboard and logs a click with the show and video ids when
        // a video is bound; losing focus hides both.
        commentReplyEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    replayMask.setVisibility(View.VISIBLE);
                    showOrHideSoftKeyboard(true);
                    if (mSmartVideoMo != null) {
                        String showId = mSmartVideoMo.showId;
                        String videoId = mSmartVideoMo.id;
                        onUTButtonClick("FilmVideoCommentTextfieldClick", "showId", showId, "videoId", videoId);
                    }
                } else {
                    replayMask.setVisibility(View.GONE);
                    showOrHideSoftKeyboard(false);
                }
            }
        });

        // Clicking the mask moves focus to the recycler view, which takes focus from the edit
        // text, so the focus listener above hides the mask and the keyboard.
        replayMask.setFocusable(true);
        replayMask.setVisibility(View.GONE);
        replayMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoDetailFragment.getRecycleView() != null) {
                    videoDetailFragment.getRecycleView().requestFocus();
                }
                replyCommentTip.setVisibility(View.GONE);
            }
        });
    }

    public void showOrHideSoftKeyboard(boolean isShow) {
        KeyboardUtil.setKeyboardVisible(commentReplyEditText, isShow);
    }

    private void initVideoView() {
        videoContainer = findViewById(R.id.fl_smart_video_container);
        // The controller reports back to this activity through both listener interfaces set below.
        mYoukuVideoController = new SmartVideoNewPlayController(this,4,null);
        mYoukuVideoController.setPlaySelectVideoListener(this);
        mYoukuVideoController.setPlayReportListener(this);
        // The player fills the width and wraps its height; onConfigurationChanged later sets an
        // explicit 16:9 size in portrait.
        FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        videoContainer.addView(mYoukuVideoController.getVideoView(), fp);

        replayMask = findViewById(R.id.reply_mask);

        rootLayout = findViewById(R.id.video_root_layout);
        // The manager keeps this layout and is later given the recycler view in play().
        VideoDetailPlayManager.getInstance().setVerticalVideoLayout(rootLayout);
    }

    public void onEventMainThread(ArticleCommentHolder holder) {
        if (holder.comment != null) {

            commentReplyEditText.setText("");
            if (!TextUtils.isEmpty(holder.comment.getNickName())) {
                commentReplyEditText.setHint("@" + holder.comment.getNickName());
            }

            commentReplyEditText.setTag(holder.comment);
            showOrHideSoftKeyboard(true);

            SimpleDraweeView icon = replyCommentTip.findViewById(R.id.user_icon);
            icon.setUrl(holder.comment.getUserAvatar());

            TextView content = replyCommentTip.findViewById(R.id.content);
            content.setText(holder.comment.content);

            replyCommentTip.setVisibility(View.VISIBLE);
        } else {
            replyCommentTip.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the keyboard only after initComment has found the edit text.
     */
    public void onEventMainThread(ShowKeyboardEvent event) {
        if (commentReplyEditText != null) {
            showOrHideSoftKeyboard(true);
        }
    }

    /**
     * Any nonzero value shows the comment area.
     */
    public void onEventMainThread(IntHolder event) {
        videoListVisibility = event.value;
        // 视频列表可见性为0时隐藏评论区
        commentView.setVisibility(videoListVisibility == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onPause() {
        // When finishing, the pause hook is skipped; finish() has already sent onActivityStop.
        if (!isFinishing()) {
            VideoDetailPlayManager.getInstance().onActivityPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Detaches the report presenter, releases the play manager and unsubscribes from EventBus.
        super.onDestroy();
        videoReportPresenter.detachView(false);
        VideoDetailPlayManager.getInstance().onActivityDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        VideoDetailPlayManager.getInstance().onActivityStop();
    }

    @Override
    public void finish() {
        // Playback is stopped before the optional redirect below.
        VideoDetailPlayManager.getInstance().onActivityStop();
        String backtovideolist = getIntent().getStringExtra("backtovideolist");
        // Matches "true" or "yes" in any case; in either case the smart video list scheme is
        // opened as this activity closes.
        if (!TextUtils.isEmpty(backtovideolist) && (backtovideolist.toLowerCase().equals("true") || backtovideolist.toLowerCase().equals("yes"))) {
            MovieNavigator.canOpenUrl(VideoDetailActivity.this,"tbmovie://taobao.com/smartvideo");
        }
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoDetailPlayManager.getInstance().onActivityResume();
        isFirst = false;
    }

    @Override
    public void clickMoreList() {
        // The dialog needs a non-empty related-video list, and it is shown only if showVideos()
        // reports success.
        if ((videoDetailFragment == null) || (videoDetailFragment.getPresenter() == null) || CollectionUtils.isEmpty(videoDetailFragment.getPresenter().getRelatedVideoList())) {
            return;
        }
        // Created once and reused, so play() can keep it scrolled to the current video.
        if (relatedVideoListDialog == null){
            relatedVideoListDialog = new RelatedVideoListDialog(this, callback);
        }
        if ( relatedVideoListDialog.showVideos(videoDetailFragment.getPresenter().getRelatedVideoList(), mSmartVideoMo == null ? null : mSmartVideoMo.id)) {
            relatedVideoListDialog.show();
        }

    }

    @Override
    public boolean hasNext() {
        // Next is available only through the presenter; without one, the answer is false.
        if ((videoDetailFragment == null) || (videoDetailFragment.getPresenter() == null)) {
            return false;
        }

        return videoDetailFragment.getPresenter().hasNextVideo();
    }

    @Override
    public boolean hasLast() {
        // Backward navigation is not offered; playLast also returns false.
        return false;
    }

    @Override
    public boolean playNext() {
        // The presenter's result is returned as is; false also shows a no-more toast.
        if ((videoDetailFragment == null) || (videoDetailFragment.getPresenter() == null)) {
            return false;
        }
        boolean hasNext = videoDetailFragment.getPresenter().playNextVideo();
        if (!hasNext) {
            ToastHelper.showToast(0, "没有更多啦", false);
            isClickPlayNext = false;
        } else {
            isClickPlayNext = false;
        }
        return hasNext;
    }

    @Override
    public boolean playLast() {
        return false;
    }

    @Override
    public void onCompleteVideo() {
        // Auto-advance happens only on Wi-Fi: the fragment's progress is reset to 0, 0 and
        // doPlayControl decides whether to play the next video.
        if (videoDetailFragment != null && NetWorkHelper.isWifi()) {
            videoDetailFragment.onUpdatePlayProgress(0, 0);
            doPlayControl();
        }
    }

    @Override
    public void onStartPreloadVideo(SmartVideoMo smartVideoMo) {
        // Preloads up to two videos after the given one in the related list, found by indexOf.
        // Example: with 5 videos and the given one at index 2, indexes 3 and 4 are queued; at
        // index 3 only 4; at index 4, or when it is not in the list, nothing.
        if (smartVideoMo != null && videoDetailFragment != null && videoDetailFragment.getPresenter() != null && !CollectionUtils.isEmpty(videoDetailFragment.getPresenter().getRelatedVideoList())){
            List<SmartVideoMo> smartVideoMos = videoDetailFragment.getPresenter().getRelatedVideoList();
            int index =  smartVideoMos.indexOf(smartVideoMo);
            int totalSize = smartVideoMos.size();
            if (index >= 0 && index < totalSize - 1){
                ArrayList<String> urls = new ArrayList<>();
                if (index < totalSize - 1){
                    SmartVideoMo videoMo = smartVideoMos.get(index + 1);
                    // URLs come from VideoConfigCache and empty ones are skipped, so the list
                    // passed to preDownload can be empty.
                    String localPath = VideoConfigCache.getInstance().getVideoUrl(videoMo);
                    if (!TextUtils.isEmpty(localPath)){
                        urls.add(localPath);
                    }
                }

                if (index < totalSize - 2){
                    SmartVideoMo videoMo = smartVideoMos.get(index + 2);
                    String localPath = VideoConfigCache.getInstance().getVideoUrl(videoMo);
                    if (!TextUtils.isEmpty(localPath)){
                        urls.add(localPath);
                    }
                }
                VideoPreloadManager.getInstance().preDownload(urls);
            }

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In portrait the player is forced to full screen width at 16:9; for example, a width of
        // 1080 gives 1080 * 9 / 16 = 607 by integer division.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            //强制修改播放器宽高为标准。
            if (mYoukuVideoController != null && mYoukuVideoController.getVideoView() != null){
                ViewGroup.LayoutParams layoutParams = mYoukuVideoController.getVideoView().getLayoutParams();
                layoutParams.width = DensityUtil.getScreenWidth();
                layoutParams.height = layoutParams.width * 9 / 16;
                mYoukuVideoController.getVideoView().setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * The offline view is shown only while no video is bound; once one is, the call does nothing.
     */
    public void showOffline() {
        if (mSmartVideoMo != null) {
            return;
        }

        ImmersionStatusBar.setStatusBarDark(this,true);
        findViewById(R.id.fl_offline).setVisibility(View.VISIBLE);

    }

    @Override
    public void onReportPlay(ReportPlayMo reportPlayMo, SmartVideoMo mSmartVideoMo) {
        // Reports are sent only once a video is bound, and relatedType comes from that bound
        // video, not from the argument.
        if (this.mSmartVideoMo == null) {
            return;
        }
        reportPlayMo.videoIndex = 0;
        reportPlayMo.page = 4;
        if (regionExtService == null) {
            regionExtService = new RegionExtServiceImpl();
        }
        // City code comes from the user's region through the lazily created service.
        reportPlayMo.cityCode = regionExtService.getUserRegion().cityCode;
        reportPlayMo.relatedType = this.mSmartVideoMo.relatedType;
        videoReportPresenter.reportPlay(reportPlayMo);
    }

    @Override
    public void onUT(IVideoUType videoUType) {
        // A null event is ignored; otherwise its name and args become a button-click event.
        if (videoUType == null){
            return;
        }
        onUTButtonClick(videoUType.getName(),videoUType.getArgs());
    }

    @Override
    public void onReportVideo(ReportVideoUtils.VideoReportData reportData,
                              SmartVideoMo smartVideoMo) {
        // Fills the page fields with fixed values and the spm values saved for this page, then
        // reports under this page's UT name.
        if (this.mSmartVideoMo == null || null == reportData) {
            return;
        }
        reportData.pageName = "4";
        reportData.subPage = "";
        reportData.videoTheme = "";
        reportData.spmUrl = querySavedPageProperty("spm");
            reportData.spmCnt = querySavedPageProperty("spm-cnt");

        ReportVideoUtils.reportVideoPlay(reportData, getUTPageName());
    }


}
