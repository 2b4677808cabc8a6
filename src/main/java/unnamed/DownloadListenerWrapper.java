/*
 * Adapts an APDownloadListener to Android's DownloadListener so it can be set on a WebView,
 * forwarding all five download arguments unchanged.
 */
package unnamed;

import android.webkit.DownloadListener;

import com.alipay.mobile.nebula.webview.APDownloadListener;

public class DownloadListenerWrapper implements DownloadListener {
  private APDownloadListener listener;

  public DownloadListenerWrapper(APDownloadListener listener) {
    this.listener = listener;
  }

  @Override public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
    // With a null listener, download starts are ignored instead of throwing.
    if (listener != null) {
      listener.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
    }
  }
}
