package com.taobao.taolive.sdk.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.powermsg.common.TextPowerMessage;
import com.taobao.taolive.sdk.model.common.LiveItem;
import com.taobao.taolive.sdk.model.message.ChatMessage;
import com.taobao.taolive.sdk.model.message.TBLiveMessage;

/** Stand-in for the live SDK's message helpers: a system notice's type, a goods item and a chat line from a message. */
public class MsgUtil {
    public static String parseLiveSystemMessageType(String json) {
        try {
            JSONObject object = JSON.parseObject(json);
            return object == null ? null : object.getString("type");
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static LiveItem parseLiveItem(TBLiveMessage.ShareGood good) {
        LiveItem item = new LiveItem();
        try {
            item.itemId = Long.parseLong(good.itemId);
        } catch (RuntimeException e) {
            item.itemId = 0;
        }
        item.itemName = good.itemName;
        item.itemPic = good.itemPic;
        item.itemPrice = good.itemPrice;
        item.itemUrl = good.itemUrl;
        return item;
    }

    public static ChatMessage PowerMessageToChatMessage(TextPowerMessage message) {
        ChatMessage chat = new ChatMessage();
        chat.mMessageId = message.timestamp;
        chat.mTimestamp = message.timestamp;
        chat.mUserNick = message.from;
        chat.mContent = message.text;
        return chat;
    }
}
