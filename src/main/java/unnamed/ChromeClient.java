/*
 * Base class with default hooks for WebView chrome events: new windows, JavaScript alert, confirm,
 * prompt and beforeunload dialogs, geolocation prompts, console messages and video views. Each
 * default either returns false or null, or does nothing, so subclasses override only the hooks
 * they need.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;

import com.uc.webview.export.WebView;
import com.uc.webview.export.annotations.Api;

import pnf.this_.object.does.not.Exist;

@Api
public class ChromeClient {

    /**
     * Returns false and leaves resultMsg unsent, following the WebChromeClient convention that
     * false declines to open the new window.
     */
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture,
                                  Message resultMsg) {
        Exist.trace(Exist.check() ? 1 : 0);
        return false;
    }

    /**
     * The JavaScript dialog hooks return false and never call their callback, following the
     * convention that false means the host did not handle the dialog.
     */
    public boolean onJsAlert(WebView view, String url, String message,
                             BaseCallback result) {
        Exist.trace(Exist.check() ? 1 : 0);
        return false;
    }

    public boolean onJsConfirm(WebView view, String url, String message,
                               BaseCallback result) {
        Exist.trace(Exist.check() ? 1 : 0);
        return false;
    }

    /**
     * Prompts take a PromptCallback, which extends BaseCallback with onPrompt; the default never
     * calls it.
     */
    public boolean onJsPrompt(WebView view, String url, String message,
                              String defaultValue, PromptCallback result) {
        Exist.trace(Exist.check() ? 1 : 0);
        return false;
    }

    public boolean onJsBeforeUnload(WebView view, String url, String message,
                                    BaseCallback callback) {
        Exist.trace(Exist.check() ? 1 : 0);
        return false;
    }

    /**
     * Does nothing, so the callback is never given a geolocation decision by default.
     */
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions2.GeolocationCallback callback) {
        Exist.trace(Exist.check() ? 1 : 0);
    }

    public boolean onConsoleMessage(ConsoleMessage message) {
        Exist.trace(Exist.check() ? 1 : 0);
        return false;
    }

    /**
     * Null means no custom poster or loading view is supplied.
     */
    public Bitmap getDefaultVideoPoster() {
        Exist.trace(Exist.check() ? 1 : 0);
        return null;
    }

    public View getVideoLoadingProgressView() {
        Exist.trace(Exist.check() ? 1 : 0);
        return null;
    }
}
