/*
 * Handles the result of a request started by PowerMsgRouter$11 and logs each step under that
 * task's index. When the map holds both a "type" and a byte array under "data", it swaps the bytes
 * for a parsed protobuf object for the types it knows. It then forwards code, map, listener and
 * context to PowerMsgRouter.invoke.
 */
package com.taobao.tao.powermsg;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.pnf.dex2jar2;
import com.taobao.tao.messagekit.core.model.IResultCallback;
import com.taobao.tao.messagekit.core.utils.MsgLog;
import com.taobao.tao.powermsg.common.protocol.sysData.nano.SysBizV1;

import java.util.Map;

class PowerMsgRouter$11$1 implements IResultCallback {
    final PowerMsgRouter$11 outer;

    PowerMsgRouter$11$1(PowerMsgRouter$11 arg1) {
        super();
        this.outer = arg1;
    }

    @Override
    public void onResult(int code, Map<String, Object> result) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        MsgLog.a("PowerMsgRouter", "receiveRequest >", Integer.valueOf(this.outer.index), "topic:", this.outer.p.a.header.a, "code:", Integer.valueOf(code));

        if(result != null) {
            Object type = result.get("type");
            byte[] data = (byte[])((byte[])result.get("data"));
            // The raw bytes are removed before parsing, so for an unknown type or a parse failure
            // the map reaches invoke with no "data" entry at all.
            result.remove("data");
            if(data != null && type != null) {
                try {
                    int typeValue = ((Integer)type).intValue();
                    MsgLog.a("PowerMsgRouter", "parseRequest >", Integer.valueOf(this.outer.index), "type:", Integer.valueOf(typeValue), "topic:", this.outer.p.a.header.a, "code:", Integer.valueOf(code), "content:", Integer.valueOf(data.length));
                    // Type 402 becomes a TopicStat and 403 a TopicUser; any other type adds
                    // nothing back.
                    switch(typeValue) {
                        case 402:
                            result.put("data", SysBizV1.TopicStat.parseFrom(data));
                            break;
                        case 403:
                            result.put("data", SysBizV1.TopicUser.parseFrom(data));
                    }
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                }
            }
        }

        // invoke runs whether or not the map was null or parsing failed, so the listener gets the
        // code in every case.
        PowerMsgRouter.invoke(code, result, this.outer.listener, this.outer.context);
        if(code != 1000) {
            String codeText = "" + code;
        }

    }
}
