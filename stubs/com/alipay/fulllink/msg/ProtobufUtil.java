// Stand-in for the full-link log's protobuf helper (com.alipay.fulllink.msg): encodes and decodes messages with the served protobuf runtime.
package com.alipay.fulllink.msg;

import com.squareup.wire.Message;
import com.squareup.wire.Wire;

public final class ProtobufUtil {
    private static final Wire WIRE = new Wire();

    private ProtobufUtil() {
    }

    public static byte[] serialize(Message message) {
        return message == null ? null : message.toByteArray();
    }

    public static Message deserialize(Class<? extends Message> type, byte[] data) {
        if (type == null || data == null) {
            return null;
        }
        try {
            return WIRE.parseFrom(data, type);
        } catch (Exception e) {
            return null;
        }
    }
}
