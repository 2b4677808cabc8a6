// Stand-in for the tracking log's wire message AntTrackerReportDatasPB (com.alipay.anttracker.common): a batch of records for upload, encoded with the served protobuf runtime (field numbers are this stand-in's own).
package com.alipay.anttracker.common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.List;

/**
 * A Wire message carrying a list of records. build() keeps the Builder's list itself, not a copy,
 * and equals and hashCode defer to that list.
 */
public final class AntTrackerReportDatasPB extends Message {
    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = AntTrackerAllFieldsPB.class)
    public List<AntTrackerAllFieldsPB> pdatas;

    public AntTrackerReportDatasPB() {
    }

    private AntTrackerReportDatasPB(Builder builder) {
        this.pdatas = builder.pdatas;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AntTrackerReportDatasPB)) {
            return false;
        }
        AntTrackerReportDatasPB o = (AntTrackerReportDatasPB) other;
        return equals(pdatas, o.pdatas);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = 0;
            result = result * 37 + (pdatas != null ? pdatas.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AntTrackerReportDatasPB> {
        public List<AntTrackerAllFieldsPB> pdatas;

        public Builder() {
        }

        public Builder(AntTrackerReportDatasPB message) {
            super(message);
            if (message == null) {
                return;
            }
            this.pdatas = message.pdatas;
        }

        public Builder pdatas(List<AntTrackerAllFieldsPB> pdatas) {
            this.pdatas = pdatas;
            return this;
        }

        @Override
        public AntTrackerReportDatasPB build() {
            return new AntTrackerReportDatasPB(this);
        }
    }
}
