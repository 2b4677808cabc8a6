/*
 * Loads a web page into a GalveMexWebView under a translucent status bar, with a close button that
 * shows when loading fails. onCreate reads the extras written by either startActivity overload.
 * doRender then picks the URL, and doRenderWithWV loads it into h5Container through a web client.
 * That client shows the close button on errors and hides it when a load finishes cleanly. The
 * pause, resume and destroy callbacks are passed on to the web view once it exists. Most methods
 * first offer their call to the $surgeonFlag handler and return if one takes it.
 */
package com.taobao.movie.android.app.ui.article;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.galvemex.android.h5container.webview.GalveMexWebClient;
import com.galvemex.android.h5container.webview.GalveMexWebView;

import unnamed.ImmersionStatusBar;
import unnamed.StringParamUtils;
import unnamed.ViewAnimationUtils;

public class ArticleImageActivity extends BaseActivity implements View.OnClickListener {

    private static transient ISurgeon $surgeonFlag;
    /**
     * Intent extra keys written by the two startActivity overloads and read back in onCreate.
     */
    public static String ARTICLE_IMAGE_DATA = "ARTICLE_IMAGE_DATA";
    public static String ARTICLE_IMAGE_DATA_FROM = "ARTICLE_IMAGE_DATA_FROM";
    public static String ARTICLE_IMAGE_DATA_SPM = "ARTICLE_IMAGE_DATA_SPM";

    public static String ARTICLE_IMAGE_DATA_URL = "ARTICLE_IMAGE_DATA_URL";

    /**
     * Copied from the intent in onCreate before doRender runs, which reads these and
     * articleResult.
     */
    String jumpForm;
    String spm;
    String imageJumpUrl;

    ArticleResult articleResult;

    /**
     * Null until the first doRenderWithWV call and reused on later calls; onDestroy destroys it
     * and sets it back to null.
     */
    private GalveMexWebView webView = null;
    private View closeBtn;
    private ViewGroup h5Container;

