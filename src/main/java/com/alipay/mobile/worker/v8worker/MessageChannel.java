/*
 * Sets up a WebView message channel between a page and the V8 worker, and routes the worker's
 * postMessage calls through it. createMessageChannel creates a port pair once per page and stores
 * one port in the page extras under "$$MESSAGE_CHANNEL$$". It listens on that port on the worker
 * handler and sends the other port to the page's web content. dispatchPostMessage uses the stored
 * port only after the page has sent at least one message, marked by "$$MC_GOT_MSG$$". Otherwise it
 * returns false so the caller uses its other delivery path.
 */
package com.alipay.mobile.worker.v8worker;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.jsengine.v8.V8Array;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.webview.APWebMessage;
import com.alipay.mobile.nebula.webview.APWebMessagePort;
import com.alipay.mobile.nebula.webview.APWebView;

class MessageChannel {
    static void createMessageChannel(
            final String tag,
            final V8Worker v8Worker,
            final Handler workerHandler,
            final H5Page h5Page,
            APWebView webView) {

        // This unsynchronized check is a fast path; it is repeated inside the lock so that two
        // callers synchronized on the same tag object cannot both create a channel for one page.
        if (webView == null || h5Page.getExtra("$$MESSAGE_CHANNEL$$") != null) {
            return;
        }

        synchronized (tag) {
            if (h5Page.getExtra("$$MESSAGE_CHANNEL$$") != null) {
                return;
            }

            try {
                APWebMessagePort[] webMessagePorts = webView.createWebMessageChannel();
                // No extra is stored on this path, so a later call for the same page tries again.
                if (webMessagePorts == null) {
                    H5Log.w(tag, "Failed to create message ports, fallback to console message...");
                    return;
                }

                final String pageIdStr = String.valueOf(h5Page.getPageId());
                final String webViewIdStr = String.valueOf(h5Page.getWebViewId());
                APWebMessagePort port1 = webMessagePorts[0];
                APWebMessagePort port2 = webMessagePorts[1];

                // The port is stored before the callback is registered and the other port is
                // posted; if a later step throws, the extra stays set and no retry happens.
                h5Page.setExtra("$$MESSAGE_CHANNEL$$", port2);

                // Incoming messages are delivered on workerHandler's thread.
                port2.setWebMessageCallback(new APWebMessagePort.APWebMessageCallback() {
                    @Override
                    public void onMessage(APWebMessagePort port, APWebMessage message) {
                        // The full data is logged only when logFullMessage is set or the data is
                        // null; otherwise Helpers.makeLogMsg produces the logged form.
                        H5Log.d(tag, "MC onMessage: " + (message == null ? null : (v8Worker.logFullMessage || message.getData() == null ? message.getData() : Helpers.makeLogMsg(message.getData()))));

                        if (!v8Worker.isReleased() && message != null && !TextUtils.isEmpty(message.getData())) {
                            // The marker is set on the first non-empty message and is what allows
                            // dispatchPostMessage to use the port.
                            h5Page.setExtra("$$MC_GOT_MSG$$", "$$MC_GOT_MSG$$");
                            v8Worker.markRenderPostMsg();
                            v8Worker.handleRenderMessage(null, message.getData(), pageIdStr, webViewIdStr, null);
                        }
                    }
                }, workerHandler);

                // port1 is transferred to the web content inside a message named
                // "__RENDER_WORKER_IPC_MP__", with Uri.EMPTY as the target origin.
                webView.postWebMessage(new APWebMessage("__RENDER_WORKER_IPC_MP__", new APWebMessagePort[]{port1}), Uri.EMPTY);
                H5Log.d(tag, "Successfully created message ports, pageId: " + pageIdStr + ", viewId: " + webViewIdStr);
            } catch (Throwable t) {
                H5Log.w(tag, "Failed to create message ports", t);
            }
        }
    }

    static boolean dispatchPostMessage(V8Worker v8Worker, V8Array args) {
        // The expected args layout is index 0 the method name, 1 an Integer render id, 2 the
        // String data; other types throw a ClassCastException.
        String method = (String)args.get(0);
        if ("postMessage".equals(method)) {
            // The worker post is marked before the page lookup, so it is counted even when this
            // returns false.
            v8Worker.markWorkerPostMsg();

            Integer renderId = (Integer)args.get(1);
            H5Page h5Page = v8Worker.getTargetH5Page(renderId);

            if (h5Page == null) {
                return false;
            }

            Object extra = h5Page.getExtra("$$MESSAGE_CHANNEL$$");
            if (extra != null && extra instanceof APWebMessagePort) {
                if ("$$MC_GOT_MSG$$" != h5Page.getExtra("$$MC_GOT_MSG$$")) {
                    // 降级处理
                    return false;
                }
                String data = (String)args.get(2);
                H5Log.d("V8Worker", "MC postMessage: " + (v8Worker.logFullMessage ? data : Helpers.makeLogMsg(data)));
                ((APWebMessagePort)extra).postMessage(new APWebMessage(data));
                return true;
            }

            // 降级处理
            return false;
        }
        return false;
    }
}
