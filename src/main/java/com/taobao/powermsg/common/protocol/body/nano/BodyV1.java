/*
 * Defines five protobuf-nano messages, all built the same way. clear resets fields to their
 * defaults and marks the cached size stale. writeTo emits only fields that differ from their
 * default, and computeSerializedSize sums the same fields under the same conditions. mergeFrom
 * reads tags until input ends, assigning known fields and skipping unknown ones. parseFrom fills a
 * fresh instance from bytes through MessageNano.mergeFrom, which throws
 * InvalidProtocolBufferNanoException on malformed data. Because defaults are never written, a
 * field set to zero or an empty string reads back the same as one never set.
 */
package com.taobao.powermsg.common.protocol.body.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;

public interface BodyV1 {

    /**
     * Four int32 values carried as fields 2 to 5. A tag for field 1 has no case here and is
     * skipped as unknown.
     */
    final class Command extends com.google.protobuf.nano.MessageNano
    {
        public int opcode;
        public int sequence;
        public int status;
        public int flags;


        public Command() {
            clear();
        }

        /**
         * The constructor also calls this, so a new Command starts with every field zero. It
         * returns this so calls can be chained.
         */
        public Command clear() {
            opcode = 0;
            sequence = 0;
            status = 0;
            flags = 0;
            // -1 marks the cached serialized size as unknown, so it is computed again instead of
            // reused.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Zero values are left out of the output. writeTo must write exactly the fields
            // computeSerializedSize counts, or the computed size will not match the bytes written.
            if (opcode != 0) {
                output.writeInt32(2, opcode);
            }
            if (sequence != 0){
                output.writeInt32(3, sequence);
            }
            if (status != 0) {
                output.writeInt32(4, status);
            }
            if (flags != 0) {
                output.writeInt32(5, flags);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (opcode != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(2, opcode);
            }
            if (sequence != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(3, sequence);
            }
            if (status != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(4, status);
            }
            if (flags != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(5, flags);
            }
            return size;
        }

        @Override
        public Command mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Each tag is the field number shifted left three bits plus the wire type, so 16, 24,
            // 32 and 40 are varint fields 2, 3, 4 and 5. Tag 0 means the input is exhausted. If a
            // field appears twice, the later value overwrites the earlier one.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Java matches switch cases by value, so placing default before the numbered
                    // cases does not change which branch runs. parseUnknownField skips the unknown
                    // field and the loop continues.
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            // Assume end-group tag.
                            return this;
                        }
                        else
                            break;
                    }
                    case 16: {
                        opcode = input.readInt32();
                        break;
                    }
                    case 24: {
                        sequence = input.readInt32();
                        break;
                    }
                    case 32: {
                        status = input.readInt32();
                        break;
                    }
                    case 40: {
                        flags = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Fields absent from data keep the defaults set by clear.
         */
        public static Command parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Command(), data);
        }
    }

    final class Request extends MessageNano {

        /**
         * Written as field 1 with int64 varint encoding. Zero is never sent.
         */
        public long requestId;

        public int limit;

        public Request() {
            clear();
        }

        public Request clear() {
            requestId = 0;
            limit = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (requestId != 0) {
                output.writeInt64(1, requestId);
            }

            if (limit != 0) {
                output.writeInt32(2, limit);
            }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();

            // Counts requestId and limit under the same nonzero tests writeTo uses.
            if (requestId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, requestId);
            }

            if (limit != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, limit);
            }

            return size;
        }

        @Override
        public Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;

                    default:
                    {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            // Assume end-group tag.
                            return this;
                        }

                        break;
                    }

                    // Tag 8 is field 1 as a varint, and tag 16 is field 2 as a varint.
                    case 8: {
                        requestId = input.readInt64();
                        break;
                    }

                    case 16: {
                        limit = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Request(), data);
        }
    }

    final class Subscribe extends MessageNano {
        /**
         * Must not be null, because writeTo and computeSerializedSize call equals on it. clear
         * sets it to the empty string.
         */
        public String topic;

        public Subscribe() {
            clear();
        }

        public Subscribe clear() {
            topic = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!topic.equals("")) {
                output.writeString(1, topic);
            }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();

            if (!topic.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, topic);
            }

            return size;
        }

        @Override
        public Subscribe mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;

                    default:
                    {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            // Assume end-group tag.
                            return this;
                        }

                        break;
                    }

                    // Tag 10 is field 1 with the length-delimited wire type, which carries the
                    // string's bytes.
                    case 10: {
                        topic = input.readString();
                        break;
                    }
                }
            }
        }

        public static Subscribe parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Subscribe(), data);
        }
    }

    final class Msg extends MessageNano {
        /**
         * sender and body must not be null, since writeTo and computeSerializedSize call equals on
         * both. Field 1 is not used by this message.
         */
        public String sender;

        public String body;

        public long timestamp;

        public Msg() {
            clear();
        }

        public Msg clear() {
            sender = "";
            body = "";
            timestamp = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!sender.equals("")) {
                output.writeString(2, sender);
            }

            if (!body.equals("")) {
                output.writeString(3, body);
            }

            // timestamp is written as a varint int64, so a zero timestamp is omitted.
            if (timestamp != 0) {
                output.writeInt64(4, timestamp);
            }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();

            if (!sender.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, sender);
            }

            if (!body.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, body);
            }

            if (timestamp != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, timestamp);
            }

            return size;
        }

        @Override
        public Msg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;

                    default:
                    {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            // Assume end-group tag.
                            return this;
                        }

                        break;
                    }

                    // Tags 18 and 26 are the length-delimited fields 2 and 3. Tag 32 is field 4,
                    // read as a varint int64.
                    case 18: {
                        sender = input.readString();
                        break;
                    }

                    case 26: {
                        body = input.readString();
                        break;
                    }

                    case 32: {
                        timestamp = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static Msg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Msg(), data);
        }
    }

    final class Count extends MessageNano {

        /**
         * Null stands for no entries, and then writeTo and computeSerializedSize add nothing. Each
         * entry is sent as its own nested record under field 1.
         */
        public Map<String, Double> counts;

        public Count() {
            clear();
        }

        public Count clear() {
            counts = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {

            // serializeMapField writes one field-1 record per map entry.
            if (this.counts != null) {
                InternalNano.serializeMapField(output, counts,
                        1, com.google.protobuf.nano.InternalNano.TYPE_STRING,
                        com.google.protobuf.nano.InternalNano.TYPE_DOUBLE);
            }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();

            if (this.counts != null) {
                size += InternalNano.computeMapFieldSize(counts, 1,
                        com.google.protobuf.nano.InternalNano.TYPE_STRING,
                         com.google.protobuf.nano.InternalNano.TYPE_DOUBLE);
            }
            return size;
        }

        @Override
        public Count mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // The factory supplies the map implementation that is used once the first entry
            // arrives.
            com.google.protobuf.nano.MapFactories.MapFactory mapFactory
                    = com.google.protobuf.nano.MapFactories.getMapFactory();
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;

                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            // Assume end-group tag.
                            return this;
                        }

                        break;
                    }
                    // Each tag-10 record holds one entry. Its key is field 1 (tag 10, a string)
                    // and its value field 2 (tag 17, wire type 1, a 64-bit double). mergeMapEntry
                    // adds the entry and returns the map, which is assigned back because counts
                    // may still be null before the first entry. Entries from successive records
                    // build up in the same map.
                    case 10: {
                        this.counts = InternalNano.mergeMapEntry(input, this.counts, mapFactory,
                                InternalNano.TYPE_STRING, InternalNano.TYPE_DOUBLE, null,
                                10, 17);
                        break;
                    }
                }
            }
        }

        /**
         * A message with no map records leaves counts null, not an empty map.
         */
        public static Count parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Count(), data);
        }

    }
}
