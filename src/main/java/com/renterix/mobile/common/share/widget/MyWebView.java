/*
 * A WebView that forwards its three constructors unchanged and filters, by name, which Java
 * objects get registered for page scripts.
 */
package com.renterix.mobile.common.share.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MyWebView extends WebView {
    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Matching uses exact, case-sensitive equals, so a null or differently cased name still goes
     * to the superclass, while a blocked name is dropped silently without an error.
     */
    @Override
    public void addJavascriptInterface(Object object, String name) {
        // the accessibility bridges are never exposed to page scripts
        if("accessibility".equals(name) || "accessibilityTraversal".equals(name)){
            
        }else{
            super.addJavascriptInterface(object, name);
        }
    }
    
}
