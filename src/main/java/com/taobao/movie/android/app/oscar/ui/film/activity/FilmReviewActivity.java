/*
 * Shows a bottom-sliding popup that asks the user to rate a show and then hands them to the full
 * comment editor. The static start method checks the CommentGuide and launches the activity;
 * onCreate binds views and fills them from the guide; the rating bar's listener updates the score
 * and, once a slide ends, schedules a jump to the editor. Closing by button or back marks the show
 * as cancelled in MovieCacheSet and bumps a shared cancel counter, which a completed edit resets.
 * A static flag keeps a second popup from starting while one is open, and each method first lets
 * an ISurgeon handler take the call if it supports that method's key.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.pictures.cornerstone.common.PicBusinessType;
import com.alibaba.pictures.cornerstone.protocol.ILoginManager;
import com.alibaba.pictures.cornerstone.protocol.INavigator;
import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.home.popup.util.CommentGuideHelper;
import com.taobao.movie.android.app.oscar.ui.widget.MovieRatingBar;
import com.taobao.movie.android.common.minuscampaign.PopupBaseActivity;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView;
import com.taobao.movie.android.commonui.widget.richtext.RichTextView;
import com.taobao.movie.android.integration.oscar.model.CommentGuide;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.MovieCacheSet;

import java.io.Serializable;
import java.util.Map;
import java.util.Properties;

import unnamed.CommentCancelCounter;
import unnamed.TrackLogger;
import unnamed.FeatureToggle;
import unnamed.AppEntry;
import unnamed.UtClickHelper;
import unnamed.UiUtils;
import com.taobao.movie.android.app.oscar.ui.film.FilmCommentScoreUtil;
import unnamed.UtTracker;
import unnamed.Logger4;
import unnamed.LoginManagerProxy;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;

public class FilmReviewActivity extends PopupBaseActivity {

    /**
     * Checked at the top of every method; when InstrumentAPI.support reports a handler for the
     * method's key, that handler runs instead of the body and its result is returned.
     */
    private static transient ISurgeon $surgeonFlag;
    private static final String COMMENT_GUIDE_MODEL = "comment_guide_model";
    /**
     * Middle part of the per-user, per-show cache key written when the popup is dismissed, for
     * example "<userId>_comment_guide_canceled_<showId>".
     */
    public static final String SHOW_CANCELED_BY_USER = "comment_guide_canceled";
    public static final String TAG = "commentGuide";
    /**
     * Shared across instances: set in onCreate once a guide is present and cleared in finish, so
     * start refuses to launch while it is true.
     */
    private static boolean isActivityStart;

    private IconFontTextView btnClose;
    private TextView guideText;
    private TextView score;
    private RichTextView scoreText;
    private MovieRatingBar ratingBar;
    private SafeLottieAnimationView ratingBarAnim;
    private RelativeLayout dialogZone;
    private LinearLayout llScoreZone;
    private LinearLayout llNoScoreZone;
    private MoImageView poster;
    private TextView tvShowName;

    private CommentGuide commentGuide;
    private MovieCacheSet movieCacheSet;
    /**
     * Records that FeatureToggle.enable ran, so onDestroy disables it only after a matching
     * enable; onCreate can return early before enabling.
     */
    private boolean toggleEnabled;

    /**
     * Score on a 0–10 scale from the rating bar; stays -1 until the user rates, and that value is
     * what the built comment carries as remark.
     */
    private int currentStar = -1;

    /**
     * Held as one instance so removeCallbacks can cancel the exact runnable posted earlier.
     */
    private final Runnable editRunnable = this::onEditClick;


    private String getCurrentMixUserId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            return (java.lang.String) iSurgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return LoginManagerProxy.instance.getMixUserId(PicBusinessType.TPP);
    }


    private String getMyAvatar() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            return (java.lang.String) iSurgeon.surgeon$dispatch("9", new Object[]{this});
        }
        // A missing head icon becomes an empty string, so the comment never carries a null avatar.
        String headIcon = LoginManagerProxy.instance.getExtraInfoByKey(ILoginManager.UserInfoKey.HeadIcon);
        if (headIcon == null) {
            headIcon = "";
        }
        return headIcon;
    }

    /**
     * 返回用户昵称
     *
     * @return 返回用户昵称
     */
    private String getMyNickName() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            return (java.lang.String) iSurgeon.surgeon$dispatch("8", new Object[]{this});
        }
        LoginManagerProxy loginManager = LoginManagerProxy.instance;
        // Logged-out users get an empty nickname rather than a lookup.
        if (!loginManager.isLogin()) {
            return "";
        }
        String nickName = loginManager.getUserName(ILoginManager.UserNameType.NICK);
        // Prefers the NICK name and falls back to DISPLAY_NICK when it is null or empty.
        return !TextUtils.isEmpty(nickName) ? nickName : loginManager.getUserName(ILoginManager.UserNameType.DISPLAY_NICK);
    }

    /**
     * 生成一个初始化的mo对象
     */
    private ShowComment getShowComment() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            return (com.taobao.movie.android.model.comment.ShowComment) iSurgeon.surgeon$dispatch("6", new Object[]{this});
        }
        // Builds the comment handed to the editor from the guide's show data, the current user's
        // identity and currentStar, with counts and reply data zeroed.
        ShowComment showComment = new ShowComment();
        showComment.type = ShowComment.CommentType.SHOW.getName();
        showComment.id = commentGuide.commentId;
        showComment.showName = commentGuide.showName;
        showComment.showId = commentGuide.showId;
        showComment.showUrl = commentGuide.backgroundPicture;
        showComment.subject = "";
        showComment.content = commentGuide.content;
        showComment.mixUserId = getCurrentMixUserId();
        showComment.nickName = getMyNickName();
        showComment.remark = currentStar;
        showComment.avatar = getMyAvatar();
        showComment.isFavor = false;
        showComment.replyCount = 0;
        showComment.platform = 4;
        // TimeSyncer.h.i() is divided by 1000, so a reading of 1700000000123 becomes 1700000000,
        // the time in whole seconds.
        showComment.commentTime = TimeSyncer.h.i() / 1000;
        showComment.favorCount = 0;
        showComment.wantStatus = 2;
        showComment.replies = null;

        // 补充用户身份标签
        UserProfile userProfile = UserProfileWrapper.getInstance().getUserProfile();
        // userTag is only filled when a profile is available; otherwise it keeps ShowComment's
        // default.
        if (userProfile != null) {
            showComment.userTag = userProfile.getUserTag(commentGuide.showId);
        }
        return showComment;
    }

    /**
     * 跳转到评价编辑页
     */
    private void gotoFilmEdit() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            iSurgeon.surgeon$dispatch("10", new Object[]{this});
            return;
        }
        // Without a guide there is nothing to edit, so the popup just closes.
        if (commentGuide == null) {
            finish();
            return;
        }
        UtTracker.instance.click().setControlName("CommentGuidEdit").setSpm("CommentGuidEdit.0").build().
                putArg("show_id", commentGuide.showId).send();

        // Going on to edit counts as engagement, so the dismissal counter that userFinishView and
        // onBackPressed increase starts over from zero.
        CommentCancelCounter.getInstance().resetCancelCount();//关闭次数置零
        //准备参数
        Bundle params = new Bundle();
        params.putString("KEY_FROM", "FilmReviewActivity");
        params.putString("showid", commentGuide.showId);
        params.putString("showname", commentGuide.showName);
        params.putString("KEY_COMMENT_POSTER_URL", commentGuide.backgroundPicture);
        // Tags the editor's entry source with TAG, "commentGuide".
        params.putString("KEY_FILM_COMMENT_FROM", TAG);//放入value为commentGuide, 表示从评论引导进入

        // The comment's remark is also passed on its own as "remark", so the editor gets the
        // chosen score, or -1 if none.
        ShowComment showComment = getShowComment();
        params.putSerializable("KEY_COMMENT_MO", showComment);
        if (showComment != null) {
            params.putSerializable("remark", showComment.remark);
        }

        //传参数，跳转编辑活动
        AppEntry.getSession()
                .from(this)
                .withAction("showcommentdetail", INavigator.ActionBizType.TPP)
                .withParams(params)
                .toPage(null);
        // finish also drops any still-pending editRunnable and clears isActivityStart.
        finish();
        overridePendingTransition(R.anim.slide_in_from_bottom_tpp, R.anim.slide_out_to_bottom_tpp);
    }

    private void initData() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // Each view keeps its layout default when the matching guide field is empty; start already
        // requires poster, showName and guideDesc, so normally all three are set.
        if (!TextUtils.isEmpty(commentGuide.poster)) {
            poster.setUrl(commentGuide.poster);
        }

        if (!TextUtils.isEmpty(commentGuide.showName)) {
            tvShowName.setText(commentGuide.showName);
        }

        if (!TextUtils.isEmpty(commentGuide.guideDesc)) {
            guideText.setText(commentGuide.guideDesc);
        }

        //初始化时隐藏评分区
        llNoScoreZone.setVisibility(View.VISIBLE);
        llScoreZone.setVisibility(View.GONE);

        UtTracker.instance.expose(btnClose).setExposeName("CommentGuidClose").setExposeSpm("comment_guid.close")
                .putExposeArg("show_id", commentGuide.showId).commit();
        btnClose.setOnClickListener(this::onCloseClick);

        ratingBar.setRatingChangeListener(this::onRatingChanged);
    }

    private void initView() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "14")) {
            iSurgeon.surgeon$dispatch("14", new Object[]{this});
            return;
        }
        dialogZone = findViewById(R.id.dialog_zone);
        btnClose = findViewById(R.id.btn_close);

        poster = findViewById(R.id.poster);
        tvShowName = findViewById(R.id.show_name);

        score = findViewById(R.id.score);
        scoreText = findViewById(R.id.score_text);
        ratingBar = findViewById(R.id.rating_bar);
        ratingBarAnim = findViewById(R.id.rating_bar_anim);

        guideText = findViewById(R.id.guide_desc);

        llScoreZone = findViewById(R.id.score_zone);
        llNoScoreZone = findViewById(R.id.no_score_zone);

        // Must run after dialogZone is bound above, since responsiveLayout reads its layout
        // params.
        responsiveLayout(getUsageScreenWidth());//按可用屏幕宽度设置弹层宽度
    }

    private void onCloseClick(View v) {
        userFinishView();
    }

    private void runRatingBarAnim() {
        // Runs 600 ms after posting, so the activity may already be gone by then.
        if (!UiUtils.isActivityAlive(this)) {
            return;
        }
        // Cancelling first restarts the animation from the beginning when a new high score arrives
        // mid-play.
        if (ratingBarAnim.isAnimating()) {
            ratingBarAnim.cancelAnimation();
        }
        ratingBarAnim.setAnimation("rating_bar_anim.json");
        ratingBarAnim.playAnimation();
    }

    private void onEditClick() {
        gotoFilmEdit();
    }

    private void onRatingChanged(float step, boolean slideFinish) {
        // A step of zero or less means the bar was cleared, so the unrated zone returns and
        // nothing is scheduled.
        if (step <= 0) {
            //归零，隐藏评分
            llNoScoreZone.setVisibility(View.VISIBLE);
            llScoreZone.setVisibility(View.GONE);
            return;
        }

        if (slideFinish) {
            // The celebration animation runs only when a slide ends at 4.5 steps or more, 600 ms
            // later.
            if (step >= 4.5f) {
                ratingBar.postDelayed(this::runRatingBarAnim, 600);
            }
        }
        //显示评分
        llNoScoreZone.setVisibility(View.GONE);
        llScoreZone.setVisibility(View.VISIBLE);
        // Steps are half-stars out of 5, doubled to a 0–10 score: step 3.5 gives 7, step 5 gives
        // 10.
        currentStar = (int) (step * 2);
        score.setText(String.valueOf(currentStar));
        scoreText.setText(FilmCommentScoreUtil.getEvaluationText(currentStar));

        //滑动结束时，延迟跳转编辑页并埋点
        if (slideFinish) {
            // A full 5-step rating waits 2500 ms so the animation can play; any other finished
            // rating waits 1300 ms.
            final long delayMillis = step == 5 ?
                    (long) (2000 + 500) :
                    (long) (800 + 500);
            // Removing first leaves at most one pending jump, so repeated slides restart the delay
            // instead of opening the editor twice.
            ratingBar.removeCallbacks(editRunnable);
            ratingBar.postDelayed(editRunnable, delayMillis);

            // When isPopupVailid is false the rank click is sent directly; otherwise the base
            // class's confirmBtnUt reports it.
            if (!isPopupVailid()) {
                UtTracker.instance.click().setControlName("CommentGuidRank").setSpm("comment_guid.starclk").build().
                        putArg("show_id", commentGuide.showId).send();
            } else {
                confirmBtnUt(null, true);
            }
        }
    }

    private void onExposeTrack() {
        UtTracker.instance.expose(tvShowName).setExposeName("CommentGuidExpose").setExposeSpm("comment_guid.totalexp")
                .putExposeArg("show_id", commentGuide.showId).commit();
    }

    /**
     * 尝试启动评分单弹框，参数符合要求则真正启动，否则不启动，
     * isActivityStart互斥成功，则真正启动
     */
    public static boolean start(Activity activity, CommentGuide commentGuide, Map<String, JSONObject> popupAction) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{activity, commentGuide, popupAction})).booleanValue();
        } else {
            // Refuses when the activity or guide is null or another popup is already open, and
            // also requires guideDesc, poster and showName to be non-empty.
            if (activity != null && commentGuide != null && !isActivityStart) {
                if (!TextUtils.isEmpty(commentGuide.guideDesc) &&
                        !TextUtils.isEmpty(commentGuide.poster) &&
                        !TextUtils.isEmpty(commentGuide.showName)) {
                    Intent intent = new Intent(activity, FilmReviewActivity.class);
                    intent.putExtra(COMMENT_GUIDE_MODEL, commentGuide);
                    // The map is only attached when its runtime type is Serializable, since Intent
                    // extras need that.
                    if (popupAction != null && popupAction instanceof Serializable) {
                        intent.putExtra("popupAction", (Serializable) popupAction);
                    }
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in_from_bottom_tpp, R.anim.alpha_out);
                    return true;
                }
                // Reached only when the guide exists but one of the three display fields is empty.
                Logger4.e("FilmReviewActivity", "部分数据为空");
            }
            return false;
        }
    }

    private void userFinishView() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            iSurgeon.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        // Stores "true" under the per-user, per-show key so this show is marked as dismissed;
        // skipped when showId is empty.
        if (commentGuide != null && !TextUtils.isEmpty(commentGuide.showId)) {
            String userId = LoginManagerProxy.instance.getUserId();
            String key = userId + "_" + SHOW_CANCELED_BY_USER + "_" + commentGuide.showId;
            movieCacheSet.put(key, "true");
        }
        //关闭弹层时，计数器加一
        CommentCancelCounter.getInstance().increaseCancelCount();

        if (!isPopupVailid()) {
            UtClickHelper.buildClickCat(UtTracker.instance, "CommentGuidClose", "comment_guid.close")
                    .putArg("show_id", commentGuide.showId).send();
        } else {
            closeBtnUt(null);
        }

        // From the second dismissal on, an extra "close forever" click event is sent as well.
        if (CommentCancelCounter.getInstance().getCancelCount() >= 2) {
            UtClickHelper.buildClickCat(UtTracker.instance, "CommentGuidCloseForever", "comment_guid.close")
                    .putArg("show_id", commentGuide.showId).send();
        }
        finish();
    }

    @Override
    public void finish() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "17")) {
            iSurgeon.surgeon$dispatch("17", new Object[]{this});
            return;
        }
        // ratingBar is still null when onCreate finishes early because the intent had no guide.
        if (ratingBar != null) {
            ratingBar.removeCallbacks(editRunnable);
        }
        super.finish();
        overridePendingTransition(R.anim.slide_in_from_bottom_tpp, R.anim.alpha_out);
        // Cleared after the superclass finish so a new popup can be started from now on.
        isActivityStart = false;//释放互斥锁
    }


    @Override
    public Properties getProperties() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            return (java.util.Properties) iSurgeon.surgeon$dispatch("13", new Object[]{this});
        }
        // Tracking properties carry the show id and a fixed type "0" when a guide exists,
        // otherwise the base class's properties.
        if (commentGuide != null) {
            Properties properties = new Properties();
            TrackLogger.putPropertyIfNotEmpty(properties, "show_id", commentGuide.showId);
            TrackLogger.putPropertyIfNotEmpty(properties, "type", "0");
            return properties;
        }
        return super.getProperties();
    }

    /**
     * 用户返回时，视为关闭评分单
     */
    @Override
    public void onBackPressed() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            iSurgeon.surgeon$dispatch("12", new Object[]{this});
            return;
        }
        // Back press is treated like the close button: same cache mark, counter bump and tracking,
        // then the superclass's back handling instead of a direct finish.
        if (commentGuide != null && !TextUtils.isEmpty(commentGuide.showId)) {
            String userId = LoginManagerProxy.instance.getUserId();
            String key = userId + "_" + SHOW_CANCELED_BY_USER + "_" + commentGuide.showId;
            movieCacheSet.put(key, "true");
        }
        //关闭弹层时，计数器加一
        CommentCancelCounter.getInstance().increaseCancelCount();

        if (!isPopupVailid()) {
            UtClickHelper.buildClickCat(UtTracker.instance, "CommentGuidClose", "comment_guid.close")
                    .putArg("show_id", commentGuide.showId).send();
        } else {
            closeBtnUt(null);
        }
        if (CommentCancelCounter.getInstance().getCancelCount() >= 2) {
            UtClickHelper.buildClickCat(UtTracker.instance, "CommentGuidCloseForever", "comment_guid.close")
                    .putArg("show_id", commentGuide.showId).send();
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.film_review_activity);
        // The tracking page name depends on whether the base class reports a valid popup context.
        if (isPopupVailid()) {
            setUTPageName("Page_MVHomePage");
        } else {
            setUTPageName("Page_MVFilmCommentEdit");
        }
        startExpoTrack(this);
        // The guide arrives as a Serializable extra put there by start; without it the activity
        // closes at once.
        commentGuide = (CommentGuide) getIntent().getSerializableExtra(COMMENT_GUIDE_MODEL);
        if (commentGuide == null) {
            finish();
            return;
        }
        // Set only after the guide check so a failed launch never holds the flag.
        isActivityStart = true;//同一时间只弹一个窗
        movieCacheSet = MovieCacheSet.getDefault();
        // initView binds the views that initData then fills, so the two must run in this order.
        initView();
        initData();
        FeatureToggle.enable();
        toggleEnabled = true;
        // Posting defers the exposure event until tvShowName has been laid out.
        if (!isPopupVailid()) {
            tvShowName.post(this::onExposeTrack); //曝光埋点
        } else {
            itemPopupUt(dialogZone, null);
        }
    }

    @Override
    protected void onDestroy() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "16")) {
            iSurgeon.surgeon$dispatch("16", new Object[]{this});
            return;
        }
        super.onDestroy();
        // Disables only if onCreate reached the enable call, then clears the flag so it cannot run
        // twice.
        if (toggleEnabled) {
            FeatureToggle.disable();
            toggleEnabled = false;
        }
        // Tells CommentGuideHelper the popup is gone, whichever way it closed.
        CommentGuideHelper.Companion.getInstance().popupNotify(Boolean.TRUE);
    }

    /**
     * 切到后台时停止当前的动画
     */
    @Override
    protected void onPause() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        super.onPause();
        // Stops the rating animation when the screen leaves the foreground.
        ratingBarAnim.cancelAnimation();
    }

    @Override
    protected void onResume() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        super.onResume();
        // Replays the rating bar's entry animation each time the popup comes back to the
        // foreground.
        ratingBar.runEnterAnim();
    }

    /**
     * 按传入的宽度设置弹层宽度
     */
    @Override
    public void responsiveLayout(int filmListScreenWidth) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "15")) {
            iSurgeon.surgeon$dispatch("15", new Object[]{this, Integer.valueOf(filmListScreenWidth)});
            return;
        }
        // The cast requires dialogZone's parent in film_review_activity to be a LinearLayout; the
        // passed width replaces its layout width.
        LinearLayout.LayoutParams dialogZoneParams = (LinearLayout.LayoutParams) dialogZone.getLayoutParams();
        dialogZoneParams.width = filmListScreenWidth;
        dialogZone.setLayoutParams(dialogZoneParams);
    }
}
