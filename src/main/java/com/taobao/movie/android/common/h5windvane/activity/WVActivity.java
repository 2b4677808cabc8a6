/*
 * Hosts a WindVane web page inside the common activity layout. onCreate turns on URL interception,
 * registers two JS bridge plugins and sets the title from the defaultTitle extra. It then adds a
 * WVFragment whose web view client replaces that title with the page's own once a load finishes.
 * Back presses from the system and from the title bar's left button both go to the fragment first,
 * and activity results also reach the fragment before the base class sees them.
 */
package com.taobao.movie.android.common.h5windvane.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.taobao.windvane.config.ModuleConfig;
import android.taobao.windvane.fragment.WVWebViewFragment;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.taobao.windvane.urlintercept.WVURLInterceptService;
import android.taobao.windvane.webview.WVTweakWebCoreHandler;
import android.taobao.windvane.webview.WVWebViewClient;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.h5windvane.WVFragment;
import com.taobao.movie.android.common.h5windvane.handler.WVURLIntercepterHandlerImp;
import com.taobao.movie.android.common.h5windvane.handler.WVJsBridgeHandlerImp;
import com.taobao.movie.android.common.h5windvane.handler.DevelopTool;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;

public class WVActivity extends BaseActivity {

    private static transient IpChange $ipChange;
    /**
     * Null until onCreate creates the WVFragment; onBackPressed and onActivityResult guard against
     * null before using it.
     */
    private WVWebViewFragment fragment;
    /**
     * Page title cached from a finished load. While it is empty, each onPageFinished tries again,
     * and initTitleBar leaves the bar's title untouched.
     */
    private String title;

    public WVActivity() {
        super();
        fragment = null;
    }

    private void setupURLintercept() {

        IpChange $ipChange = WVActivity.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "24351")) {

            $ipChange.ipc$dispatch("24351", new Object[]{this});

        } else {
            // Sets field a of the ModuleConfig instance to true and installs a
            // WVURLIntercepterHandlerImp through WVURLInterceptService.a.
            ModuleConfig.a().a = true;
            WVURLInterceptService.a(new WVURLIntercepterHandlerImp());
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        IpChange $ipChange = WVActivity.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "24349")) {

            $ipChange.ipc$dispatch("24349", new Object[]{this, savedInstanceState});

        } else {

            super.onCreate(savedInstanceState);
            // Interception and plugin registration run before setContentView and the fragment
            // transaction, so they are in place before the fragment loads any page.
            setupURLintercept();
            // 注册定制插件
            WVPluginManager.d("tbMovie_JSBridge", WVJsBridgeHandlerImp.class, true);
            WVPluginManager.d("WVDevelopTool", DevelopTool.class, true);
            setContentView(R.layout.common_activity);
            MTitleBar titleBar = getTitleBar();
            // Initial title taken from the defaultTitle extra; it is null when the extra is
            // absent.
            titleBar.setTitle(getIntent().getStringExtra("defaultTitle"));
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            fragment = new WVFragment();
            // 设置默认webViewClient
            fragment.setWebViewClient(new WVWebViewClient(this) {

                private static transient IpChange $ipChange;

                @Override
                public void onPageFinished(WebView view, String url) {

                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "24408")) {

                        change.ipc$dispatch("24408", new Object[]{this, view, url});

                    } else {
                        // WVTweakWebCoreHandler.a is applied to the view before the superclass
                        // handling runs.
                        WVTweakWebCoreHandler.a(view);
                        super.onPageFinished(view, url);
                        // Only the first finished load that yields a non-empty title sets it, and
                        // later navigations keep it. Example: page A titled "A" sets "A"; a later
                        // page titled "B" leaves the bar at "A".
                        if (TextUtils.isEmpty(title)) {
                            title = view.getTitle();
                            // 调用WebView系统接口获取到H5 title作为actionbar的title
                            getTitleBar().setTitle(title);
                        }
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "24409")) {

                        return (Boolean) change.ipc$dispatch("24409", new Object[]{this, view, url});

                    } else {
                        // Adds no behaviour of its own and delegates to WVWebViewClient.
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                }

            });

            // Every intent extra, including defaultTitle, becomes a fragment argument.
            fragment.setArguments(getIntent().getExtras());
            // Added into R.id.content of common_activity. commit is asynchronous, so the fragment
            // field is set but the fragment may not be attached yet when onCreate returns.
            transaction.add(R.id.content, fragment);
            transaction.commit();

        }

    }

    @Override
    public void onBackPressed() {

        IpChange $ipChange = WVActivity.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "24348")) {

            $ipChange.ipc$dispatch("24348", new Object[]{this});

        } else {
            if (fragment != null) {
                // The activity finishes only when fragment.onBackPressed returns false.
                // super.onBackPressed is never called, and a null fragment means the press is
                // ignored.
                if (!fragment.onBackPressed()) {
                    this.finish();
                }
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        IpChange $ipChange = WVActivity.$ipChange;
        // Defers to the base class menu handling.
        return (Boolean) (!AndroidInstantRuntime.support($ipChange, "24350") ? super.onCreateOptionsMenu(menu) : $ipChange.ipc$dispatch("24350", new Object[]{this, menu}));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        IpChange $ipChange = WVActivity.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "24347")) {
            $ipChange.ipc$dispatch("24347", new Object[]{this, requestCode, resultCode, data});
        } else {
            // The fragment receives the result first, then the base class.
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void initTitleBar(MTitleBar titleBar) {
        IpChange $ipChange = WVActivity.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "24346")) {
            $ipChange.ipc$dispatch("24346", new Object[]{this, titleBar});
        } else {
            titleBar.setType(2);
            // Only a non-empty cached title overrides what the bar already shows.
            if (!TextUtils.isEmpty(title)) {
                titleBar.setTitle(title);
            }
            titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
            titleBar.setLeftButtonListener(new View.OnClickListener() {

                private static transient IpChange $ipChange;

                @Override
                public void onClick(View v) {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "24378")) {
                        change.ipc$dispatch("24378", new Object[]{this, v});
                    } else {
                        // Routes the left button through the same fragment-first back handling as
                        // the system back key.
                        WVActivity.this.onBackPressed();
                    }
                }

            });
        }
    }

}
