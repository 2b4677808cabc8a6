/*
 * Shows a looping animated guide over the video player when it goes full screen, and hides it when
 * full screen ends or the animation is touched. getCurrentView must run before the first onShow,
 * because onShow inflates the ViewStub that getCurrentView creates. A boolean under
 * LONG_VIDEO_NEW_GUIDE in MovieCacheSet records that the guide was shown, so later full-screen
 * switches skip it. guideShown keeps the stub from being inflated twice and keeps onHide from
 * acting before anything exists.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.BaseLayer;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.utils.MovieCacheSet;

public class GuideLayer extends BaseLayer implements View.OnTouchListener {
    /**
     * For each method, when InstrumentAPI reports support for that method's key, the call and its
     * arguments go to this ISurgeon and the method's own body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    private ViewStub guideStub;
    private boolean guideShown = false;
    private LottieAnimationView lottieView;

    public GuideLayer(Context context, BaseYoukuViewController controller) {
        super(context, controller);
    }

    @Override
    public View getCurrentView() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (View) iSurgeon.surgeon$dispatch("2", new Object[]{this});
        } else if (this.mCurrentView != null) {
            return this.mCurrentView;
        } else {
            // The layout is inflated with no parent, and its root is cast to ViewStub, so that
            // layout's root must be a ViewStub.
            View guideView = LayoutInflater.from(this.mContext).inflate(R.layout.video_play_use_guide_layout_view_stub, null);
            this.guideStub = (ViewStub) guideView;
            this.mCurrentView = guideView;
            return this.mCurrentView;
        }
    }

    @Override
    public void onFullScreen(boolean fullScreen) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, Boolean.valueOf(fullScreen)});
            return;
        }
        super.onFullScreen(fullScreen);
        if (fullScreen) {
            // The flag defaults to false when absent, so the guide appears on the first
            // full-screen switch only. onShow sets the flag.
            if (!MovieCacheSet.getInstance(this.mContext).getBoolean("LONG_VIDEO_NEW_GUIDE", false)) {
                onShow();
                return;
            }
            return;
        }
        onHide();
    }

    @Override
    public void bindData(SmartVideoMo videoMo) {
        // This method and onUIStateChange do nothing unless the ISurgeon takes the call.
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, videoMo});
        }
    }

    @Override
    public void onUIStateChange(NewUIState oldState, NewUIState currentState) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this, oldState, currentState});
        }
    }

    @Override
    public void onHide() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this});
        } else if (this.guideShown) {
            // 8 is View.GONE. The animation is also cancelled so a hidden view does not keep
            // playing.
            setViewVisibilityWithTag(this.mCurrentView, 8);
            if (this.lottieView != null) {
                this.lottieView.cancelAnimation();
            }
        }
    }

    @Override
    public void onShow() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this});
        } else {
            if (!this.guideShown) {
                this.guideStub.inflate();
                this.guideShown = true;
                // The animation view is looked up, started, and made the current view only when a
                // parent view is set.
                if (this.mParentView != null) {
                    this.lottieView = this.mParentView.findViewById(R.id.video_play_guide_lottie_view);
                    this.mCurrentView = this.lottieView;
                    this.lottieView.setAnimationFromUrl("https://cdn.example/eva-assets/f349e3d6558c71c482c40d06bd57b98f/0.0.1/tmp/fc8cc80/fc8cc80.json");
                    this.lottieView.loop(true);
                    this.lottieView.playAnimation();
                    this.lottieView.setOnTouchListener(this);
                }
            }
            // 0 is View.VISIBLE. This step and the flag write run on every onShow, not only the
            // first one.
            setViewVisibilityWithTag(this.mCurrentView, 0);
            MovieCacheSet.getInstance(this.mContext).putBoolean("LONG_VIDEO_NEW_GUIDE", true);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("7", new Object[]{this, v, event})).booleanValue();
        }
        onHide();
        // Returning false leaves the touch unconsumed, so other handlers still receive it after
        // the guide hides.
        return false;
    }
}
