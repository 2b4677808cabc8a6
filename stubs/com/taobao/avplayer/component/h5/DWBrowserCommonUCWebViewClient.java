// Stand-in for the interactive-video player SDK (com.taobao.avplayer engine pieces absent from the tree): the web layer's page client (the default client's behaviour).
package com.taobao.avplayer.component.h5;

import android.content.Context;

import com.uc.webview.export.WebViewClient;

public class DWBrowserCommonUCWebViewClient extends WebViewClient {
    public DWBrowserCommonUCWebViewClient(Context context) {
    }
}
