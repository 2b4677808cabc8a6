/*
 * Shows a one-line hint about a video definition switch: a "switching" message while the switch is
 * pending and a success or failure message once it ends, each later cleared by a delayed hide
 * task. The view starts as a ViewStub and is inflated on the first onShow. switchPending and
 * switchDone track progress, and the parent reads them to decide whether the hint shows in
 * immersive mode. Player UI state changes settle a pending switch. Error and no-Wi-Fi states count
 * as failure, and the end of first loading counts as success. A success passes the target tag to
 * the registered listener.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.utils.VideoMoUtil;

import unnamed.DensityUtil4;
import unnamed.StringJoiner;

public class ResolutionResultLayer extends BaseLayer {
    private ViewStub resultStub;
    private boolean switchPending = false;
    private boolean switchDone = false;
    /**
     * Tag of the requested definition; reset to empty once a result has been shown.
     */
    private String targetDefinition = "";
    private BottomLayer.IBottomDefinitionTagChangeListener definitionTagListener;
    private TextView resultText;
    /**
     * Until the stub is inflated, onHide does nothing and onDefinitionSwitchResult shows no
     * message.
     */
    private boolean viewInflated = false;
    /**
     * Display label derived from targetDefinition in onShow; the result message reads it and then
     * clears it.
     */
    private String resolvedDefinition = "";

    // Clears the finished state and hides the hint.
    private Runnable autoHideTask = new Runnable() {
        @Override
        public void run() {
            switchDone = false;
            onHide();
        }
    };

    public ResolutionResultLayer(Context context, BaseYoukuViewController videoController) {
        super(context, videoController);
    }

    public void setDefinitionTagListener(BottomLayer.IBottomDefinitionTagChangeListener listener) {
        this.definitionTagListener = listener;
    }

    public void showResolutionHint(String requiredTag) {
        // The pending flag is set before the empty check, so a later state change can still settle
        // the switch even when no hint is shown or scheduled.
        switchPending = true;
        targetDefinition = requiredTag;
        if (TextUtils.isEmpty(targetDefinition)) {
            return;
        }
        if (isImmerse) {
            onShow();
        } else {
            onHide();
        }
        mVideoController.getHandler().postDelayed(autoHideTask, 7000);
    }

    private void showColoredMessage(String prefix, String tagName, String suffix) {
        if (TextUtils.isEmpty(tagName)) {
            return;
        }
        String text = StringJoiner.join(prefix, tagName, suffix);
        // The tag is located by its first occurrence. For a joined text "abHDcd" with tag "HD" and
        // suffix "cd", start is 2, so 0–2 is white, 2–4 red and 4–6 white. Requires resultText,
        // which onShow sets only when a parent view exists.
        int start = text.indexOf(tagName);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.white));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.common_red_color));
        ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.white));
        builder.setSpan(colorSpan1, 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(colorSpan2, start, start + tagName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(colorSpan3, text.indexOf(suffix), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        resultText.setText(builder);
        resultText.setVisibility(View.VISIBLE);
    }

    public void onDefinitionSwitchResult(boolean success) {
        // Pending is cleared even when the layer is inactive, but switchDone is set only when it
        // is active.
        switchPending = false;

        if (!checkIsActive()) {
            return;
        }

        switchDone = true;
        String resolutionLabel = resolvedDefinition;
        // Returning here leaves the target and label set and schedules no hide.
        if (!viewInflated) {
            return;
        }

        if (success) {
            // With an empty label no text is shown, but the listener still receives the target
            // tag.
            if (!TextUtils.isEmpty(resolutionLabel)) {
                showColoredMessage("\u6210\u529f\u5207\u6362\u81f3", resolutionLabel, "\u6e05\u6670\u5ea6");
            }
            if (definitionTagListener != null) {
                definitionTagListener.setBottomDefinitionTag(targetDefinition);
            }
        } else {
            resultText.setText("\u5207\u6362\u6e05\u6670\u5ea6\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
            resultText.setVisibility(View.VISIBLE);
        }

        resolvedDefinition = "";
        // Any earlier hide is cancelled, so the result stays up for a full 5000 ms.
        mVideoController.getHandler().removeCallbacks(autoHideTask);
        mVideoController.getHandler().postDelayed(autoHideTask, 5000);
        targetDefinition = "";
    }

    @Override
    public void bindData(SmartVideoMo smartVideoMo) {
    }

    @Override
    public View getCurrentView() {
        if (mCurrentView != null) {
            return mCurrentView;
        }
        // The stub itself is the view attached to the parent; the real layout appears only when
        // onShow inflates it.
        resultStub = (ViewStub) LayoutInflater.from(mContext).inflate(R.layout.video_play_resolution_result_layer_view_sub, null);
        mCurrentView = resultStub;
        return mCurrentView;
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        // Full width and a fixed 50 dp height.
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtil4.dp2px(50.0f));
    }

    @Override
    public void onFullScreen(boolean fullScreen) {
        super.onFullScreen(fullScreen);
    }

    @Override
    public void onHide() {
        if (!viewInflated) {
            return;
        }
        setViewVisibilityWithTag(mCurrentView, View.GONE);
    }

    @Override
    public void onShow() {
        if (!viewInflated) {
            // Inflating puts the layout in the stub's place, so mCurrentView is pointed at the
            // text view found in the parent, and resultText refers to that same view.
            resultStub.inflate();
            viewInflated = true;
            if (mParentView != null) {
                mCurrentView = mParentView.findViewById(R.id.video_play_resolution_result_tv);
                resultText = mCurrentView.findViewById(R.id.video_play_resolution_result_tv);
            }
        }
        setViewVisibilityWithTag(mCurrentView, View.VISIBLE);
        // The label is recomputed from the current target on every show.
        resolvedDefinition = VideoMoUtil.getResolutionByTag(targetDefinition);
        showColoredMessage("\u6b63\u5728\u4e3a\u60a8\u5207\u6362\u81f3", resolvedDefinition, "\u6e05\u6670\u5ea6\uff0c\u8bf7\u7a0d\u5019...");
    }

    @Override
    public void onUIStateChange(NewUIState preState, NewUIState currentState) {
        // Branches on the previous state, not the new one. Leaving STATE_NON with a pending switch
        // clears the done flag and keeps the switch pending.
        switch (preState) {
            case STATE_NON:
                if (isSwitchPending()) {
                    switchDone = false;
                    switchPending = true;
                }
                break;
            case STATE_ERROR:
                if (isSwitchPending()) {
                    onDefinitionSwitchResult(false);
                }
                break;
            case STATE_NO_WIFI:
                if (isSwitchPending()) {
                    onDefinitionSwitchResult(false);
                }
                break;
            case STATE_FIRST_LOADING_END:
                if (isSwitchPending()) {
                    onDefinitionSwitchResult(true);
                }
                break;
            default:
                break;
        }
    }

    public boolean isSwitchPending() {
        return switchPending;
    }

    public boolean isSwitchDone() {
        return switchDone;
    }

    @Override
    public void setImmerse(boolean immerse) {
        super.setImmerse(immerse);
    }
}
