/*
 * Converts power messages into chat messages, and reads the type field out of a message's JSON
 * content.
 */
package com.taobao.movie.android.live.utils;

import android.text.TextUtils;

import com.taobao.tao.powermsg.common.TextPowerMessage;
import com.taobao.taolive.sdk.model.message.ChatMessage;

import org.json.JSONObject;

public class MsgUtil {

    public static final String SYS_PREFIX = "\u2042\u2230\u23c7";

    public static ChatMessage PowerMessageToChatMessage(TextPowerMessage powerMsg) {
        ChatMessage chatMsg = new ChatMessage();
        // The timestamp also serves as the message id, so two messages with equal timestamps get
        // the same id.
        chatMsg.mMessageId = powerMsg.timestamp;
        chatMsg.mUserNick = powerMsg.from;
        chatMsg.mTimestamp = powerMsg.timestamp;
        chatMsg.mContent = powerMsg.text;
        return chatMsg;
    }

    /**
     * Returns null for null or empty content and for content that is not valid JSON. optString
     * gives "" when the key is absent, and {"type":"gift"} gives "gift".
     */
    public static String parseLiveSystemMessageType(String content) {
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                return jsonObject.optString("type");
            } catch (Exception e) {
            }
        }
        return null;
    }
}
