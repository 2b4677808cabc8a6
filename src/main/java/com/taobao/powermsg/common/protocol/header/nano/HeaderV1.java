/*
 * Defines a nano-protobuf message with six string fields and three int fields under field numbers
 * 1 through 9, using empty string and zero as defaults. The constructor runs reset, which restores
 * every field to its default. writeTo and computeSerializedSize skip exactly the same
 * default-valued fields, so the size computed in advance matches the bytes written. readFrom fills
 * fields from a stream, and both mergeFrom and parseFrom route into it.
 */
package com.taobao.powermsg.common.protocol.header.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.pnf.dex2jar0;

import java.io.IOException;

public interface HeaderV1 {

    /**
     * The string fields must never be null, because writeTo and computeSerializedSize call equals
     * on each one; reset stores empty strings rather than null.
     */
    public static final class Header extends
            MessageNano {
        public String sessionId;
        public int serialNumber;
        public int taskId;
        public String userId;
        public String serviceId;
        public String session;
        public int command;
        public String traceModules;
        public String prefix;

        public Header() {
            reset();
        }

        public Header reset() {dex2jar0.b(dex2jar0.a() ? 1 : 0);
            sessionId = "";
            serialNumber = 0;
            taskId = 0;
            userId = "";
            serviceId = "";
            session = "";
            command = 0;
            traceModules = "";
            prefix = "";
            // A cachedSize of -1 marks the size as not yet computed, so the nano runtime
            // recomputes it after reset changes the fields.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {dex2jar0.b(dex2jar0.a() ? 1 : 0);
            // A field left at its default is not written at all, and a reader that does not see it
            // keeps its own default.
            if (!this.sessionId.equals("")) {
                output.writeString(1, this.sessionId);
            }
            if (this.serialNumber != 0) {
                output.writeInt32(2, this.serialNumber);
            }
            if (this.taskId != 0) {
                output.writeInt32(3, this.taskId);
            }
            if (!this.userId.equals("")) {
                output.writeString(4, this.userId);
            }
            if (!this.serviceId.equals("")) {
                output.writeString(5, this.serviceId);
            }
            if (!this.session.equals("")) {
                output.writeString(6, this.session);
            }
            if (this.command != 0) {
                output.writeInt32(7, this.command);
            }
            if (!this.traceModules.equals("")) {
                output.writeString(8, this.traceModules);
            }
            if (!this.prefix.equals("")) {
                output.writeString(9, this.prefix);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {dex2jar0.b(dex2jar0.a() ? 1 : 0);
            // Each condition here must mirror the one in writeTo. For example, sessionId "ab" adds
            // 1 tag byte + 1 length byte + 2 data bytes = 4. A negative int32 is encoded as a
            // 10-byte varint, which computeInt32Size accounts for.
            int size = super.computeSerializedSize();
            if (!this.sessionId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.sessionId);
            }
            if (this.serialNumber != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.serialNumber);
            }
            if (this.taskId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.taskId);
            }
            if (!this.userId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.userId);
            }
            if (!this.serviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.serviceId);
            }
            if (!this.session.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.session);
            }
            if (this.command != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.command);
            }
            if (!this.traceModules.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.traceModules);
            }
            if (!this.prefix.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.prefix);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Fields present in the input overwrite the current values, while absent fields keep
            // whatever this instance already held; call reset first before reusing an instance.
            return readFrom(input);
        }

        public Header readFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Each tag is (fieldNumber << 3) | wireType. 10 is field 1 with wire type 2
                // (length-delimited string), 16 is field 2 with wire type 0 (varint), and so on up
                // to 74 for field 9. A tag of 0 means the input is exhausted.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.sessionId = input.readString();
                        break;
                    case 16:
                        this.serialNumber = input.readInt32();
                        break;
                    case 24:
                        this.taskId = input.readInt32();
                        break;
                    case 34:
                        this.userId = input.readString();
                        break;
                    case 42:
                        this.serviceId = input.readString();
                        break;
                    case 50:
                        this.session = input.readString();
                        break;
                    case 56:
                        this.command = input.readInt32();
                        break;
                    case 66:
                        this.traceModules = input.readString();
                        break;
                    case 74:
                        this.prefix = input.readString();
                        break;
                    default:
                        // Unrecognised tags are skipped; parseUnknownField returns false on an
                        // end-group tag, which ends this message's parse.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        public static Header parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Starts from a fresh, reset Header, so every field absent from data keeps its
            // default; malformed bytes surface as InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new Header(), data);
        }
    }
}
