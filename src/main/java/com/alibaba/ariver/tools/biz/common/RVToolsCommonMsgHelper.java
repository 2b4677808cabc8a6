/*
 * Reports a page leaving or hiding to the debugging server as a Message2 built from the page URL.
 * Both public methods go through notifyServer, which puts the page hash and the text after "#"
 * into the content. It then either sends the message straight over the WebSocket on the calling
 * thread or hands it to RVToolsManager to dispatch. The hide notification always takes the second
 * path.
 */
package com.alibaba.ariver.tools.biz.common;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.kernel.common.utils.UrlUtils;
import com.alibaba.ariver.tools.core.RVToolsManager;
import com.alibaba.ariver.tools.message.Message2;
import com.alibaba.ariver.tools.message.MessageType;
import com.alibaba.fastjson.JSONObject;

@Keep
public class RVToolsCommonMsgHelper {

    private static final String LOG_TAG = "RVTools_RVToolsCommonMsgHelper";

    /**
     * push PAGE_EXIT msg to server
     */
    public static void notifyServerWhenPageExit(String pageUrl, boolean dispatchOnCurrentThread) {
        notifyServer(pageUrl, MessageType.PAGE_EXIT, dispatchOnCurrentThread);
    }

    /**
     * push PAGE_HIDE msg to server
     */
    public static void notifyServerWhenPageHide(String pageUrl) {
        notifyServer(pageUrl, MessageType.PAGE_HIDE, false);
    }


    private static void notifyServer(String pageUrl, MessageType messageType, boolean dispatchOnCurrentThread) {
        // An empty or null URL sends nothing at all.
        if (!TextUtils.isEmpty(pageUrl)) {
            String pageHash = UrlUtils.getHash(pageUrl);
            // An empty hash is only logged; the message is still built and sent with that empty
            // page value.
            if (TextUtils.isEmpty(pageHash)) {
                RVLogger.e(LOG_TAG, "pageHash: " + pageHash);
            }

            RVToolsManager rvToolsManager = RVProxy.get(RVToolsManager.class);

            JSONObject msgContent = new JSONObject();
            msgContent.put("page", pageHash);

            // Everything after the first "#" becomes "uri", so "a#/b" gives "/b"; with no "#" the
            // key is left out.
            int pos = pageUrl.indexOf("#");
            if (pos != -1) {
                String uri = pageUrl.substring(pos + 1);

                msgContent.put("uri", uri);

                RVLogger.d(LOG_TAG, "uri is " + uri);
            }

            Message2 message = Message2.create(messageType, msgContent);

            if (dispatchOnCurrentThread) {  // 直接在当前线程通过 WebSocket 发送
                // Serialization and sending failures on this path are caught and logged, so the
                // caller never sees them.
                try {
                    String serialMessage = message.serialize();
                    RVLogger.d(LOG_TAG, "dispatchMsgOnCurrentThread = true, notify server," +
                            " msg= " + serialMessage);
                    rvToolsManager.getWebSocketWrapper().sendMessage(serialMessage);
                } catch (Throwable e) {
                    RVLogger.e(LOG_TAG, "dispatchMsgOnCurrentThread found error", e);
                }
            } else { // 交给 RVToolsManager 分发
                RVLogger.d(LOG_TAG, "dispatchMsgOnCurrentThread = false, notify server," +
                        " msg= " + message.serialize());
                rvToolsManager.dispatchOperationMessage(message);
            }
        }
    }
}
