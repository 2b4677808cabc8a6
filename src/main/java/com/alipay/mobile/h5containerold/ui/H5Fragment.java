/*
 * Hosts an H5 web page inside a fragment. On create, the fragment arguments are wrapped in an
 * H5Bundle and handed to the container service. initViewContent then builds an H5PageImpl, puts
 * its web content under the root layout and registers that content as a plugin. Lifecycle events,
 * the back key and activity results reach the page as named intents or go straight to its WebView.
 * The isRunning flag, set on the first onResume, tells first display apart from later resumes and
 * gates cleanup in onDestroy.
 */
package com.alipay.mobile.h5containerold.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5containerold.R;
import com.alipay.mobile.h5containerold.api.H5Bundle;
import com.alipay.mobile.h5containerold.app.MovieH5Listener;
import com.alipay.mobile.h5containerold.core.H5PageImpl;
import com.alipay.mobile.h5containerold.env.H5Container;
import com.alipay.mobile.h5containerold.env.H5Environment;
import com.alipay.mobile.h5containerold.util.KeyboardUtil;
import com.alipay.mobile.h5containerold.web.H5WebChromeClient;
import com.alipay.mobile.nebula.util.H5Log;
import com.taobao.movie.android.commonui.component.StateManagerFragment;
import com.taobao.movie.android.commonui.widget.callback.KeyDownListener;

import unnamed.ExitHandler2;
import unnamed.KeyboardVisibleListener;

public class H5Fragment extends StateManagerFragment implements H5WebChromeClient.UploadMsgCallback, KeyDownListener {

    public static final String TAG = "H5Fragment";

    public Bundle startParams;

    /** H5Page容器 **/
    public H5PageImpl h5Page;

    private ViewGroup h5RootView;
    private H5WebContent h5WebContainer;

    /**
     * 键盘管理
     */
    private KeyboardUtil KeyboardHelper;
    /**
     * Built when the field is initialised and given this fragment, so it already exists when
     * initHelpers attaches it to the keyboard helper.
     */
    private KeyboardUtil.KeyboardListener keyboardListener = new KeyboardVisibleListener(this);

    /**
     * Pending file-chooser callback from the web chrome client, held until the result for request
     * code 2 arrives, then answered once and cleared.
     */
    private ValueCallback<Uri> uploadMsg;
    private View h5WebContent;

    private boolean isRunning;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle params = getArguments();
        if (params != null) {
            H5Bundle bundle = new H5Bundle();
            bundle.setParams(params);
            bundle.addListener(new MovieH5Listener());
            // Runs before any view exists, with a null first argument; the bundle carries the
            // fragment arguments and a MovieH5Listener.
            H5Container.getService().startFakePage(null, bundle);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.old_h5_activity;
    }

    @Override
    public void initViewContent(View contentContainer, Bundle savedInstanceState) {
        Bundle params = getArguments();
        if (params != null) {
            H5Environment.setContext(getBaseActivity());
            this.h5RootView = contentContainer.findViewById(R.id.h5_container_root);
            //初始化H5Page
            this.h5Page = new H5PageImpl(getBaseActivity(), getArguments(), this);
            this.h5Page.setHandler(new ExitHandler2(this));
            initWebContent();
            initHelpers();
            this.h5Page.applyParams();
        }
    }

    @Override
    public void onUploadMsg(ValueCallback<Uri> uploadMsg) {
        this.uploadMsg = uploadMsg;
    }

    private void initWebContent() {
        h5WebContainer = new H5WebContent(h5Page);
        h5WebContent = h5WebContainer.getContent();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // Index 0 puts the web content beneath any other children of the root, filling it in both
        // directions.
        h5RootView.addView(h5WebContent, 0, params);

        h5Page.getPluginManager().register(h5WebContainer);
    }

    private void initHelpers() {
        KeyboardHelper = new KeyboardUtil(getBaseActivity());
        KeyboardHelper.setListener(keyboardListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // payment result
        if (requestCode == 1) {
            if (data != null) {
                String resultStatus = data.getStringExtra("resultStatus");
                JSONObject jo = new JSONObject();
                jo.put("resultCode", resultStatus);
                h5Page.sendIntent("paymentDone", jo);
            }
        // file chooser result
        } else if (requestCode == 2) {
            // Stays null when the chooser was cancelled or returned no data, so the callback is
            // still answered, with null.
            Uri result = null;
            if (data != null && resultCode == Activity.RESULT_OK) {
                result = data.getData();
            }

            if (uploadMsg != null) {
                uploadMsg.onReceiveValue(result);
                // Cleared so a later result cannot be delivered to the same callback a second
                // time.
                uploadMsg = null;
            }

        }

    }

    /**
     * 接受整体KeyDown
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes only the first back press, with no repeats, and only when the WebView has
        // history; the page handles going back through the h5PagePhysicalBack intent. Returning
        // false leaves back to the host.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0
                && h5Page.getWebView() != null
                && h5Page.getWebView().canGoBack()) {
            h5Page.sendIntent("h5PagePhysicalBack", null);
            return true;
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onResume() {
        super.onResume();
        if (h5Page == null) {
            return;
        }
        // The first resume only marks the page running. For example, create then resume sends
        // nothing, while a later pause then resume sends h5PageResume.
        if (!isRunning) {
            isRunning = true;
        } else {
            h5Page.sendIntent("h5PageResume", null);
        }
        // WebView.onResume and onPause are public only from API 11, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && h5Page.getWebView() != null) {
            h5Page.getWebView().onResume();
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && h5Page != null && h5Page.getWebView() != null) {
            h5Page.getWebView().onPause();
        }
    }

    @Override
    public void onDestroy() {
        // True only after onResume ran with a page, so h5Page is non-null here. The page exits
        // before the closed intent is sent, and the keyboard listener is detached before the
        // helper is dropped.
        if (isRunning) {
            H5Log.d(TAG, "onDestroy");
            isRunning = false;
            h5Page.exitPage();
            h5Page.sendIntent("h5PageClosed", null);

            KeyboardHelper.setListener(null);
            KeyboardHelper = null;
        }
        super.onDestroy();
    }
}
