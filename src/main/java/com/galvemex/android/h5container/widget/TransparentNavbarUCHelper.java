package com.galvemex.android.h5container.widget;

import com.galvemex.android.h5container.webview.GalveMexUCWebView;

/** Shows the title bar transparent over the page or solid, as the page asks ("transparent", "always"). */
public class TransparentNavbarUCHelper {
    private final H5ToolBar toolbar;
    private String type;

    /** The web view is the page under the bar. */
    public TransparentNavbarUCHelper(H5ToolBar toolbar, GalveMexUCWebView webView) {
        this.toolbar = toolbar;
    }

    /** Sets the page's title type and applies it. */
    public void setTransparentTitle(String titleType) {
        type = titleType;
        applyTransparentTitle(titleType);
    }

    /** Applies the given type, or the last one set when null. */
    public void applyTransparentTitle(String titleType) {
        String t = titleType != null ? titleType : type;
        toolbar.setType("transparent".equals(t) || "always".equals(t) ? 1 : 2);
    }
}
