/*
 * Wire protobuf message wrapping a content check response: a repeated list of CheckResultPB
 * entries (tag 1), a unique id, a success flag, an error code and an error message (tags 2 to 5).
 * Like the other messages here it can be built empty, copied, or filled tag by tag. Equality and
 * hashing cover all five fields in tag order.
 */
package com.alipay.ssdataprod.common.service.facade.domain;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ContentSecurityResultPB extends Message {
    /**
     * These defaults are not applied by either constructor, so a new instance has isSuccess and
     * errorCode null, not true and 0.
     */
    public static final Integer DEFAULT_ERRORCODE = 0;
    public static final String DEFAULT_ERRORMESSAGE = "";
    public static final Boolean DEFAULT_ISSUCCESS = true;
    public static final List<CheckResultPB> DEFAULT_RESULT = Collections.emptyList();
    public static final String DEFAULT_UNIQUEID = "";
    public static final int TAG_ERRORCODE = 4;
    public static final int TAG_ERRORMESSAGE = 5;
    public static final int TAG_ISSUCCESS = 3;
    public static final int TAG_RESULT = 1;
    public static final int TAG_UNIQUEID = 2;
    @ProtoField(label = Message.Label.REPEATED, tag = 1)
    public List<CheckResultPB> result;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String uniqueId;
    @ProtoField(tag = 3, type = Message.Datatype.BOOL)
    public Boolean isSuccess;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public Integer errorCode;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String errorMessage;

    /**
     * A null argument yields an instance with every field null; the result list goes through
     * copyOf while the scalar fields are assigned directly.
     */
    public ContentSecurityResultPB(ContentSecurityResultPB builder) {
        super();
        if(builder == null) {
            return;
        }

        this.result = copyOf(builder.result);
        this.uniqueId = builder.uniqueId;
        this.isSuccess = builder.isSuccess;
        this.errorCode = builder.errorCode;
        this.errorMessage = builder.errorMessage;
    }

    public ContentSecurityResultPB() {
        super();
    }

    /**
     * Tag 1 expects a List whose elements are not checked here; a non-List value or a wrong scalar
     * type throws ClassCastException, and unknown tags leave the message unchanged.
     */
    public ContentSecurityResultPB fillTagValue(int tag, Object value) {
        switch(tag) {
            case 1: {
                this.result = immutableCopyOf(((List)value));
                return this;
            }
            case 2: {
                this.uniqueId = (String)value;
                return this;
            }
            case 3: {
                this.isSuccess = (Boolean)value;
                return this;
            }
            case 4: {
                this.errorCode = (Integer)value;
                return this;
            }
            case 5: {
                this.errorMessage = (String)value;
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

        if(!(obj instanceof ContentSecurityResultPB)) {
            return false;
        }

        ContentSecurityResultPB contentSecurityResultPB = (ContentSecurityResultPB)obj;
        // Equal only when all five fields match pairwise through the inherited two-argument
        // equals.
        return (equals(this.result, contentSecurityResultPB.result)) && (equals(this.uniqueId, contentSecurityResultPB.uniqueId)) && (equals(this.isSuccess, contentSecurityResultPB.isSuccess)) && (equals(this.errorCode, contentSecurityResultPB.errorCode)) && (equals(this.errorMessage, contentSecurityResultPB.errorMessage)) ? true : false;
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, 0 meaning not yet computed. A null result list
        // counts as 1 and other null fields as 0, so with everything null the hash is
        // ((((1*37+0)*37+0)*37+0)*37)+0 = 1874161.
        int hashValue = this.hashCode;
        if(hashValue == 0) {
            List<CheckResultPB> result = this.result;
            int resultPart = ((result == null ? 1 : result.hashCode()) * 37);
            int uniqueIdHash = this.uniqueId == null ? 0 : this.uniqueId.hashCode();
            int isSuccessHash = this.isSuccess == null ? 0 : this.isSuccess.hashCode();
            Integer errorCode = this.errorCode;
            int partial = ((((((resultPart + uniqueIdHash) * 37) + isSuccessHash) * 37) + (errorCode == null ? 0 : errorCode.hashCode())) * 37);
            String errorMessage = this.errorMessage;
            int hash = (partial + (errorMessage == null ? 0 : errorMessage.hashCode()));
            hashValue = hash;
            this.hashCode = hash;
        }

        return hashValue;
    }
}
