// Stand-in for the tracking log's wire message AntTrackerAllFieldsPB (com.alipay.anttracker.common): a whole record: common fields plus the encoded event and business fields, encoded with the served protobuf runtime (field numbers are this stand-in's own).
package com.alipay.anttracker.common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

/**
 * A Wire message holding one record: build() passes the Builder's three fields into a new
 * instance, and equals and hashCode use all three, with the hash kept in the inherited hashCode
 * field (a hash of zero is worked out again on each call).
 */
public final class AntTrackerAllFieldsPB extends Message {
    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1)
    public AntTrackerCommonFieldsPB commonFields;

    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public ByteString eventFields;

    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public ByteString bizFields;

    public AntTrackerAllFieldsPB() {
    }

    private AntTrackerAllFieldsPB(Builder builder) {
        this.commonFields = builder.commonFields;
        this.eventFields = builder.eventFields;
        this.bizFields = builder.bizFields;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AntTrackerAllFieldsPB)) {
            return false;
        }
        AntTrackerAllFieldsPB o = (AntTrackerAllFieldsPB) other;
        return equals(commonFields, o.commonFields) && equals(eventFields, o.eventFields) && equals(bizFields, o.bizFields);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = 0;
            result = result * 37 + (commonFields != null ? commonFields.hashCode() : 0);
            result = result * 37 + (eventFields != null ? eventFields.hashCode() : 0);
            result = result * 37 + (bizFields != null ? bizFields.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AntTrackerAllFieldsPB> {
        public AntTrackerCommonFieldsPB commonFields;
        public ByteString eventFields;
        public ByteString bizFields;

        public Builder() {
        }

        public Builder(AntTrackerAllFieldsPB message) {
            super(message);
            if (message == null) {
                return;
            }
            this.commonFields = message.commonFields;
            this.eventFields = message.eventFields;
            this.bizFields = message.bizFields;
        }

        public Builder commonFields(AntTrackerCommonFieldsPB commonFields) {
            this.commonFields = commonFields;
            return this;
        }

        public Builder eventFields(ByteString eventFields) {
            this.eventFields = eventFields;
            return this;
        }

        public Builder bizFields(ByteString bizFields) {
            this.bizFields = bizFields;
            return this;
        }

        @Override
        public AntTrackerAllFieldsPB build() {
            return new AntTrackerAllFieldsPB(this);
        }
    }
}
