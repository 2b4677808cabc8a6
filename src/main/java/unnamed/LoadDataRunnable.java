/*
 * Deferred call that loads a string of content into the object from the plugin's access$200. When
 * the runnable runs, the five captured strings are passed to loadDataWithBaseURL in the order
 * baseUrl, data, mimeType, encoding, historyUrl.
 */
package unnamed;

import com.alipay.mobile.h5containerold.plugin.H5PagePlugin;

import pnf.this_.object.does.not.Exist;

public class LoadDataRunnable implements Runnable {
    final String baseUrl;
    final String data;
    final String encoding;
    final String historyUrl;
    final String mimeType;
    final H5PagePlugin plugin;

    /**
     * The argument order matches the call order: str3 is the MIME type and str4 the encoding.
     */
    public LoadDataRunnable(H5PagePlugin plugin, String str, String str2, String str3, String str4, String str5) {
        this.plugin = plugin;
        this.baseUrl = str;
        this.data = str2;
        this.mimeType = str3;
        this.encoding = str4;
        this.historyUrl = str5;
    }

    @Override
    public void run() {
        Exist.record(Exist.isActive() ? 1 : 0);
        H5PagePlugin.access$200(this.plugin).loadDataWithBaseURL(this.baseUrl, this.data, this.mimeType, this.encoding, this.historyUrl);
    }
}
