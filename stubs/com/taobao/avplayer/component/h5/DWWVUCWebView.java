// Stand-in for the interactive-video player SDK (com.taobao.avplayer engine pieces absent from the tree): the web layer a component opens over the video; the UC core is absent (see its stand-in).
package com.taobao.avplayer.component.h5;

import android.content.Context;
import android.widget.FrameLayout;

import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.component.DWComponent;
import com.uc.webview.export.WebView;

public class DWWVUCWebView extends WebView {
    public DWWVUCWebView(Context context, DWComponent component, FrameLayout parent) {
        super(context);
    }

    public static boolean getUCSDKSupport() {
        return false;
    }

    public void setTBDWInstance(DWInstance instance) {
    }
}
