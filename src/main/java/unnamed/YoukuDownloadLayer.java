/*
 * Player layer that shows a loading message and a retry button, built lazily from a ViewStub.
 * getCurrentView inflates the stub layout once and keeps it as both the current view and the stub.
 * On the first onShow, the stub is inflated into the parent, the loading and retry views are
 * looked up, and the click listener is wired. Every show then resets to the loading state. A retry
 * click switches back to loading, and onHide or a change away from STATE_NON hides the layer. Each
 * method first offers its call to the surgeon dispatch and returns early when that hook supports
 * it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.BaseLayer;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.ut.mini.UTPageHitHelper;

public class YoukuDownloadLayer extends BaseLayer implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Guards the one-time stub inflation. A ViewStub can be inflated only once, because it removes
     * itself from its parent.
     */
    private boolean inflated = false;
    private ViewStub viewStub;
    private TextView loadingText;
    private TextView retryButton;

    public YoukuDownloadLayer(Context context, BaseYoukuViewController controller) {
        super(context, controller);
    }

    @Override
    public View getCurrentView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (View) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        if (mCurrentView == null) {
            // The stub layout is inflated without a parent and stored in both fields. onShow needs
            // viewStub, so this must run before the first show.
            mCurrentView = viewStub = (ViewStub) LayoutInflater.from(mContext).inflate(R.layout.video_play_load_youku_view_stub, null);
        }
        return mCurrentView;
    }

    @Override
    public void bindData(SmartVideoMo smartVideoMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            // Without a surgeon dispatch, binding data has no effect on this layer.
            surgeon.surgeon$dispatch("2", new Object[]{this, smartVideoMo});
        }
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, v});
            return;
        }
        // Acts only while the layer is active, after inflation, and for the retry view. The click
        // is tracked with the current page name.
        if (checkIsActive() && inflated && v == retryButton) {
            EventTracker.track("Youku_So_Download_Try_Again_Click", "page", UTPageHitHelper.getInstance().getCurrentPageName());
            setViewVisibilityWithTag(loadingText, View.VISIBLE);
            setViewVisibilityWithTag(retryButton, View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        super.onDestroy();
    }

    @Override
    public void onHide() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        // Before inflation the current view is still the stub, so there is nothing to hide.
        if (!inflated) {
            return;
        }
        setViewVisibilityWithTag(mCurrentView, View.GONE);
    }

    @Override
    public void onShow() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        // The show event is tracked on every call, including repeat shows.
        EventTracker.track("Youku_So_Download_Ui_Show", "page", UTPageHitHelper.getInstance().getCurrentPageName());
        if (!inflated) {
            // inflate
            viewStub.inflate();
            inflated = true;
            // mParentView must be set for the loading and retry views to be found; the setText at
            // the end of this method dereferences loadingText.
            if (mParentView != null) {
                // From here the current view is the inflated container found by id in the parent,
                // no longer the stub.
                mCurrentView = mParentView.findViewById(R.id.video_play_load_youku_fl);
                loadingText = mCurrentView.findViewById(R.id.tv_loading_youku_so);
                retryButton = mCurrentView.findViewById(R.id.tv_download_again);
                retryButton.setOnClickListener(this);
            }
        }
        // Each show restores the loading state, with the loading text visible and the retry button
        // gone.
        setViewVisibilityWithTag(mCurrentView, View.VISIBLE);
        setViewVisibilityWithTag(loadingText, View.VISIBLE);
        setViewVisibilityWithTag(retryButton, View.GONE);
        loadingText.setText("正在加载播放组件...");
    }

    @Override
    public void onUIStateChange(NewUIState preState, NewUIState curState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, preState, curState});
            return;
        }
        // Hides the layer whenever the previous state was STATE_NON, whatever the new state is.
        if (preState == NewUIState.STATE_NON) {
            onHide();
        }
    }

    @Override
    public void setImmerse(boolean immerse) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, immerse});
            return;
        }
        super.setImmerse(immerse);
    }
}
