/*
 * Shows a web page inside the base class's pop-up window, with a title view and a close icon. The
 * constructor inflates the layout and wires the close icon to dismiss. loadWebView puts a single
 * reusable web view into the container, loads the URL and fills the title from the first page
 * title it receives. releaseWebView dismisses the window and destroys the web view, after which
 * the next loadWebView builds a new one.
 */
package com.taobao.movie.android.app.popdialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.widget.BaseVideoListPresenter;
import com.taobao.movie.android.home.R;
import com.galvemex.android.h5container.webview.GalveMexWebView;


public class YoukuVipPop extends BaseVideoListPresenter {
    private static transient ISurgeon $surgeonFlag;
    private FrameLayout container;
    private TextView titleView;
    /**
     * True until the first title arrives; nothing in this class sets it back, so later loads keep
     * the first title.
     */
    private boolean titlePending;
    /**
     * Created on demand by loadWebView and set back to null by releaseWebView.
     */
    private GalveMexWebView webView;

    public YoukuVipPop(Context context) {
        super(context);
        this.titlePending = true;
        this.webView = null;
        setContentView(R.layout.youku_vip_pop_layout);
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
        } else {
            this.container = this.mRootView.findViewById(R.id.h5_container_root);
            this.titleView = this.mRootView.findViewById(R.id.title);
            this.mRootView.findViewById(R.id.close_icon).setOnClickListener(v -> dismiss());
        }
        this.mWindow.setBackgroundDrawable(new BitmapDrawable());
        this.mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void releaseWebView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // The window is dismissed first; destroying and nulling the web view then makes the next
        // loadWebView create a fresh one.
        dismiss();
        GalveMexWebView galveMexWebView = this.webView;
        if (galveMexWebView != null) {
            galveMexWebView.doDestory();
            this.webView = null;
        }
    }

    @Override // com.taobao.movie.android.common.widget.BaseVideoListPresenter
    public void dismiss() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
        } else {
            super.dismiss();
        }
    }

    public void loadWebView(String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, url});
            return;
        }
        // Emptying the container first lets a reused web view be added again, since adding a view
        // that still has a parent throws.
        this.container.removeAllViews();
        if (this.webView == null) {
            this.webView = new GalveMexWebView(this.mContext);
        }
        this.webView.loadUrl(url);
        this.webView.setWebChromeClient(new WebChromeClient() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onReceivedTitle(WebView view, String title) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, view, title});
                    return;
                }
                super.onReceivedTitle(view, title);
                // Only the first title received is applied; an empty or null title sets the text
                // to an empty string.
                if (YoukuVipPop.this.titlePending) {
                    if (!TextUtils.isEmpty(title)) {
                        YoukuVipPop.this.titleView.setText(title);
                    } else {
                        YoukuVipPop.this.titleView.setText("");
                    }
                    YoukuVipPop.this.titlePending = false;
                }
            }
        });
        this.container.addView(this.webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setSize(int width, int height) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, Integer.valueOf(width), Integer.valueOf(height)});
            return;
        }
        this.mWindow.setWidth(width);
        this.mWindow.setHeight(height);
    }
}
