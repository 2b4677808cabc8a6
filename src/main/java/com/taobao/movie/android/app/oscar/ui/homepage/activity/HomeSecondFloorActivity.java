/*
 * Shows a full-screen web page whose URL comes from the launching intent with a query parameter
 * appended, or from a cached value when that result is empty. onCreate sets up the translucent
 * window, places the close button around any display cutout, resolves the URL and calls
 * doRenderWithWV, which shows a progress dialog and loads the page in a web view. The
 * page-finished callback hides the dialog, while load or SSL errors report a failure and reveal
 * the close button. Lifecycle callbacks forward pause and resume to the web view and destroy it
 * when the activity ends.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.component.DialogHelper;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.DisplayCutoutSupport;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.galvemex.android.h5container.webview.GalveMexWebClient;
import com.galvemex.android.h5container.webview.GalveMexWebView;

import unnamed.ViewAnimationUtils;
import unnamed.FailureMonitor;
import unnamed.ImmersionStatusBar;
import unnamed.DensityUtil4;
import unnamed.UtTracker;
import unnamed.StringParamUtils;

public class HomeSecondFloorActivity extends BaseActivity {

    private String secondFloorUrl;
    private ViewGroup h5Container;
    DialogHelper dialogHelper;
    private GalveMexWebView webView = null;

    private View closeBtn;

    private enum ErrorType {
        Type_H5
    }

    /**
     * Set by showErrorView and never cleared afterwards.
     */
    private ErrorType errorType;

    private void doRenderWithWV() {
        // With no URL nothing is shown, not even the progress dialog, and no web view is created.
        if (TextUtils.isEmpty(secondFloorUrl)) {
            return;
        }

        showProgress();

        // Reuses an existing web view, so only the first call creates one.
        if (webView == null) {
            webView = new GalveMexWebView(HomeSecondFloorActivity.this);
        }

        webView.setWebViewClient(new GalveMexWebClient(HomeSecondFloorActivity.this, false) {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // The progress dialog opened by showProgress stays up until the page finishes or
                // an error arrives.
                dismissProgress();
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failUrl) {
                super.onReceivedError(webView, errorCode, description, failUrl);
                // Reports the URL together with the error description; the SSL path below reports
                // the URL alone.
                FailureMonitor.commitFailureWithMessage("1201210", secondFloorUrl + ", " + description);
                showErrorView(ErrorType.Type_H5);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(webView, handler, error);
                FailureMonitor.commitFailureWithMessage("1201210", secondFloorUrl);
                showErrorView(ErrorType.Type_H5);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
                return super.shouldInterceptRequest(webView, s);
            }
        });

        h5Container.addView(webView);
        webView.loadUrl(secondFloorUrl);
    }


    private void showCloseButton(boolean isShow) {
        // Animates only when visibility actually changes, so repeated calls with the same flag do
        // nothing.
        if (isShow && closeBtn.getVisibility() != View.VISIBLE) {
            ViewAnimationUtils.showWithAnimation(closeBtn);
        } else if (!isShow && closeBtn.getVisibility() == View.VISIBLE) {
            ViewAnimationUtils.hideWithAnimation(closeBtn);
        }
    }

    /**
     * Hides the progress dialog and reveals the close button so the user can leave a page that
     * failed to load.
     */
    private void showErrorView(ErrorType errorType) {
        dismissProgress();
        this.errorType = errorType;
        showCloseButton(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ImmersionStatusBar.setTranslucentStatusBar(getWindow(), this);
        // Passing zero for both animations turns off the enter transition.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_second_floor);

        setUTPageName("Page_MVSecondFloor");

        closeBtn = findViewById(R.id.titlebar_button);

        DisplayCutoutSupport.getCutoutPosition(getWindow(), new DisplayCutoutSupport.getCutoutPositionLinsenter() {

            @Override
            public void getPositionOfCutout(int type, Rect rect) {
                // 1001 and 1005 are cutout position types reported by DisplayCutoutSupport
                if (type == 1001 || type != 1005 && !ImmersionStatusBar.hasNotch(HomeSecondFloorActivity.this)) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)closeBtn.getLayoutParams();
                    // For example, a 72 px status bar and 20 dp equal to 60 px give a 12 px top
                    // margin.
                    layoutParams.topMargin = DensityUtil4.getStatusBarHeight() - DensityUtil4.dp2px(20.0f);
                    closeBtn.setLayoutParams(layoutParams);
                }
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button behaves like the back key.
                onBackPressed();
            }
        });

        h5Container =  findViewById(R.id.fl_container);
        String re = getIntent().getStringExtra("secondFloorUrl");
        // The emptiness check below runs on the value returned here, so the cached URL is used
        // only when that value is empty.
        re = StringParamUtils.appendParam(re, "11153171");
        if (TextUtils.isEmpty(re)) {
            re = MovieCacheSet.getDefault().getString("secondFloorUrl");
        }
        secondFloorUrl = re;

        doRenderWithWV();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null){
            // Clearing the field after destroying makes the null checks in the other lifecycle
            // callbacks skip the destroyed view.
            webView.doDestory();
            webView = null;
        }
    }



    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-applies this page's name to the tracker on every focus change, including when a
        // dialog such as the progress dialog closes.
        UtTracker.instance.updatePageName(this.getUTPageName());
    }

    public void showProgress() {
        if (dialogHelper == null) {
            dialogHelper = new DialogHelper(this);
        }
        dialogHelper.showProgressDialog("", false, null, true, new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Any key press on the progress dialog closes it and leaves the page; returning
                // false leaves the event unconsumed.
                dialog.dismiss();
                onBackPressed();
                return false;
            }
        });
    }

    public void dismissProgress() {
        // Does nothing if showProgress never ran, since the helper is created there.
        if (dialogHelper != null) {
            dialogHelper.dismissProgressDialog();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }
}
