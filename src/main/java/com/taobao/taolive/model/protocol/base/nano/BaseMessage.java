/*
 * Defines two protobuf-nano wire messages inside one holder interface: a share payload of seven
 * strings, and a join notification with user and room ids plus a string-to-string map. Both
 * classes follow the same cycle. The constructor calls clear to reset fields to defaults and mark
 * the cached size as unknown. writeTo emits only non-default fields, computeSerializedSize counts
 * exactly those same fields, and mergeFrom reads tags until the end of input. The static parseFrom
 * helpers build a fresh instance and let MessageNano.mergeFrom drive that mergeFrom over a byte
 * array.
 */
package com.taobao.taolive.model.protocol.base.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.pnf.dex2jar2;

import java.io.IOException;
import java.util.Map;

public interface BaseMessage {
    /**
     * Proto fields 1 to 7 map to title through extraInfo in declaration order, and all are encoded
     * as length-delimited strings.
     */
    public static final class ShareMessage extends MessageNano {
        public String title;
        public String content;
        public String imageUrl;
        public String url;
        public String shareType;
        public String picUrl;
        public String extraInfo;

        public ShareMessage() {
            clear();
        }

        /**
         * Every string is reset to "" rather than null, and fields must stay non-null afterwards
         * because writeTo and computeSerializedSize call equals on each one. Setting -1 in
         * cachedSize forces the next size query to recompute.
         */
        public ShareMessage clear() {
            this.title = "";
            this.content = "";
            this.imageUrl = "";
            this.url = "";
            this.shareType = "";
            this.picUrl = "";
            this.extraInfo = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
            // An empty string counts as the default and is omitted, so a message with an absent
            // field and one with an explicit empty value encode the same way.
            if (!this.title.equals("")) {
                output.writeString(1, this.title);
            }
            if (!this.content.equals("")) {
                output.writeString(2, this.content);
            }
            if (!this.imageUrl.equals("")) {
                output.writeString(3, this.imageUrl);
            }
            if (!this.url.equals("")) {
                output.writeString(4, this.url);
            }
            if (!this.shareType.equals("")) {
                output.writeString(5, this.shareType);
            }
            if (!this.picUrl.equals("")) {
                output.writeString(6, this.picUrl);
            }
            if (!this.extraInfo.equals("")) {
                output.writeString(7, this.extraInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
            // These conditions must mirror writeTo field for field, because this byte count is
            // used to size the output, and a mismatch would misalign or truncate the encoding.
            int size = super.computeSerializedSize();
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
            }
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
            }
            if (!this.imageUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.imageUrl);
            }
            if (!this.url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.url);
            }
            if (!this.shareType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.shareType);
            }
            if (!this.picUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.picUrl);
            }
            if (!this.extraInfo.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(7, this.extraInfo);
            }
            return size;
        }

        @Override
        public ShareMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 at the end of input, which leaves the loop through case 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        break;
                    // A tag is the field number shifted left three bits, ORed with the wire type.
                    // For example, title is field 1 with length-delimited type 2, so 1<<3|2 = 10,
                    // and extraInfo gives 7<<3|2 = 58.
                    case 10:
                        // The assignment replaces any earlier value, so a field seen twice keeps
                        // the last one. Nothing is cleared first, so fields absent from the input
                        // keep their current values.
                        this.title = input.readString();
                        continue;
                    case 18:
                        this.content = input.readString();
                        continue;
                    case 26:
                        this.imageUrl = input.readString();
                        continue;
                    case 34:
                        this.url = input.readString();
                        continue;
                    case 42:
                        this.shareType = input.readString();
                        continue;
                    case 50:
                        this.picUrl = input.readString();
                        continue;
                    case 58:
                        this.extraInfo = input.readString();
                        continue;
                    default:
                        // Unrecognised fields are skipped; parseUnknownField returns false on an
                        // end-group tag, which also ends parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        continue;
                }
                return this;
            }
        }

        /**
         * Parsing starts from a freshly cleared instance, so absent fields read as "". Malformed
         * bytes surface as InvalidProtocolBufferNanoException.
         */
        public static ShareMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ShareMessage(), data);
        }
    }

    /**
     * userId and roomId are int64 varint fields 1 and 2; extras is map field 3 with string keys
     * and string values.
     */
    public static final class JoinNotify extends MessageNano {
        public long userId;
        public long roomId;
        public Map<String, String> extras;

        public JoinNotify() {
            clear();
        }

        public JoinNotify clear() {
            dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
            this.userId = 0;
            this.roomId = 0;
            // Null means no map, so writeTo and computeSerializedSize skip the field, and
            // mergeFrom creates the map on the first entry it reads.
            this.extras = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
            // A zero id is the default and is not written, so an id of 0 reads back the same as an
            // absent one.
            if (this.userId != 0) {
                output.writeInt64(1, this.userId);
            }
            if (this.roomId != 0) {
                output.writeInt64(2, this.roomId);
            }
            if (this.extras != null) {
                // 9 is the library's string type code for both key and value; each entry is
                // written as its own nested record under field 3.
                InternalNano.serializeMapField(output, this.extras, 3, 9, 9);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
            int size = super.computeSerializedSize();
            if (this.userId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
            }
            if (this.roomId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.roomId);
            }
            if (this.extras != null) {
                return size + InternalNano.computeMapFieldSize(this.extras, 3, 9, 9);
            }
            return size;
        }

        @Override
        public JoinNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
            dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
            // The factory is fetched once per parse and passed to every mergeMapEntry call, which
            // uses it to allocate the map while extras is still null.
            MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        break;
                    // Here 8 = 1<<3|0 (field 1, varint), 16 = 2<<3|0, and 26 = 3<<3|2, one tag per
                    // length-delimited map entry.
                    case 8:
                        this.userId = input.readInt64();
                        continue;
                    case 16:
                        this.roomId = input.readInt64();
                        continue;
                    case 26:
                        // Each entry adds or overwrites one key; inside an entry, tag 10 carries
                        // the key and tag 18 the value.
                        this.extras = InternalNano.mergeMapEntry(input, this.extras, mapFactory, 9, 9, null, 10, 18);
                        continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        continue;
                }
                return this;
            }
        }

        public static JoinNotify parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JoinNotify(), data);
        }
    }
}
