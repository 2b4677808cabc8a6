/*
 * Connects one page's web view and the worker through a pair of web message ports. prepare creates
 * the pair once per page and keeps port2 in the page extra "$$MESSAGE_CHANNEL$$", where its
 * callback runs on the worker handler. It then sends port1 into the page. tryPostMessage uses the
 * stored port only after the page has been marked "$$MC_GOT_MSG$$" by an incoming message.
 * Otherwise it returns false and the worker falls back to its usual path.
 */
package com.alipay.mobile.nebulax.engine.webview.v8;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.webview.APWebMessage;
import com.alipay.mobile.nebula.webview.APWebMessagePort;
import com.alipay.mobile.nebula.webview.APWebView;

public class MessageChannel {
    /**
     * Shared by all workers and overwritten by each prepare call; null before the first one.
     */
    static String logTag;
    /**
     * 创建与Render之间的MessageChannel，同一个Page只创建一次
     */
    static void prepare(String rootLogTag, final JsiV8Worker worker, Handler workerHandler, final H5Page h5Page, APWebView h5WebView) {
        logTag = rootLogTag + "_MessageChannel";

        if (h5WebView == null || h5Page.getExtra("$$MESSAGE_CHANNEL$$") != null) {
            // 没有H5WebView或已创建过通道，本次不建立通道
            return;
        }
        // 上层逻辑是从多个回调触发的，所以需要同步
        synchronized (rootLogTag) {
            // 上层逻辑是从多个回调触发的，所以需要判重
            if (h5Page.getExtra("$$MESSAGE_CHANNEL$$") != null) {
                return;
            }
            try {
                // 这个方法必须在主线程调用
                APWebMessagePort[] webMessageChannel = h5WebView.createWebMessageChannel();
                if (webMessageChannel == null) {
                    H5Log.w(logTag, "Failed to create message ports, fallback to console message...");
                    return;
                }
                // port1 goes to the page and port2 stays here. Storing port2 in the extra before
                // anything else marks the page as done for later prepare calls.
                final APWebMessagePort port1 = webMessageChannel[0];
                final APWebMessagePort port2 = webMessageChannel[1];
                h5Page.setExtra("$$MESSAGE_CHANNEL$$", port2);
                final String pageId = String.valueOf(h5Page.getPageId());
                final String viewId = String.valueOf(h5Page.getWebViewId());
                // Render发来的消息在Worker线程接收
                port2.setWebMessageCallback(new APWebMessagePort.APWebMessageCallback() {
                    @Override
                    public void onMessage(APWebMessagePort port, APWebMessage message) {
                        H5Log.d(logTag, "MessageChannel onMessage from Render: " + (message == null ? null : (worker.mFullLogMsg || message.getData() == null ? message.getData() : truncateMessage(message.getData()))));
                        if (worker.isReleased() || message == null || TextUtils.isEmpty(message.getData())) {
                            return;
                        }
                        // Marks the page as having sent a message, which tryPostMessage requires
                        // before using the port.
                        h5Page.setExtra("$$MC_GOT_MSG$$", "$$MC_GOT_MSG$$");
                        worker.markRenderPostMsg();
                        worker.doSendMessageToWorker(message.getData(), pageId, viewId, null);
                    }
                }, workerHandler);
                // Transfers port1 to the page in a message whose data is
                // "__RENDER_WORKER_IPC_MP__".
                h5WebView.postWebMessage(new APWebMessage("__RENDER_WORKER_IPC_MP__", new APWebMessagePort[]{port1}), Uri.EMPTY);
                H5Log.d(logTag, "Successfully created message ports, pageId: " + pageId + ", viewId: " + viewId);
            } catch (Throwable e) {
                H5Log.w(logTag, "Failed to create message ports", e);
            }
        }
    }

    /**
     * The post attempt is recorded even when the method then returns false.
     */
    static boolean tryPostMessage(JsiV8Worker worker, int renderPageId, String message) {
        worker.markWorkerPostMsg();
        H5Page h5Page = worker.getTargetH5Page(renderPageId);
        if (h5Page == null) {
            return false;
        }
        Object port = h5Page.getExtra("$$MESSAGE_CHANNEL$$");
        if (port != null && port instanceof APWebMessagePort) {
            // 只有收到过Render的消息后才通过通道发送
            if ("$$MC_GOT_MSG$$" != h5Page.getExtra("$$MC_GOT_MSG$$")) {
                return false;
            }
            H5Log.d(logTag, "MessageChannel postMessage to Render: " + (worker.mFullLogMsg ? message : truncateMessage(message)));
            ((APWebMessagePort) port).postMessage(new APWebMessage(message));
            return true;
        }
        return false;
    }

    /**
     * Keeps the first and last 1500 characters, each trimmed, joined by " ... "; a 5000-character
     * message becomes 1500 + " ... " + 1500, and 3000 or fewer pass through unchanged.
     */
    static String truncateMessage(String string) {
        int max = 3000;
        if (string.length() > max) {
            return string.substring(0, max / 2).trim() + " ... " + string.substring(string.length() - max / 2).trim();
        }
        return string;
    }
}
