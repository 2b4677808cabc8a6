/*
 * Forwards web page callbacks to an optional PageViewListener and logs page console errors.
 * Progress and title events reach the listener only once one has been set, while icon callbacks do
 * nothing.
 */
package com.taobao.pha.core.ui.view;

import android.graphics.Bitmap;
import android.webkit.ConsoleMessage;

import com.taobao.pha.core.utils.LogUtils;

public class DefaultWebChromeClient implements IWebChromeClient {
    private PageViewListener pageViewListener;

    /**
     * Package-private, so only code in this package can create the client.
     */
    DefaultWebChromeClient() {}

    public void setPageViewListener(PageViewListener listener) {
        pageViewListener = listener;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (consoleMessage != null) {
            // Only ERROR-level messages are logged, prefixed with their script line number, as in
            // "42: x is undefined".
            if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                LogUtils.logError("com.taobao.pha.core.ui.view.DefaultWebChromeClient",
                    consoleMessage.lineNumber() + ": " + consoleMessage.message());
            }
        }
        return false;
    }

    @Override
    public void onProgressChanged(IWebView view, int newProgress) {
        // Reading the field once means the null check and the call use the same listener, even if
        // setPageViewListener runs in between.
        PageViewListener listener = pageViewListener;
        if (listener != null) {
            listener.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(IWebView view, String title) {
        PageViewListener listener = pageViewListener;
        if (listener != null) {
            // Only the title is passed on; the view argument is dropped.
            listener.onReceivedTitle(title);
        }
    }

    @Override
    public void onReceivedIcon(IWebView view, Bitmap icon) {}

    @Override
    public void onReceivedTouchIconUrl(IWebView view, String url, boolean precomposed) {}
}
