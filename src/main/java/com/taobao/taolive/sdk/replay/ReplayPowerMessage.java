/*
 * Declares PowerMessage, a protobuf-nano message carrying one replayed message's routing fields,
 * payload bytes, a string-to-long map and text. clear sets every field to its default. writeTo and
 * computeSerializedSize both skip fields still at that default, so the two methods must test the
 * same fields under the same conditions or the cached size will not match the bytes written.
 * mergeFrom reads tags until the input ends, assigning known fields and skipping unknown ones. The
 * static parseFrom overloads run it on a fresh instance.
 */
package com.taobao.taolive.sdk.replay;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

public interface ReplayPowerMessage {

    final class PowerMessage extends MessageNano {
        /**
         * Created lazily under the library's shared lock. volatile lets the unlocked first check
         * see a fully built array, and every caller shares the one empty array.
         */
        private static volatile PowerMessage[] _emptyArray;
        /**
         * 消息类型
         */
        public int type;
        /**
         * 消息id
         */
        public String messageId;
        /**
         * 消息优先级
         */
        public int priority;
        /**
         * 服务等级
         */
        public int qosLevel;
        /**
         * Field 5 on the wire, left out of the output while empty.
         */
        public String userId;
        /**
         * Field 6 on the wire, written only when true.
         */
        public boolean needAck;
        /**
         * 业务线编号
         */
        public int bizCode;
        /**
         * 主题
         */
        public String topic;
        /**
         * 消息来源
         */
        public String from;
        /**
         * 消息去向
         */
        public String to;
        /**
         * 消息时间戳
         */
        public long timestamp;
        /**
         * 消息数据
         */
        public byte[] data;
        /**
         * 扩展数据
         */
        public Map<String, Long> value;
        /**
         * 文本消息
         */
        public String text;

        public static PowerMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PowerMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PowerMessage() {
            // Running clear here gives a new instance the same defaults that writeTo treats as
            // absent.
            clear();
        }

        public PowerMessage clear() {
            type = 0;
            messageId = "";
            priority = 0;
            qosLevel = 0;
            userId = "";
            needAck = false;
            bizCode = 0;
            topic = "";
            from = "";
            to = "";
            timestamp = 0L;
            // The library's shared empty array is the default. writeTo compares by content, so any
            // zero-length array is also left out.
            data = WireFormatNano.EMPTY_BYTES;
            // null, not an empty map, marks the map as absent. mergeFrom creates the map when the
            // first entry arrives.
            value = null;
            text = "";
            // -1 tells the base class that the serialized size is not cached and must be
            // recomputed.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (!messageId.equals("")) {
                output.writeString(2, messageId);
            }
            if (priority != 0) {
                output.writeInt32(3, priority);
            }
            if (qosLevel != 0) {
                output.writeInt32(4, qosLevel);
            }
            if (!userId.equals("")) {
                output.writeString(5, userId);
            }
            if (needAck != false) {
                output.writeBool(6, needAck);
            }
            if (bizCode != 0) {
                output.writeInt32(7, bizCode);
            }
            if (!topic.equals("")) {
                output.writeString(8, topic);
            }
            if (!from.equals("")) {
                output.writeString(9, from);
            }
            if (!to.equals("")) {
                output.writeString(10, to);
            }
            if (timestamp != 0L) {
                output.writeInt64(11, timestamp);
            }
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(12, data);
            }
            if (value != null) {
                // 13 is the field number. 9 and 3 are the protobuf descriptor type codes for a
                // string key and an int64 value.
                InternalNano.serializeMapField(output, value, 13, 9, 3);
            }
            if (!text.equals("")) {
                output.writeString(14, text);
            }
            // Lets the base class append its own output after the fields written above.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base class size so the total matches everything writeTo emits.
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (!messageId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, messageId);
            }
            if (priority != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, priority);
            }
            if (qosLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, qosLevel);
            }
            if (!userId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, userId);
            }
            if (needAck != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, needAck);
            }
            if (bizCode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, bizCode);
            }
            if (!topic.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, topic);
            }
            if (!from.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, from);
            }
            if (!to.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, to);
            }
            if (timestamp != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(11, timestamp);
            }
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(12, data);
            }
            if (value != null) {
                size += InternalNano.computeMapFieldSize(value, 13, 9, 3);
            }
            if (!text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, text);
            }
            return size;
        }

        @Override
        public PowerMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
            while (true) {
                // Each tag is the field number shifted left three bits, ORed with the wire type.
                // For example, 18 is field 2 with type 2 (length-delimited) and 88 is field 11
                // with type 0 (varint).
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 means the input is exhausted.
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped. A false result comes back for an end-group
                        // tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        type = input.readInt32();
                        break;
                    }
                    case 18: {
                        messageId = input.readString();
                        break;
                    }
                    case 24: {
                        priority = input.readInt32();
                        break;
                    }
                    case 32: {
                        qosLevel = input.readInt32();
                        break;
                    }
                    case 42: {
                        userId = input.readString();
                        break;
                    }
                    case 48: {
                        needAck = input.readBool();
                        break;
                    }
                    case 56: {
                        bizCode = input.readInt32();
                        break;
                    }
                    case 66: {
                        topic = input.readString();
                        break;
                    }
                    case 74: {
                        from = input.readString();
                        break;
                    }
                    case 82: {
                        to = input.readString();
                        break;
                    }
                    case 88: {
                        timestamp = input.readInt64();
                        break;
                    }
                    case 98: {
                        data = input.readBytes();
                        break;
                    }
                    case 106: {
                        // Each map entry arrives as its own length-delimited sub-message. 10 is
                        // the entry's key tag (field 1, length-delimited) and 16 its value tag
                        // (field 2, varint).
                        value = InternalNano.mergeMapEntry(input, value, mapFactory, 9, 3, null, 10, 16);
                        break;
                    }
                    case 114: {
                        text = input.readString();
                        break;
                    }
                }
            }
        }

        public static PowerMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Malformed bytes throw InvalidProtocolBufferNanoException, which HistoryDao lets
            // propagate as an IOException.
            return MessageNano.mergeFrom(new PowerMessage(), data);
        }

        public static PowerMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            // mergeFrom stops only at tag 0 or an end-group tag, so the caller must bound the
            // input to this one message.
            return new PowerMessage().mergeFrom(input);
        }
    }
}
