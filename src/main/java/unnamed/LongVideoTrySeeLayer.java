/*
 * Player layer shown for a pay-required long video the user has no right to: a message plus an
 * optional try-again row that replays the video and reports a click event. getCurrentView must run
 * first; it inflates a layout whose root is a ViewStub, and onShow inflates that stub once and
 * then finds the child views in the parent view. updateTrySeeState decides visibility and text,
 * and updateLayout sizes the views after showing or a screen-mode change. Each method first lets a
 * numbered $surgeonFlag entry take the call.
 */
package unnamed;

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
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.BaseLayer;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.utils.DensityUtils;
import com.taobao.movie.android.video.model.LongVideoUType;

public class LongVideoTrySeeLayer extends BaseLayer implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Set only in getCurrentView; onShow inflates it, so getCurrentView has to run before the
     * first show.
     */
    private ViewStub stub;
    /**
     * Becomes true after the one stub inflation; it keeps onShow from inflating twice and keeps
     * updateLayout away from unset child views.
     */
    private boolean inflated = false;
    private TextView describeText;
    private ViewGroup tryAgainLayout;
    private MIconfontTextView tryAgainIcon;
    private TextView tryAgainText;

    public LongVideoTrySeeLayer(Context context, BaseYoukuViewController mSmartVideoController) {
        super(context, mSmartVideoController);
    }

    /**
     * Resizes the try-again row and texts for the screen mode, only when inflated and visible; if
     * the video no longer needs purchase or the user now has the right, the layer hides instead.
     */
    private void updateLayout() {
        final ISurgeon $surgeonFlag = LongVideoTrySeeLayer.$surgeonFlag;
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            $surgeonFlag.surgeon$dispatch("12", new Object[]{this});
            return;
        }
        if (this.inflated && this.isLayerVisible()) {
            final SmartVideoMo data = mVideoController.getData();
            if (data != null && data.isShouldPayLongVideo() && !data.hasRight) {
                int n;
                // Full screen: row 40dp tall, description 17sp, icon and label 13sp; otherwise the
                // row is 30dp and the description 14sp, with the same 13sp icon and label.
                if (this.isFullScreen) {
                    n = DensityUtils.dp2px(40.0f);
                    this.describeText.setTextSize(17.0f);
                    this.tryAgainText.setTextSize(13.0f);
                    this.tryAgainIcon.setTextSize(13.0f);
                } else {
                    n = DensityUtils.dp2px(30.0f);
                    this.describeText.setTextSize(14.0f);
                    this.tryAgainIcon.setTextSize(13.0f);
                    this.tryAgainText.setTextSize(13.0f);
                }
                // The existing layout params are changed and set back so the new height is
                // applied.
                final ViewGroup.LayoutParams layoutParams = this.tryAgainLayout.getLayoutParams();
                layoutParams.height = n;
                this.tryAgainLayout.setLayoutParams(layoutParams);
            } else {
                this.onHide();
            }
        }
    }

    /**
     * Shorthand for updateTrySeeState(b, false): shows the variant with the try-again row, or
     * hides the layer.
     */
    public void setVisible(final boolean b) {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{this, b});
            return;
        }
        this.updateTrySeeState(b, false);
    }

    /**
     * b shows or hides the layer; when showing, b2 true gives the purchase prompt without the
     * try-again row, and false the trial-finished text with the row.
     */
    public void updateTrySeeState(final boolean b, final boolean b2) {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{this, b, b2});
            return;
        }
        if (b) {
            final SmartVideoMo data = mVideoController.getData();
            // Shows only for a pay-required video the user lacks the right to, and only after
            // getCurrentView has created the view; otherwise nothing changes.
            if (data != null && data.isShouldPayLongVideo() && !data.hasRight && this.mCurrentView != null) {
                this.onShow();
                if (b2) {
                    // 8 is View.GONE and 0 is View.VISIBLE.
                    this.tryAgainLayout.setVisibility(8);
                    this.describeText.setText(R.string.long_video_buy_desc);
                } else {
                    this.tryAgainLayout.setVisibility(0);
                    this.describeText.setText(R.string.video_try_see_finish);
                }
            }
        } else {
            this.onHide();
        }
    }

    @Override
    public View getCurrentView() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (View) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        if (this.mCurrentView != null) {
            return this.mCurrentView;
        }
        // The inflated root is a ViewStub, kept both as the stub for onShow to inflate and as the
        // current view until onShow replaces it.
        this.mCurrentView = (View) (this.stub = (ViewStub) LayoutInflater.from(this.mContext).inflate(R.layout.video_player_youku_try_see_stub, (ViewGroup) null));
        return this.mCurrentView;
    }

    @Override
    public void onClick(final View view) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this, view});
            return;
        }
        // Clicks are ignored while the layer is not active.
        if (!this.checkIsActive()) {
            return;
        }
        if (view.getId() == R.id.try_see_again_iconfont_layout) {
            this.onHide();
            // Entries 7 and 8 can separately take over the replay step and the report step.
            final ISurgeon $surgeonFlag = LongVideoTrySeeLayer.$surgeonFlag;
            if (InstrumentAPI.support($surgeonFlag, "7")) {
                $surgeonFlag.surgeon$dispatch("7", new Object[]{this});
            } else {
                mVideoController.doReplay();
            }
            final LongVideoUType watchFreeAgainClick = LongVideoUType.WatchFreeAgainClick;
            final ISurgeon $surgeonFlag2 = LongVideoTrySeeLayer.$surgeonFlag;
            if (InstrumentAPI.support($surgeonFlag2, "8")) {
                $surgeonFlag2.surgeon$dispatch("8", new Object[]{this, watchFreeAgainClick});
            } else if (mVideoController.getPlayReportListener() != null) {
                mVideoController.getPlayReportListener().onUT(watchFreeAgainClick);
            }
        }
    }

    @Override
    public void onFullScreen(final boolean onFullScreen) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, onFullScreen});
            return;
        }
        super.onFullScreen(onFullScreen);
        // updateLayout then sizes for the new mode; it does nothing while the layer is hidden or
        // not yet inflated.
        this.updateLayout();
    }

    @Override
    public void onShow() {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            $surgeonFlag.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        if (!this.inflated) {
            // Inflating puts the real layout in place of the stub, so the layer root and its
            // children are then looked up by id in mParentView; without a parent view the child
            // fields stay unset.
            this.stub.inflate();
            this.inflated = true;
            if (this.mParentView != null) {
                this.mCurrentView = this.mParentView.findViewById(R.id.long_video_typ_see_ll);
                this.describeText = this.mCurrentView.findViewById(R.id.long_video_end_try_see_describe);
                (this.tryAgainLayout = (ViewGroup) this.mCurrentView.findViewById(R.id.try_see_again_iconfont_layout)).setOnClickListener(this);
                this.tryAgainIcon = this.mCurrentView.findViewById(R.id.try_see_again_icon_text);
                this.tryAgainText = this.mCurrentView.findViewById(R.id.try_see_again_text);
            }
        }
        // Makes the root visible before updateLayout, which only acts on a visible layer.
        this.setViewVisibilityWithTag(this.mCurrentView, 0);
        this.updateLayout();
    }

    @Override
    public void bindData(final SmartVideoMo smartVideoMo) {
        // No binding happens here unless entry 3 takes the call.
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, smartVideoMo});
        }
    }

    @Override
    public void onUIStateChange(final NewUIState newUIState, final NewUIState newUIState2) {
        // UI state changes are ignored unless entry 4 takes the call.
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, newUIState, newUIState2});
        }
    }
}