    /**
     * A non-empty imageJumpUrl extra wins unchanged. Otherwise articleResult.imageJumpUrl is used,
     * with "&pageFrom=" and jumpForm appended when jumpForm is set. Either way the result goes
     * through appendSpm with spm.
     */
    private void doRender() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // When imageJumpUrl is empty, this holds only if articleResult is non-null with a
        // non-empty imageJumpUrl, so the else branch below can dereference it.
        if ((articleResult != null && !TextUtils.isEmpty(articleResult.imageJumpUrl)) || !TextUtils.isEmpty(imageJumpUrl)) {
            Bundle param = new Bundle();
            String url = "";
            if (!TextUtils.isEmpty(imageJumpUrl)) {
                url = imageJumpUrl;
            } else {
                url = articleResult.imageJumpUrl;
                if (!TextUtils.isEmpty(jumpForm)) {
                    // For example, "p?id=1" with jumpForm "home" becomes "p?id=1&pageFrom=home"
                    // before the spm step.
                    StringBuilder pb = new StringBuilder(url);
                    pb.append("&pageFrom=").append(jumpForm);
                    url = pb.toString();
                }
            }
            doRenderWithWV(StringParamUtils.appendSpm(url, spm));
        } else {
            // Neither source gave a URL, so the page closes; no web view is created in this case.
            finish();
        }

    }

    /**
     * Each call reattaches the web view to h5Container with a fresh client and then loads url.
     * loadFailed belongs to that client, so flags from an earlier client are dropped.
     */
    private void doRenderWithWV(@NonNull String url) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this, url});
            return;
        }
        // Clearing first detaches a reused web view; adding a view that still has a parent throws
        // IllegalStateException.
        h5Container.removeAllViews();
        if (null == webView) {
            webView = new GalveMexWebView(this);
        }
        webView.setWebViewClient(new GalveMexWebClient(this, false) {
            private static transient ISurgeon $surgeonFlag;
            // Set when onReceivedError fires for the current load; it keeps onPageFinished from
            // hiding the close button after a failure.
            private boolean loadFailed;

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, webView, s, bitmap});
                    return;
                }
                super.onPageStarted(webView, s, bitmap);
                // Reset at each page start so a failure on an earlier page does not keep the
                // button shown.
                loadFailed = false;

            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                if (InstrumentAPI.support($surgeonFlag, "2")) {
                    $surgeonFlag.surgeon$dispatch("2", new Object[]{this, webView, s});
                    return;
                }
                super.onPageFinished(webView, s);
                // After an error then a finish, loadFailed is true and the close button stays
                // visible; after a clean load it is hidden.
                if (!loadFailed) {
                    updateCloseButton(ArticleImageActivity.this, false);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (InstrumentAPI.support($surgeonFlag, "3")) {
                    $surgeonFlag.surgeon$dispatch("3", new Object[]{this, view, errorCode, description, failingUrl});
                    return;
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
                loadFailed = true;
                updateCloseButton(ArticleImageActivity.this, true);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                if (InstrumentAPI.support($surgeonFlag, "4")) {
                    $surgeonFlag.surgeon$dispatch("4", new Object[]{this, webView, sslErrorHandler, sslError});
                    return;
                }
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                // Shows the close button without touching loadFailed.
                updateCloseButton(ArticleImageActivity.this, true);
            }
        });
        h5Container.addView(webView);
        webView.loadUrl(url);
    }

    /**
     * Animates only on a real change: show=true while already visible, or show=false while not
     * visible, does nothing.
     */
    private void showCloseButton(boolean show) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, show});
            return;
        }
        if (show && closeBtn.getVisibility() != View.VISIBLE) {
            ViewAnimationUtils.showView(closeBtn);
        } else if (!show && closeBtn.getVisibility() == View.VISIBLE) {
            ViewAnimationUtils.hideView(closeBtn);
        }
    }

    /**
     * Launches with an article, whose imageJumpUrl is used and tagged with from as pageFrom.
     */
    public static void startActivity(Context context, ArticleResult data, String from, String spm) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{context, data, from, spm});
            return;
        }
        Intent imageIntent = new Intent();
        imageIntent.setClass(context, ArticleImageActivity.class);
        imageIntent.putExtra(ARTICLE_IMAGE_DATA, data);
        imageIntent.putExtra(ARTICLE_IMAGE_DATA_FROM, from);
        imageIntent.putExtra(ARTICLE_IMAGE_DATA_SPM, spm);
        context.startActivity(imageIntent);
    }

    /**
     * Launches with a ready URL, which doRender uses as is apart from the spm step.
     */
    public static void startActivity(Context context, String url, String spm) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{context, url, spm});
            return;
        }
        Intent imageIntent = new Intent();
        imageIntent.setClass(context, ArticleImageActivity.class);
        imageIntent.putExtra(ARTICLE_IMAGE_DATA_URL, url);
        imageIntent.putExtra(ARTICLE_IMAGE_DATA_SPM, spm);
        context.startActivity(imageIntent);
    }

    @Override
    public void finish() {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            $surgeonFlag.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        super.finish();
        // Called right after super.finish() so the fade applies to this exit.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Registered only on closeBtn in onCreate, so any click here closes the page.
     */
    @Override public void onClick(View v) {
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            $surgeonFlag.surgeon$dispatch("12", new Object[]{this, v});
            return;
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        ImmersionStatusBar.setTranslucentStatusBar(this.getWindow(), this);
        setContentView(R.layout.activity_article_image);
        // Views are bound before doRender because doRenderWithWV uses h5Container and the client
        // callbacks use closeBtn.
        h5Container = findViewById(R.id.fl_container);
        closeBtn = findViewById(R.id.titlebar_button);
        closeBtn.setOnClickListener(this);

        articleResult = (ArticleResult) getIntent().getSerializableExtra(ARTICLE_IMAGE_DATA);
        jumpForm = getIntent().getStringExtra(ARTICLE_IMAGE_DATA_FROM);
        imageJumpUrl = getIntent().getStringExtra(ARTICLE_IMAGE_DATA_URL);
        spm = getIntent().getStringExtra(ARTICLE_IMAGE_DATA_SPM);
        doRender();
    }

    @Override
    protected void onDestroy() {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{this});
            return;
        }
        super.onDestroy();
        // webView stays null when doRender finished early, hence the checks here and in onPause
        // and onResume.
        if (null != webView) {
            webView.doDestory();
            webView = null;
        }
    }

    @Override
    protected void onPause() {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onStop() {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        super.onStop();
    }


    /**
     * Static forwarder the web client's callbacks use to reach showCloseButton on the outer
     * activity; unlike the other methods it has no $surgeonFlag check.
     */
    static void updateCloseButton(ArticleImageActivity activity, boolean show) {
        activity.showCloseButton(show);
    }

}
