/*
 * Script-callable Weex module that adds a full-window web view layer on top of the activity's
 * decor view and removes it again. openWebViewLayer reloads a layer that already exists; otherwise
 * it builds a transparent DWPenetrateFrameLayout holding a DWWVUCWebView and loads the given url.
 * closeWebViewLayer finds that layer, destroys its web view and detaches it. Both rely on
 * getLayerWebView, which recognises a layer either as a bare web view or as a penetrate frame
 * whose first child is one. Both calls assume the instance context is an Activity and the instance
 * is a DWWXSDKInstance.
 */
package com.taobao.avplayer.component.weex;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.taobao.avplayer.component.h5.DWBrowserCommonUCWebViewClient;
import com.taobao.avplayer.component.h5.DWWVUCWebView;
import com.taobao.avplayer.component.weex.module.DWInstanceModule;
import com.taobao.avplayer.util.DWLogUtils;
import com.taobao.avplayer.view.DWPenetrateFrameLayout;
import com.taobao.interactive.sdk.R;
import com.taobao.weex.common.WXModuleAnno;
import com.uc.webview.export.WebSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class TBDWInstanceModule extends DWInstanceModule {

        @WXModuleAnno
        public void openWebViewLayer(String param) {
                if (!TextUtils.isEmpty(param)) {
                        try {
                                // The layer is attached to the decor view, so it covers the whole
                                // window and not just the player.
                                ViewGroup contentView = (ViewGroup)((Activity)mWXSDKInstance.getContext()).getWindow().getDecorView();
                                for (int i = 0;i < contentView.getChildCount(); i++) {
                                        DWWVUCWebView layerWebView = getLayerWebView(contentView.getChildAt(i));
                                        // When a layer already exists it is reloaded, and the new
                                        // param, including its url, is ignored.
                                        if (layerWebView != null) {
                                                layerWebView.reload();
                                                return;
                                        }
                                }
                                // param is a JSON object with url and hardwareAccelerated keys;
                                // org.json optString reads a missing key as an empty string.
                                JSONObject jsonObject = new JSONObject(param);
                                String url = jsonObject.optString("url");
                                String hardwareAccelerated = jsonObject.optString("hardwareAccelerated");
                                DWPenetrateFrameLayout dwPenetrateFrameLayout = new DWPenetrateFrameLayout(mWXSDKInstance.getContext());
                                dwPenetrateFrameLayout.setBackgroundColor(mWXSDKInstance.getContext().getResources().getColor(R.color.tbavsdk_transparent));
                                // The component and its player instance come from the
                                // back-references on DWWXSDKInstance that were set when the
                                // component created it.
                                DWWVUCWebView dwWebView = new DWWVUCWebView(mWXSDKInstance.getContext(), ((DWWXSDKInstance) mWXSDKInstance).component, dwPenetrateFrameLayout);
                                dwWebView.setTBDWInstance(((DWWXSDKInstance) mWXSDKInstance).component.mDWInstance);
                                if (DWWVUCWebView.getUCSDKSupport()) {
                                        dwWebView.setBackgroundColor(Color.TRANSPARENT);
                                } else {
                                        dwWebView.setBackgroundColor(1);
                                }
                                //webview硬件加速处理
                                if (!TextUtils.isEmpty(hardwareAccelerated) && hardwareAccelerated.equals("true")) {
                                        ((Activity)mWXSDKInstance.getContext()).getWindow().setFlags(
                                                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                                                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
                                } else {
                                        // Any value other than the exact string true leaves the
                                        // window flags unchanged and renders only this web view in
                                        // a software layer.
                                        dwWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                }

                                //设置客户端
                                dwWebView.setWebViewClient(new DWBrowserCommonUCWebViewClient(mWXSDKInstance.getContext()));
                                //WebSettings
                                WebSettings webSettings = dwWebView.getSettings();
                                //设置支持JavaScript
                                webSettings.setJavaScriptEnabled(true);
                                webSettings.setSavePassword(false);
                                // The frame, not the web view, is the child added to the decor
                                // view, and getLayerWebView later matches it through its first
                                // child.
                                dwPenetrateFrameLayout.addView(dwWebView);
                                contentView.addView(dwPenetrateFrameLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                                //加载
                                dwWebView.loadUrl(url);
                        } catch (JSONException e) {
                                // Only JSON parse failures are caught here; unchecked exceptions
                                // propagate to the caller.
                                DWLogUtils.logError("DWInstanceModule", "openWebViewLayer >>> open WebViewLayer failed. " + e.getMessage());
                        }
                }
        }

        @WXModuleAnno
        public void closeWebViewLayer() {
                try {
                        ViewGroup contentView = (ViewGroup) ((Activity)mWXSDKInstance.getContext()).getWindow().getDecorView();
                        for (int i = 0;i < contentView.getChildCount(); i++) {
                                DWWVUCWebView layerWebView = getLayerWebView(contentView.getChildAt(i));
                                if (layerWebView != null) {
                                        layerWebView.destroy();
                                        // Removing index i detaches the frame or bare web view
                                        // that held the layer, and only the first match is closed.
                                        contentView.removeViewAt(i);
                                        return;
                                }
                        }
                        //主动触发WXSDKInstance的销毁逻辑
                        mWXSDKInstance.destroy();
                } catch (Exception e) {
                        DWLogUtils.logError("DWInstanceModule", "closeWebViewLayer >>> close WebViewLayer failed." + e.getMessage());
                }
        }

        private static DWWVUCWebView getLayerWebView(View child) {
                if (child instanceof DWWVUCWebView) {
                        return (DWWVUCWebView) child;
                }
                // Only the first child is checked, which matches how openWebViewLayer builds the
                // frame.
                if (child instanceof DWPenetrateFrameLayout && ((ViewGroup) child).getChildCount() > 0
                        && ((ViewGroup) child).getChildAt(0) instanceof DWWVUCWebView) {
                        return (DWWVUCWebView) ((ViewGroup) child).getChildAt(0);
                }
                return null;
        }
}
