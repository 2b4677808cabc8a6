/*
 * Wire protobuf message carrying one check result: a type string, a score string and a repeated
 * list of hit keywords under tags 1 to 3. Instances are built empty, copied from another instance,
 * or filled field by field through fillTagValue, and equals and hashCode both cover exactly those
 * three fields.
 */
package com.alipay.ssdataprod.common.service.facade.domain;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CheckResultPB extends Message {
    public static final List<String> DEFAULT_HITKEYWORDS = Collections.emptyList();
    public static final String DEFAULT_SCORE = "";
    public static final String DEFAULT_TYPE = "";
    public static final int TAG_HITKEYWORDS = 3;
    public static final int TAG_SCORE = 2;
    public static final int TAG_TYPE = 1;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String type;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String score;
    @ProtoField(label = Message.Label.REPEATED, tag = 3, type = Message.Datatype.STRING)
    public List<String> hitKeywords;

    /**
     * A null argument leaves every field null, and neither constructor applies the DEFAULT_
     * constants; hitKeywords goes through the inherited copyOf helper instead of being assigned
     * directly.
     */
    public CheckResultPB(CheckResultPB builder) {
        super();
        if(builder == null) {
            return;
        }

        this.type = builder.type;
        this.score = builder.score;
        this.hitKeywords = copyOf(builder.hitKeywords);
    }

    public CheckResultPB() {
        super();
    }

    /**
     * Sets the field named by the TAG_ constants and returns this for chaining; unknown tags are
     * ignored, and a value of the wrong type throws ClassCastException.
     */
    public CheckResultPB fillTagValue(int tag, Object value) {
        switch(tag) {
            case 1: {
                this.type = (String)value;
                return this;
            }
            case 2: {
                this.score = (String)value;
                return this;
            }
            case 3: {
                this.hitKeywords = immutableCopyOf(((List)value));
                return this;
            }
        }

        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        }

        if(!(obj instanceof CheckResultPB)) {
            return false;
        }

        CheckResultPB checkResultPB = (CheckResultPB)obj;
        // Equal only when type, score and hitKeywords all match through the inherited two-argument
        // equals.
        return (equals(this.type, checkResultPB.type)) && (equals(this.score, checkResultPB.score)) && (equals(this.hitKeywords, checkResultPB.hitKeywords)) ? true : false;
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, 0 meaning not yet computed. A null list counts
        // as 1 and null strings as 0; for type "a" (hash 97) with the rest null: (97*37+0)*37+1 =
        // 132794.
        int result = this.hashCode;
        if(result == 0) {
            int typeHash = this.type == null ? 0 : this.type.hashCode();
            int scoreHash = this.score == null ? 0 : this.score.hashCode();
            List<String> hitKeywords = this.hitKeywords;
            int hash = (((typeHash * 37 + scoreHash) * 37) + (hitKeywords == null ? 1 : hitKeywords.hashCode()));
            result = hash;
            this.hashCode = hash;
        }

        return result;
    }
}
