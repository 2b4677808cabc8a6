/*
 * Decodes a message whose payload holds named counters by parsing it as a protobuf CountInfo and
 * storing its map in counts.
 */
package com.taobao.tao.powermsg.common;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.taobao.tao.powermsg.common.protocol.sysData.nano.SysBizV1;

import java.util.Map;

public class CountPowerMessage extends PowerMessage{
    public Map<String, Long> counts;
    public Map<String, Long> value;



    @Override
    public void decode(){
        try {
            // Bad bytes are only printed, leaving counts as it was.
            counts = SysBizV1.CountInfo.parseFrom(payload).counts;
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }
}
