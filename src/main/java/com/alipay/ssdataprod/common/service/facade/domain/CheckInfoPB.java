/*
 * Wire protobuf message carrying a checker string, a content string and a repeated list of type
 * strings under tags 1 to 3. Instances are built empty, copied from another instance, or filled
 * field by field through fillTagValue, and equals and hashCode both cover exactly those three
 * fields.
 */
package com.alipay.ssdataprod.common.service.facade.domain;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CheckInfoPB extends Message {
    public static final String DEFAULT_CHECKER = "";
    public static final String DEFAULT_CONTENT = "";
    public static final int TAG_CHECKER = 1;
    public static final int TAG_CONTENT = 2;
    public static final int TAG_TYPELIST = 3;
    public static final List<String> DEFAULT_TYPELIST = Collections.emptyList();
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String checker;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String content;
    @ProtoField(label = Message.Label.REPEATED, tag = 3, type = Message.Datatype.STRING)
    public List<String> typeList;

    /**
     * A null argument leaves every field null, and neither constructor applies the DEFAULT_
     * constants; the list goes through the inherited copyOf helper instead of being assigned
     * directly.
     */
    public CheckInfoPB(CheckInfoPB builder) {
        super();
        if(builder == null) {
            return;
        }

        this.checker = builder.checker;
        this.content = builder.content;
        this.typeList = copyOf(builder.typeList);
    }

    public CheckInfoPB() {
        super();
    }

    /**
     * Sets the field whose tag matches the TAG_ constants and returns this for chaining; unknown
     * tags are ignored, and a value of the wrong type throws ClassCastException.
     */
    public CheckInfoPB fillTagValue(int tag, Object value) {
        switch(tag) {
            case 1: {
                this.checker = (String)value;
                return this;
            }
            case 2: {
                this.content = (String)value;
                return this;
            }
            case 3: {
                this.typeList = immutableCopyOf(((List)value));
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

        if(!(obj instanceof CheckInfoPB)) {
            return false;
        }

        CheckInfoPB checkInfoPB = (CheckInfoPB)obj;
        // Equal only when checker, content and typeList all match through the inherited
        // two-argument equals.
        return (equals(this.checker, checkInfoPB.checker)) && (equals(this.content, checkInfoPB.content)) && (equals(this.typeList, checkInfoPB.typeList)) ? true : false;
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed.
        // With every field null the hash is (0*37+0)*37+1 = 1; a null and an empty typeList both
        // contribute 1.
        int result = this.hashCode;
        if(result == 0) {
            int checkerHash = this.checker == null ? 0 : this.checker.hashCode();
            int contentHash = this.content == null ? 0 : this.content.hashCode();
            List<String> typeList = this.typeList;
            int hash = (((checkerHash * 37 + contentHash) * 37) + (typeList == null ? 1 : typeList.hashCode()));
            result = hash;
            this.hashCode = hash;
        }

        return result;
    }
}
