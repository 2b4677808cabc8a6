/*
 * Text message that encode turns into a protobuf TextMessage payload and decode reads back into
 * text and extras.
 */
package com.taobao.tao.powermsg.common;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.pnf.dex2jar2;
import com.taobao.tao.powermsg.common.protocol.sysData.nano.SysBizV1;

import java.util.Map;

public class TextPowerMessage extends PowerMessage{
	public String text;
    public Map<String,String> extras;


    @Override
    public void encode() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // 文本消息类型
        messageType = 101;
        SysBizV1.TextMessage textMessage = new SysBizV1.TextMessage();
        // text must be non-null, since sizing and writing the TextMessage call text.equals.
        textMessage.text = text;
        // Without extras, field 2 stays null and is left out of the payload.
        if(extras != null){
            textMessage.extras = extras;
        }
        this.payload = SysBizV1.TextMessage.toByteArray(textMessage);
    }

    @Override
    public void decode() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        try {
            // An empty payload gives empty text and null extras; bad bytes are only printed,
            // leaving both fields as they were.
            SysBizV1.TextMessage textMessage =SysBizV1.TextMessage.parseFrom(payload);
            text = textMessage.text;
            extras = textMessage.extras;
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }
}
