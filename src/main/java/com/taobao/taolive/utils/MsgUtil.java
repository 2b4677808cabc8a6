/*
 * Converts push text messages into ChatMessage objects and reads the "type" field from a JSON
 * message body.
 */
package com.taobao.taolive.utils;

import android.text.TextUtils;

import com.taobao.tao.powermsg.common.TextPowerMessage;
import com.taobao.taolive.model.ChatMessage;

import org.json.JSONObject;

public class MsgUtil {
    /**
     * TextPowerMessage --> ChatMessage
     */
    public static ChatMessage toChatMessage(TextPowerMessage tpm) {
        ChatMessage cm = new ChatMessage();
        cm.msgId = tpm.messageId;
        cm.content = tpm.text;
        // Only a non-empty, all-digit userId is parsed; "abc" or an empty value gives 0.
        cm.userId = !TextUtils.isEmpty(tpm.userId) && TextUtils.isDigitsOnly(tpm.userId) ? Long.parseLong(tpm.userId) : 0;
        cm.userName = tpm.from;
        return cm;
    }

    public static String parseMessageType(String body) {
        if (!TextUtils.isEmpty(body)) {
            try {
                JSONObject json = new JSONObject(body);
                // A missing "type" gives an empty string. Empty input or invalid JSON reaches the
                // null return below.
                return json.optString("type");
            } catch (Exception e) {}
        }
        return null;
    }
}
