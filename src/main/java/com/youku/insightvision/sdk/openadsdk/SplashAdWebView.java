/*
 * Provides a WebView that implements IAdWebView by keeping a flag for whether external apps may be
 * launched. The flag starts false and can be set directly. It also turns on the first time the
 * view receives a touch-down, so a user tap enables it, and no later touch clears it. Every
 * constructor only forwards to the matching WebView constructor.
 */
package com.youku.insightvision.sdk.openadsdk;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

public class SplashAdWebView extends WebView implements IAdWebView {
    /**
     * Package-private, so other classes in this package can read or change it without the
     * accessors.
     */
    boolean allowedToCallExternalApp;
    public SplashAdWebView(Context context) {
        super(context);
    }

    @Override
    public boolean isAllowedToCallExternalApp() {
        return allowedToCallExternalApp;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (MotionEvent.ACTION_DOWN == event.getAction()) {
            if (!allowedToCallExternalApp) {
                allowedToCallExternalApp = true;
            }
        }
        // The event is still handed to WebView, so page scrolling and taps behave as usual;
        // updating the flag never consumes the touch.
        return super.onTouchEvent(event);
    }

    @Override
    public void setAllowedToCallExternalApp(boolean allowedToCallExternalApp) {
        this.allowedToCallExternalApp  = allowedToCallExternalApp;
    }

    public SplashAdWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SplashAdWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SplashAdWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public SplashAdWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }
}
