/*
 * Overlays a long-video player with a tip bar and two child layers, a try-see layer and a
 * VIP/error layer, which the constructor builds and attachToParent places inside this layer's
 * inflated view. bindData passes the same video model to both children, and full-screen and UI
 * state callbacks reach them after this layer has adjusted its own tip bar. When first loading
 * ends, the tip text and visibility come from the payment, rights, trial-time and VIP flags. On
 * play completion, updateLayersForVideo decides which child to show. Most callbacks do nothing
 * unless checkIsActive() passes, and the tip views exist only after getCurrentView() has inflated
 * the layout.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.video.model.LongVideoUType;

import unnamed.ActivityOrientationUtil;
import unnamed.CodeTextFormatter;
import unnamed.DensityUtil4;
import unnamed.LongVideoTrySeeLayer;
import unnamed.YoukuErrorLayer;
import unnamed.YoukuLoginCookies;

public class LongVideoLayer extends BaseLayer {

    /**
     * Text inside the tip bar; findView hides it, and only onFirstLoadingEnd makes it visible
     * again.
     */
    private TextView tryTipDescribe;
    /**
     * Tip bar container; onFullScreen switches its height between 40dp and 28dp.
     */
    private View tryTipView;

    /**
     * The constructor creates both child layers once, so they stay non-null for the life of this
     * object.
     */
    private LongVideoTrySeeLayer trySeeLayer;
    private YoukuErrorLayer vipLayer;
    /**
     * Last model passed to bindData; onUIStateChange reads it for the tip bar's visibility, while
     * onFirstLoadingEnd reads the controller's data instead.
     */
    private SmartVideoMo videoData;

    public LongVideoLayer(Context context, BaseYoukuViewController videoController) {
        super(context, videoController);
        trySeeLayer = new LongVideoTrySeeLayer(context, videoController);
        vipLayer = new YoukuErrorLayer(context, videoController);
    }

    @Override
    public View getCurrentView() {
        // The layout is inflated once and cached; later calls return the same view, so findView
        // runs only once.
        if (mCurrentView != null) {
            return mCurrentView;
        }
        // Inflated with a null parent; attachToParent later casts this root to FrameLayout to host
        // the child layers.
        mCurrentView = LayoutInflater.from(mContext).inflate(R.layout.video_play_long_video_layer, null);
        mCurrentView.setVisibility(View.VISIBLE);
        findView();
        return mCurrentView;
    }

    private void findView() {
        tryTipView = mCurrentView.findViewById(R.id.long_video_try_tip);
        tryTipDescribe = mCurrentView.findViewById(R.id.try_see_tip_describe);
        tryTipDescribe.setVisibility(View.GONE);
    }

    @Override
    public void bindData(SmartVideoMo videoData) {
        this.videoData = videoData;
        // Both children get the same model, so their own show and hide decisions see the same
        // rights and trial flags.
        trySeeLayer.bindData(videoData);
        vipLayer.bindData(videoData);
    }

    @Override
    public void onFullScreen(boolean isFullScreen) {
        // The base class is updated before the active check, so it tracks the mode even while this
        // layer is inactive.
        super.onFullScreen(isFullScreen);
        if (!checkIsActive()) {
            return;
        }
        trySeeLayer.onFullScreen(isFullScreen);
        vipLayer.onFullScreen(isFullScreen);
        // Full screen gives a 40dp bar with 15sp text; otherwise the bar is 28dp with 12sp text
        // (setTextSize uses sp units).
        if (isFullScreen){
            ViewGroup.LayoutParams layoutParams = tryTipView.getLayoutParams();
            layoutParams.height = DensityUtil4.dp2px(40.0f);
            tryTipView.setLayoutParams(layoutParams);
            tryTipDescribe.setTextSize(15.0f);
        }else{
            ViewGroup.LayoutParams layoutParams = tryTipView.getLayoutParams();
            layoutParams.height = DensityUtil4.dp2px(28.0f);
            tryTipView.setLayoutParams(layoutParams);
            tryTipDescribe.setTextSize(12.0f);
        }
    }

    @Override
    public void onUIStateChange(NewUIState currentState, NewUIState newUIState) {
        if (!checkIsActive()) {
            return;
        }
        // Decisions use the first state argument; after the switch, both arguments go unchanged to
        // the children.
        switch (currentState) {
            case STATE_NON:
                tryTipView.setVisibility(View.GONE);
                break;
            case STATE_FIRST_LOADING_START:
                tryTipView.setVisibility(View.GONE);
                break;
            case STATE_FIRST_LOADING_END:
                // Sets the tip text first; the branches below only decide whether the bar is
                // visible.
                onFirstLoadingEnd();
                if (this.videoData != null) {
                    // Without the right the bar stays shown; with the right on a youkuVod video it
                    // shows for 3000 ms and then hides; in every other case it is hidden.
                    if (this.videoData.isShouldPayLongVideo()) {
                        if (!this.videoData.hasRight) {
                            tryTipView.setVisibility(View.VISIBLE);
                        } else if (this.videoData.hasRight && videoData.youkuVod) {
                            tryTipView.setVisibility(View.VISIBLE);
                            tryTipView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The delayed task runs after 3 seconds on the view's message
                                    // queue and re-checks the field before hiding.
                                    if (tryTipView != null) {
                                        tryTipView.setVisibility(View.GONE);
                                    }
                                }
                            }, 3000);
                        } else {
                            tryTipView.setVisibility(View.GONE);
                        }
                    } else {
                        tryTipView.setVisibility(View.GONE);
                    }
                } else {
                    tryTipView.setVisibility(View.GONE);
                }
                break;
            case STATE_NO_WIFI:
            case STATE_ERROR:
                tryTipView.setVisibility(View.GONE);
                break;
            case STATE_PLAY_COMPLETE:
                tryTipView.setVisibility(View.GONE);
                // After playback ends, re-evaluates which child layer to show, treating the video
                // as a normal one.
                updateLayersForVideo(true);
                break;
            default:
                break;
        }
        // Children are notified even when the switch took no action, the VIP layer first.
        vipLayer.onUIStateChange(currentState, newUIState);
        trySeeLayer.onUIStateChange(currentState, newUIState);
    }

    private void onFirstLoadingEnd() {
        SmartVideoMo data = mVideoController.getData();
        if (data != null) {
            if (data.isShouldPayLongVideo()) {
                if (!data.hasRight) {
                    // The text view appears and a VideoPayTipShow report is sent whenever the
                    // video needs payment and the user lacks the right, even if no branch below
                    // sets a text.
                    tryTipDescribe.setVisibility(View.VISIBLE);
                    onUT(LongVideoUType.VideoPayTipShow);
                    if (data.isYoukuPayLongVideo()) {
                        // With a positive trial time, a non-empty trialTip wins and is joined to
                        // vipTip by a comma for VIP users; otherwise the formatted minutes are
                        // used, with the VIP-right suffix when a VIP user's realPrice differs from
                        // price.
                        if (data.tryTime > 0) {
                            if (!TextUtils.isEmpty(data.trialTip)) {
                                if (data.youkuVip && !TextUtils.isEmpty(data.vipTip)) {
                                    CodeTextFormatter.appendAndSetText(new StringBuilder().append(data.trialTip).append(","), data.vipTip, tryTipDescribe);
                                } else {
                                    tryTipDescribe.setText(data.trialTip);
                                }
                            } else {
                                boolean isVipDiscount = (data.realPrice != data.price && data.youkuVip);
                                String tryText = isVipDiscount ? formatTryTime(data.tryTime) + mContext.getResources()
                                    .getString(R.string.video_has_youku_vip_right) : formatTryTime(data.tryTime);
                                tryTipDescribe.setText(tryText);
                            }
                        }
                    }
                    // A PPUrl video overwrites any text set above: minutes for youkuVod, otherwise
                    // the generic try-see tip plus a suffix built from the data.
                    if (data.isPPUrlLongVideo()) {
                        String tryTime;
                        if (data.youkuVod) {
                            tryTime = formatTryTime(data.tryTime);
                        } else {
                            tryTime = mContext.getResources().getString(R.string.video_try_see_tip) + ActivityOrientationUtil
                                .buildTipSuffix(mContext, data);
                        }
                        tryTipDescribe.setText(tryTime);
                    }
                } else if (data.hasRight && data.youkuVod) {
                    tryTipDescribe.setText(mContext.getResources().getString(R.string.video_has_right_tip));
                    tryTipDescribe.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void onUT(LongVideoUType type) {
        // Skips the report without error when there is no controller or no listener.
        if (mVideoController != null && mVideoController.getPlayReportListener() != null) {
            mVideoController.getPlayReportListener().onUT(type);
        }
    }

    /**
     * Converts seconds to whole minutes by integer division, for example 150 gives "2" and 59
     * gives "0", then formats that into the video_try_time string.
     */
    private String formatTryTime(int tryTime) {
        String min = tryTime / 60 + "";
        return String.format(mContext.getResources().getString(R.string.video_try_time), min);
    }

    /**
     * Hides the active children and the tip bar; does nothing while this layer is inactive.
     */
    public void hideLayers() {
        if (!checkIsActive()) {
            return;
        }
        if (trySeeLayer != null && trySeeLayer.checkIsActive()) {
            trySeeLayer.onHide();
        }
        if (vipLayer != null && vipLayer.checkIsActive()) {
            vipLayer.onHide();
        }
        tryTipView.setVisibility(View.GONE);
    }

    /*
        更新需要展示的layer，
        传入的参数表示当前的预览视频是否是需要试看
        返回值表示展示的layer里是否有
        （即有需要展示的layer）
     */
    public boolean updateLayersForVideo(boolean isNormalVideo) {
        // Returns false when inactive, when there is no data, or when the video is not a Youku
        // long video; otherwise it may show a child and then returns isAnyLayerVisible.
        if (!checkIsActive()) {
            return false;
        }
        SmartVideoMo videoMo = mVideoController.getData();
        if (videoMo != null) {
            if (videoMo.isYoukuLongVideo()) {
                // The VIP layer wins for a youkuVod video bound to Youku without a valid gck, when
                // the call is for a normal video or the user has the right; the condition reduces
                // to isNormalVideo || hasRight.
                if (videoMo.youkuVod && videoMo.bindYouku && !YoukuLoginCookies.hasValidGck() && (
                    isNormalVideo
                        || (!isNormalVideo
                        && videoMo.hasRight))) {
                    vipLayer.onShow();
                    trySeeLayer.onHide();
                } else if (videoMo.isTrialVideo()) {
                    vipLayer.onHide();
                    //优酷锁区不提供试看按钮
                    if (videoMo.isYKNoTrySeePayVideo()) {
                        this.trySeeLayer.updateTrySeeState(true, true);
                    } else if (isNormalVideo) {
                        this.trySeeLayer.setVisible(true);
                    }
                }
                // If neither branch matched, the children stay as they were, and the result
                // reflects their current visibility.
                return isAnyLayerVisible();
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * 检查所有 layer，先检查是否 active，如果是，则再检查其是否可见
     */
    public boolean isAnyLayerVisible() {
        if (!checkIsActive()) {
            return false;
        }

        // Try-see is checked before VIP; the order only decides which check short-circuits, not
        // the result.
        if (trySeeLayer != null && trySeeLayer.checkIsActive() && trySeeLayer.isLayerVisible()) {
            return true;
        }

        if (vipLayer != null && vipLayer.checkIsActive() && vipLayer.isLayerVisible()) {
            return true;
        }

        return false;
    }

    @Override
    public void attachToParent(FrameLayout parent) {
        super.attachToParent(parent);
        // Children go inside this layer's own view, so they move and hide with it; the cast needs
        // the inflated root to be a FrameLayout.
        trySeeLayer.attachToParent((FrameLayout)mCurrentView);
        vipLayer.attachToParent((FrameLayout)mCurrentView);
    }

    @Override
    public void onDestroy() {
        // Delegates the whole teardown to the base class.
        super.onDestroy();
    }
}
