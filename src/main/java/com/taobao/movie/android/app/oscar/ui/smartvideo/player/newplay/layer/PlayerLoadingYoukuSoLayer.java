/*
 * A player overlay layer that shows a "loading playback component" tip with a retry label.
 * getCurrentView lazily creates a ViewStub as the layer's view. The first onShow inflates that
 * stub and finds the tip and retry views through mParentView. Each onShow then resets the layer to
 * tip shown and retry hidden. The loaded flag is shared state: until the first onShow sets it,
 * onClick and onHide do nothing.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.video.report.DataUpLoadUtils;
import com.ut.mini.UTPageHitHelper;

/**
 * 加载优酷播放组件
 */
public class PlayerLoadingYoukuSoLayer extends BaseLayer implements View.OnClickListener {
    /**
     * When a patch is registered under a method's id, each method forwards its call there and
     * skips its own body.
     */
    private static transient /* synthetic */ IpChange $ipChange;

    private ViewStub loadingStub;
    private TextView tipText;
    private TextView retryText;
    /**
     * Stays false until onShow inflates the stub; until then tipText and retryText are null.
     */
    private boolean loaded = false;

    public PlayerLoadingYoukuSoLayer(Context context, BaseYoukuViewController controller) {
        super(context, controller);
    }

    @Override
    public View getCurrentView() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1805389416")) {
            return (View) ipChange.ipc$dispatch("-1805389416", new Object[]{this});
        }
        // The stub is inflated without a parent and kept both as mCurrentView and loadingStub.
        // Later calls return that same stub until onShow replaces mCurrentView with the inflated
        // layout.
        if (mCurrentView == null) {
            mCurrentView = loadingStub = (ViewStub) LayoutInflater.from(mContext).inflate(R.layout.video_play_load_youku_view_stub, null);
        }
        return mCurrentView;
    }

    @Override
    public void onClick(View v) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1631943375")) {
            ipChange.ipc$dispatch("1631943375", new Object[]{this, v});
            return;
        }
        // Clicks are ignored while the layer is inactive or before the stub has been inflated.
        if (!checkIsActive() || !loaded) {
            return;
        }

        // The retry click reports an event tagged with the current page name and swaps the labels
        // back. This method only changes visibility.
        if (v == retryText) {
            DataUpLoadUtils.reportMVStaticLoaderEvent("Youku_So_Download_Try_Again_Click", "page", UTPageHitHelper.getInstance().getCurrentPageName());
            setViewVisibilityWithTag(tipText, View.VISIBLE);
            setViewVisibilityWithTag(retryText, View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1643638769")) {
            ipChange.ipc$dispatch("1643638769", new Object[]{this});
            return;
        }

        super.onDestroy();
    }

    @Override
    public void onHide() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1480743933")) {
            ipChange.ipc$dispatch("1480743933", new Object[]{this});
            return;
        }

        // Before the first onShow, mCurrentView is still the uninflated stub, so there is nothing
        // to hide.
        if (!loaded) {
            return;
        }

        setViewVisibilityWithTag(mCurrentView, View.GONE);
    }

    @Override
    public void onShow() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1659551646")) {
            ipChange.ipc$dispatch("-1659551646", new Object[]{this});
            return;
        }
        // The show event is reported on every call, before the one-time inflation.
        DataUpLoadUtils.reportMVStaticLoaderEvent("Youku_So_Download_Ui_Show", "page", UTPageHitHelper.getInstance().getCurrentPageName());
        if (!loaded) {
            // Inflating the stub swaps it for its layout inside the parent. That is why the ids
            // are then looked up through mParentView rather than the stub.
            loadingStub.inflate();
            loaded = true;
            if (mParentView != null) {
                mCurrentView = mParentView.findViewById(R.id.video_play_load_youku_fl);
                tipText = mCurrentView.findViewById(R.id.tv_loading_youku_so);
                retryText = mCurrentView.findViewById(R.id.tv_download_again);
                retryText.setOnClickListener(this);
            }
        }
        // Every show resets the layer: root visible, tip visible, retry hidden and tip text
        // restored.
        setViewVisibilityWithTag(mCurrentView, View.VISIBLE);
        setViewVisibilityWithTag(tipText, View.VISIBLE);
        setViewVisibilityWithTag(retryText, View.GONE);
        tipText.setText("正在加载播放组件...");
    }

    @Override
    public void onUIStateChange(NewUIState current, NewUIState next) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1040656430")) {
            ipChange.ipc$dispatch("-1040656430", new Object[]{this, current, next});
            return;
        }

        // The layer hides only when the state being left is STATE_NON, whatever the next state is.
        if (current == NewUIState.STATE_NON) {
            onHide();
        }
    }

    @Override
    public void setImmerse(boolean immerse) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1699940100")) {
            ipChange.ipc$dispatch("-1699940100", new Object[]{this, immerse});
            return;
        }

        super.setImmerse(immerse);
    }

    @Override
    public void bindData(SmartVideoMo mo) {
        IpChange ipChange = $ipChange;
        // The video model is not used; the layer's content does not depend on it.
        if (AndroidInstantRuntime.support(ipChange, "-1823332348")) {
            ipChange.ipc$dispatch("-1823332348", new Object[]{this, mo});
            return;
        }
    }
}
