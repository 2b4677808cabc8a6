/*
 * Shows the end-of-trial panel for a paid long video, and reuses it as a purchase prompt.
 * getCurrentView returns a ViewStub; the first onShow inflates it, swaps mCurrentView for the
 * panel found in mParentView and binds the retry button. updateTrySee shows the panel only when
 * the controller's data requires payment and lacks rights, and chooses either retry with the
 * trial-finished text or the buy text. setTrySeeVisible is the shortcut for the non-buy form.
 * adjustSizeForScreen runs after each show and each fullscreen change, sizing text and button for
 * the current mode, or hides the layer when the data no longer qualifies. Tapping retry hides the
 * panel, replays and reports a UT event.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.video.model.LongVideoUType;

public class LongVideoTrySeeLayer extends BaseLayer implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    private ViewStub trySeeStub;
    private TextView describeText;
    private ViewGroup tryAgainLayout;
    private MIconfontTextView tryAgainIcon;
    private TextView tryAgainText;
    /**
     * Set once the stub is inflated; the child view fields are non-null only after that.
     */
    private boolean inflated = false;

    public LongVideoTrySeeLayer(Context context, BaseYoukuViewController youkuViewController) {
        super(context, youkuViewController);
    }

    @Override
    public void bindData(SmartVideoMo data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, data});
        }
    }

    @Override
    public void onUIStateChange(NewUIState oldState, NewUIState newState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, oldState, newState});
        }
    }

    /**
     * 根据是否全屏调整文字大小和重新试看按钮的高度
     */
    private void adjustSizeForScreen() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this});
            return;
        }
        // Skipped before inflation, when the child views are still null, and while the layer is
        // not visible.
        if (!inflated || !isLayerVisible()) {
            return;
        }
        SmartVideoMo data = mVideoController.getData();
        // Re-checks the same paid-without-rights condition as updateTrySee; when it no longer
        // holds, the panel is hidden instead of resized.
        if (data != null && data.isShouldPayLongVideo() && !data.hasRight) {
            int height;
            // Fullscreen uses a 40dp button and 17sp describe text; windowed uses 30dp and 14sp;
            // both use 13sp for the retry icon and label.
            if (isFullScreen) {
                height = DisplayUtil.dpToPxInt(40);
                describeText.setTextSize(17);
                tryAgainText.setTextSize(13);
                tryAgainIcon.setTextSize(13);
            } else {
                height = DisplayUtil.dpToPxInt(30);
                describeText.setTextSize(14);
                tryAgainIcon.setTextSize(13);
                tryAgainText.setTextSize(13);
            }
            // Setting the params again through setLayoutParams makes the new height take effect.
            ViewGroup.LayoutParams layoutParams = tryAgainLayout.getLayoutParams();
            layoutParams.height = height;
            tryAgainLayout.setLayoutParams(layoutParams);
        }else{
            onHide();
        }
    }

    public void setTrySeeVisible(boolean visible) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, visible});
            return;
        }
        // Non-buy form: retry button visible with the trial-finished text.
        updateTrySee(visible, false);
    }

    public void updateTrySee(boolean visible,boolean buy) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, visible, buy});
            return;
        }
        if(visible){
            SmartVideoMo data = mVideoController.getData();
            if (data != null && data.isShouldPayLongVideo() && !data.hasRight) {
                // mCurrentView is null until getCurrentView has run, so earlier calls do nothing;
                // a true request with data that does not qualify also leaves the current
                // visibility unchanged.
                if (mCurrentView != null) {
                    // onShow must come before the text updates, because it inflates and binds
                    // describeText and tryAgainLayout.
                    onShow();
                    // buy true hides the retry button and shows the purchase description; false
                    // shows retry and the trial-finished message.
                    if(buy){
                        tryAgainLayout.setVisibility(View.GONE);
                        describeText.setText(R.string.long_video_buy_desc);
                    }else{
                        tryAgainLayout.setVisibility(View.VISIBLE);
                        describeText.setText(R.string.video_try_see_finish);
                    }
                }
            }
        }else{
            onHide();
        }
    }

    @Override
    public View getCurrentView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (View) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        if (mCurrentView != null) {
            return mCurrentView;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // The stub stands in as the layer view until onShow inflates it; it must have a parent by
        // then.
        trySeeStub = (ViewStub) layoutInflater.inflate(R.layout.video_player_youku_try_see_stub, null);
        mCurrentView = trySeeStub;
        return trySeeStub;
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, v});
            return;
        }
        if (!checkIsActive()) {
            return;
        }
        //点击再次试看
        if (v.getId() == R.id.try_see_again_iconfont_layout) {
            // The panel is hidden first, then playback restarts through the controller unless the
            // bridge handles that step.
            onHide();
            //重播
            ISurgeon replaySurgeon = $surgeonFlag;
            if (InstrumentAPI.support(replaySurgeon, "7")) {
                replaySurgeon.surgeon$dispatch("7", new Object[]{this});
            } else {
                mVideoController.doReplay();
            }
            LongVideoUType type = LongVideoUType.WatchFreeAgainClick;
            // The UT report is also routed through the bridge when it supports it; otherwise it is
            // sent only if a report listener exists.
            ISurgeon utSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(utSurgeon, "8")) {
                utSurgeon.surgeon$dispatch("8", new Object[]{this, type});
            } else if (mVideoController.getPlayReportListener() != null) {
                mVideoController.getPlayReportListener().onUT(type);
            }
        }
    }

    @Override
    public void onFullScreen(boolean isFullScreen) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, isFullScreen});
            return;
        }
        super.onFullScreen(isFullScreen);
        // Runs after the base handler, then reads isFullScreen to choose the sizes.
        adjustSizeForScreen();
    }

    @Override
    public void onShow() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        // The flag prevents a second inflate; the inflated panel takes the stub's place and is
        // then looked up by id in mParentView.
        if (!inflated) {
            trySeeStub.inflate();
            inflated = true;
            if (mParentView != null) {
                mCurrentView = mParentView.findViewById(R.id.long_video_typ_see_ll);
                describeText = mCurrentView.findViewById(R.id.long_video_end_try_see_describe);

                tryAgainLayout = mCurrentView.findViewById(R.id.try_see_again_iconfont_layout);
                tryAgainLayout.setOnClickListener(this);
                tryAgainIcon = mCurrentView.findViewById(R.id.try_see_again_icon_text);
                tryAgainText = mCurrentView.findViewById(R.id.try_see_again_text);
            }
        }
        setViewVisibilityWithTag(mCurrentView, View.VISIBLE);
        // Sizing runs last, after inflation and the visibility change, because adjustSizeForScreen
        // skips its work before either has happened.
        adjustSizeForScreen();
    }
}
