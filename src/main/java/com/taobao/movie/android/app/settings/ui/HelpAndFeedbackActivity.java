/*
 * Shows the help center either as a web page in an embedded H5WebView or as an error panel when
 * there is no network, plus a hotline button that opens a confirm dialog and a feedback button.
 * onCreate binds the views and attaches listener objects that each hold this activity; onResume
 * then decides what to show. The page choice depends on two inputs, the network type and a remote
 * config URL. The two static request methods let code outside the class reach the private loading
 * and dialog methods.
 */
package com.taobao.movie.android.app.settings.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.alipay.mobile.h5container.web.H5WebView;
import com.taobao.movie.android.R;
import com.taobao.movie.android.commonBiz.LoginCheckUtil;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.integration.orange.ConfigUtil;

import unnamed.DialConfirmClickListener;
import unnamed.DismissHelpDialogClickListener;
import unnamed.HelpBackClickListener;
import unnamed.HotLineClickListener;
import unnamed.NetworkTypeUtil;
import unnamed.OpenFeedbackClickListener;
import unnamed.RefreshHelpClickListener;

public class HelpAndFeedbackActivity extends BaseActivity {

    /**
     * Only one of this and errorPage is visible at a time, and loadHelpOrError sets both together.
     */
    H5WebView webView;
    private ViewGroup errorPage;
    private Button refreshButton;
    private Button hotLineButton;

    private Button feedbackButton;
    /**
     * Hidden in onCreate and never made visible again within this class.
     */
    private ViewGroup buttonTag;

    private String logTag = "HelpAndFeedbackActivity";

    /**
     * Created in onCreate, so it already exists when onResume first uses it.
     */
    private LoginCheckUtil loginChecker;

    // 供外部监听器访问的方法
    public static void requestLoadHelpOrError(HelpAndFeedbackActivity activity) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        activity.loadHelpOrError();
    }

    /**
     * Static wrapper taking the activity explicitly, because showDialDialog is private.
     */
    public static void requestShowDialDialog(HelpAndFeedbackActivity activity) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        activity.showDialDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_help_feedback);

        loginChecker = new LoginCheckUtil(this);

        webView = findViewById(R.id.my_h5webview);
        buttonTag = findViewById(R.id.button_tag);
        // Kept out of the layout from the start.
        buttonTag.setVisibility(View.GONE);
        errorPage = findViewById(R.id.schedule_err_page);
        refreshButton = findViewById(R.id.refresh_for_week_network);
        refreshButton.setClickable(true);
        refreshButton.setEnabled(true);
        // The refresh button is explicitly enabled and made clickable, and its listener receives
        // this activity so it can trigger a reload.
        refreshButton.setOnClickListener(new RefreshHelpClickListener(this));

        hotLineButton = findViewById(R.id.hot_line);
        hotLineButton.setOnClickListener(new HotLineClickListener(this));
        feedbackButton = findViewById(R.id.feedback_butt);
        feedbackButton.setOnClickListener(new OpenFeedbackClickListener(this));
    }

    @Override
    protected void onResume() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onResume();

        // Runs on every resume, including the first one after onCreate, so the page reloads
        // whenever the user returns; it loads nothing while the login check reports that a login
        // is needed.
        if (!loginChecker.checkNeedLogin()) {
            loadHelpOrError();
        }
    }

    private void loadHelpOrError() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        String helpUrl = getHelpUrl();
        Log.e("jdoe", "HelpAndFeedbackActivity showH5orErr() helpUrl = " + helpUrl);
        Log.e("jdoe", "HelpAndFeedbackActivity showH5orErr() TextUtils.isEmpty(helpUrl) = " + TextUtils.isEmpty(helpUrl));
        LogCatLog.d(logTag, "HelpAndFeedbackActivity AndroidUtil.getWifiOr2gOr3G(this) = " + NetworkTypeUtil.getNetworkType(this));
        // A null or empty network type counts as offline. For example, an empty string hides the
        // web view and shows errorPage, while any non-empty value shows the web view.
        if (!TextUtils.isEmpty(NetworkTypeUtil.getNetworkType(this))) {
            LogCatLog.d(logTag, "HelpAndFeedbackActivity getWifiOr2gOr3G is not null");
            errorPage.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            // A null or empty config value falls back to the built-in help address, so the web
            // view always has some URL to load.
            if (TextUtils.isEmpty(helpUrl)) {
                webView.loadUrl("http://help.example/market/dianying/help-detail.php");
            } else {
                webView.loadUrl(helpUrl);
            }
        } else {
            LogCatLog.w(logTag, "HelpAndFeedbackActivity getWifiOr2gOr3G is null");
            webView.setVisibility(View.GONE);
            errorPage.setVisibility(View.VISIBLE);
        }
    }

    private String getHelpUrl() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Reads the "helpURL" key from the config center; the caller handles an empty result.
        return ConfigUtil.getConfigCenterString("helpURL");
    }

    private void showDialDialog() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // show() comes before setContentView, so the custom layout replaces the dialog's own
        // content. The ok and cancel ids must therefore exist in dialog_dial_telephone.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_dial_telephone);
        // Both listeners receive the dialog so they can act on it, such as dismissing it.
        window.findViewById(R.id.ok).setOnClickListener(new DialConfirmClickListener(this, alertDialog));
        window.findViewById(R.id.cancel).setOnClickListener(new DismissHelpDialogClickListener(this, alertDialog));
    }

    @Override
    public void initTitleBar(MTitleBar mtb) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        mtb.setTitle("帮助中心");
        mtb.setLeftButtonText(getString(R.string.iconf_back));
        // The back button text comes from a string resource, and its listener holds this activity.
        mtb.setLeftButtonListener(new HelpBackClickListener(this));
    }

    @Override
    public void finish() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.finish();
    }

}
