// Stand-in for the old web container's chrome client: a plain platform chrome client; a page's file
// chooser request is handed to the page owner's upload callback.
package com.alipay.mobile.h5containerold.web;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

public class H5WebChromeClient extends WebChromeClient {

    public interface UploadMsgCallback {
        void onUploadMsg(ValueCallback<Uri> uploadMsg);
    }

    final UploadMsgCallback uploadMsgCallback;

    public H5WebChromeClient(UploadMsgCallback uploadMsgCallback) {
        this.uploadMsgCallback = uploadMsgCallback;
    }
}
