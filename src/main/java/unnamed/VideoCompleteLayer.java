/*
 * Player layer shown when a video ends, with a replay button and, when a next item exists, a next
 * button. getCurrentView first hands out an uninflated ViewStub. The first onShow inflates it,
 * finds the finished layout through mParentView and registers this class as the buttons' click
 * listener. onUIStateChange drives the layer: STATE_PLAY_COMPLETE shows it and sets the next
 * button's visibility, and any other state hides it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.BaseLayer;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.video.model.LongVideoUType;

/**
 * The type Complete layer.
 */
public class VideoCompleteLayer extends BaseLayer implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    private LinearLayout replayButton;
    private LinearLayout nextButton;
    /**
     * The M complete stub.
     */
    protected ViewStub completeStub;

    /**
     * Set by the first onShow after inflating the stub. Before that, onHide does nothing, and
     * afterwards onShow never inflates again.
     */
    protected boolean inflated = false;

    /**
     * Instantiates a new Complete layer.
     *
     * @param context        the context
     * @param videoController the play controller
     */
    public VideoCompleteLayer(Context context, BaseYoukuViewController videoController) {
        super(context,videoController);
    }

    @Override
    public View getCurrentView() {
        ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon, "1")) {
            return (View) $surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        if (mCurrentView != null) {
            return mCurrentView;
        }

        // Inflated without a parent and cached in mCurrentView, so later calls return it
        // unchanged. onShow inflates completeStub, so getCurrentView must run before the first
        // onShow.
        completeStub = (ViewStub) LayoutInflater.from(mContext).inflate(R.layout.video_player_complete_layer_view_stub, null);
        mCurrentView = completeStub;
        return mCurrentView;
    }

    @Override
    public void onClick(View view) {
        ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon, "6")) {
            $surgeon.surgeon$dispatch("6", new Object[]{this, view});
            return;
        }
        // An inactive layer ignores clicks.
        if (!checkIsActive()) {
            return;
        }
        if (view == replayButton) {
            mVideoController.doPlay(false, false);
        } else if (view == nextButton) {
            // The report listener is optional. When present, it gets a NextButtonClick event whose
            // args carry the layer orientation.
            if (mVideoController.getPlayReportListener() != null) {
                LongVideoUType type = LongVideoUType.NextButtonClick;
                type.setArgs(new String[]{"orientation", getLayerOrientationValue()});
                mVideoController.getPlayReportListener().onUT(type);
            }
            if (mVideoController.getPlaySelectVideoListener() != null) {
                // playNext runs only when hasNext is true; otherwise the click ends after the
                // report.
                if (mVideoController.getPlaySelectVideoListener().hasNext()) {
                    mVideoController.getPlaySelectVideoListener().playNext();
                }
            }
        }
    }

    @Override
    public void onHide() {
        ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon, "4")) {
            $surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // Before inflation there is nothing visible to hide.
        if (!inflated) {
            return;
        }
        setViewVisibilityWithTag(mCurrentView, View.GONE);

    }

    @Override
    public void onShow() {
        ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon, "3")) {
            $surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        if (!inflated) {
            // ViewStub.inflate replaces the stub with its layout in the stub's parent. The stub
            // must already be attached there when this runs.
            completeStub.inflate();
            inflated = true;
            // With no mParentView, the buttons are not found or wired, and mCurrentView remains
            // the stub.
            if (mParentView != null) {
                mCurrentView = mParentView.findViewById(R.id.video_player_complete_ll);
                replayButton = mCurrentView.findViewById(R.id.video_play_complete_replay);
                nextButton = mCurrentView.findViewById(R.id.video_play_complete_next_video);
                replayButton.setOnClickListener(this);
                nextButton.setOnClickListener(this);
            }
        }
        setViewVisibilityWithTag(mCurrentView, View.VISIBLE);
    }

    /**
     * Only the dispatch hook runs; the layer shows nothing taken from the video data.
     */
    @Override
    public void bindData(SmartVideoMo data) {
        ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon, "2")) {
            $surgeon.surgeon$dispatch("2", new Object[]{this, data});
        }
    }

    @Override
    public void onUIStateChange(NewUIState newState, NewUIState oldState) {
        ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon, "5")) {
            $surgeon.surgeon$dispatch("5", new Object[]{this, newState, oldState});
            return;
        }
        if (!checkIsActive()) {
            return;
        }
        // For example, STATE_PLAY_COMPLETE with a listener whose hasNext is true shows the layer
        // and the next button. A missing listener or no next item shows the layer without the next
        // button.
        if (newState == NewUIState.STATE_PLAY_COMPLETE) {
            onShow();
            if (mVideoController.getPlaySelectVideoListener() != null && mVideoController.getPlaySelectVideoListener().hasNext()) {
                nextButton.setVisibility(View.VISIBLE);
            } else {
                nextButton.setVisibility(View.GONE);
            }
        } else {
            onHide();
        }
    }
}
