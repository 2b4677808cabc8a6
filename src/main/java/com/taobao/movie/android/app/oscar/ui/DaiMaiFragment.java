/*
 * Hosts an H5 page inside a fragment with its own layout and title bar, and reloads that page when
 * the home page broadcasts a city change. Setting up the view fits the status bar, finds and
 * styles the title bar, then registers a local receiver for "HOME_PAGE_CITY_CHANGED".
 * onDestroyView unregisters it, so each created view holds one registration. On a broadcast, the
 * receiver takes a URL from the intent extra, or else from DamaiOrangeConfigUtil when that config
 * is open, and reloads the page with it. Every method first asks AndroidInstantRuntime whether its
 * id is supported. If it is, the call goes to ipc$dispatch and the method's own body is skipped.
 */
package com.taobao.movie.android.app.oscar.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.h5nebula.fragment.NebulaH5Fragment;
import com.taobao.movie.android.common.orangemodel.DamaiOrangeModel;
import com.taobao.movie.android.common.util.DamaiOrangeConfigUtil;
import com.taobao.movie.android.commonui.utils.StatusBarUtils;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;

public class DaiMaiFragment extends NebulaH5Fragment {
    private static transient IpChange $ipChange;
    /**
     * Filled from the overall view during initViewContent and null before that. initTitleBar only
     * styles it when it is non-null.
     */
    protected MTitleBar mTitleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "20045")) {
            ipChange.ipc$dispatch("20045", new Object[]{this, savedInstanceState});
            return;
        }
        // The same style flag is applied again in onHiddenChanged each time the fragment becomes
        // visible.
        StatusBarUtils.setStatusBarStyle(this, true);
        super.onCreate(savedInstanceState);
        // Inflated with a null parent, so the overlay gets no layout params from a container
        // before it is handed to the state manager.
        getStateManager().setOverlayView((ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.overlay_common_layout,
            null));
        setUTPageEnable(true);
        setUTPageName("Page_MVDaMai");
    }

    @Override public void initViewContent(View view, Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "20044")) {
            ipChange.ipc$dispatch("20044", new Object[]{this, view, savedInstanceState});
            return;
        }
        // Runs before super.initViewContent, so the decorate view is fitted to the status bar
        // before the base setup runs.
        StatusBarUtils.fitStatusBar(getActivity(), getOverallView().findViewById(R.id.decorate_view));
        super.initViewContent(view, savedInstanceState);
        mTitleBar = getOverallView().findViewById(R.id.title_bar);
        initTitleBar();
        // Paired with the unregister in onDestroyView. Registering on every initViewContent
        // without that unregister would stack receivers for the same fragment.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(cityChangeBroadcastReceiver,
            new IntentFilter("HOME_PAGE_CITY_CHANGED"));
    }

    @Override public void onDestroyView() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "20046")) {
            ipChange.ipc$dispatch("20046", new Object[]{this});
            return;
        }
        super.onDestroyView();
        // Uses getActivity() to reach the same LocalBroadcastManager that the receiver was
        // registered with.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(cityChangeBroadcastReceiver);
    }


    /**
     * Chooses a URL to reload. A non-empty intent extra always wins. The remote config is read
     * only when the extra is missing or empty.
     */
    protected BroadcastReceiver cityChangeBroadcastReceiver = new BroadcastReceiver() {
        private static transient IpChange $ipChange;

        @Override
        public void onReceive(Context context, Intent intent) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "16599")) {
                ipChange.ipc$dispatch("16599", new Object[]{this, context, intent});
                return;
            }
            String damaiUrl = intent.getStringExtra("HOME_PAGE_DAMAI_URL");

            //没有拿到就直接去取orange配置
            if (TextUtils.isEmpty(damaiUrl)) {
                // The config URL is used only if the model is non-null, isopen is true and
                // damaiurl is non-empty. For example, an empty extra with isopen false leaves
                // damaiUrl empty, so nothing reloads.
                DamaiOrangeModel model = DamaiOrangeConfigUtil.getDamaiOrangeConfig();
                if (null != model && model.isopen && !TextUtils.isEmpty(model.damaiurl)) {
                    damaiUrl = model.damaiurl;
                }
            }

            // When both sources yield nothing, the current page stays as it is.
            if (!TextUtils.isEmpty(damaiUrl)) {
                reloadPageWithNewUrl(damaiUrl);
            }
        }
    };

    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "20041")) {
            return (Integer) ipChange.ipc$dispatch("20041", new Object[]{this});
        }
        // This layout must contain the R.id.title_bar and R.id.decorate_view views that
        // initViewContent looks up.
        return R.layout.damai_h5_fragment;
    }

    @Override
    public MTitleBar getMTitleBar() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "20042")) {
            return (MTitleBar) ipChange.ipc$dispatch("20042", new Object[]{this});
        }
        return null;
    }

    private void initTitleBar() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "20043")) {
            ipChange.ipc$dispatch("20043", new Object[]{this});
            return;
        }
        // The title comes from the tab title string resource, and type 1 is passed to setType as
        // it stands.
        if (mTitleBar != null) {
            mTitleBar.setTitle(getString(R.string.tab_title_damai));
            mTitleBar.setType(1);
        }
    }

    @Override
    public void onDoubleClick() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "20047")) {
            ipChange.ipc$dispatch("20047", new Object[]{this});
            return;
        }
        super.onDoubleClick();
        // The web view may be null. In that case the double tap only runs the base handling.
        if (h5WebView != null) {
            h5WebView.scrollTo(0, 0);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "20048")) {
            ipChange.ipc$dispatch("20048", new Object[]{this, hidden});
            return;
        }
        super.onHiddenChanged(hidden);
        // The status bar style is only restored when the fragment is shown, not when it is hidden.
        if (!hidden) {
            StatusBarUtils.setStatusBarStyle(this, true);
        }
    }


}
