/*
 * Holds one link-exception report as a Wire protobuf message: twenty-two public fields, each bound
 * to a field number by its ProtoField annotation, with matching DEFAULT_ and TAG_ constants. A
 * message is filled in one of three ways: by setting its fields directly, by copying another
 * instance through the copy constructor, or through fillTagValue, which sends a value to the field
 * whose tag it carries. equals and hashCode both cover all twenty-two fields. hashCode caches its
 * result in the hashCode field inherited from Message, so the fields should be settled before the
 * first hash.
 */
package com.alipay.android.phone.fulllinktracker.api.msg.linkexception;

import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Datatype.STRING;

import android.support.annotation.Keep;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

@Keep
public final class LinkExceptionPB extends Message {

    /**
     * These are per-field default values, but neither constructor assigns them, so a field that
     * was never set is null on this object rather than its default; for example, sampleRate is
     * null, not 1000, after new LinkExceptionPB().
     */
    public static final String DEFAULT_BIZTYPE = "";
    public static final LinkLogLevelPB DEFAULT_LOGLEVEL = com.alipay.android.phone.fulllinktracker.api.msg.linkexception.LinkLogLevelPB.High;
    public static final String DEFAULT_ENTITYID = "";
    public static final String DEFAULT_SPMID = "";
    public static final String DEFAULT_XPATH = "";
    public static final String DEFAULT_UCID = "";
    public static final Integer DEFAULT_SAMPLERATE = 1000;
    public static final String DEFAULT_EXPNAME = "";
    public static final String DEFAULT_EXPTYPE = "";
    public static final String DEFAULT_EXPCODE = "";
    public static final String DEFAULT_EXPREASON = "";
    public static final String DEFAULT_EXPBIZ = "";
    public static final String DEFAULT_EXPSUBBIZ = "";
    public static final String DEFAULT_EXPAPP = "";
    public static final String DEFAULT_EXPPAGE = "";
    public static final String DEFAULT_EXPDIAGNOSE = "";
    public static final String DEFAULT_CHANGEINFO = "";
    public static final String DEFAULT_CUSTOMINFO = "";
    public static final String DEFAULT_CALLSTACK = "";
    public static final String DEFAULT_PAGESTACK = "";
    public static final String DEFAULT_EXT1 = "";
    public static final String DEFAULT_EXT2 = "";
    /**
     * These are field numbers 1 to 22, used both in the ProtoField annotations and as the case
     * labels of fillTagValue. Because both places refer to these constants, changing a value moves
     * that field on the wire for every reader and writer of this message.
     */
    public static final int TAG_BIZTYPE = 1;
    public static final int TAG_LOGLEVEL = 2;
    public static final int TAG_ENTITYID = 3;
    public static final int TAG_SPMID = 4;
    public static final int TAG_XPATH = 5;
    public static final int TAG_UCID = 6;
    public static final int TAG_SAMPLERATE = 7;
    public static final int TAG_EXPNAME = 8;
    public static final int TAG_EXPTYPE = 9;
    public static final int TAG_EXPCODE = 10;
    public static final int TAG_EXPREASON = 11;
    public static final int TAG_EXPBIZ = 12;
    public static final int TAG_EXPSUBBIZ = 13;
    public static final int TAG_EXPAPP = 14;
    public static final int TAG_EXPPAGE = 15;
    public static final int TAG_EXPDIAGNOSE = 16;
    public static final int TAG_CHANGEINFO = 17;
    public static final int TAG_CUSTOMINFO = 18;
    public static final int TAG_CALLSTACK = 19;
    public static final int TAG_PAGESTACK = 20;
    public static final int TAG_EXT1 = 21;
    public static final int TAG_EXT2 = 22;

    /** 业务类型 */
    @ProtoField(tag = TAG_BIZTYPE, type = STRING)
    public String bizType;

    /** 日志等级 */
    @ProtoField(tag = TAG_LOGLEVEL, type = ENUM)
    public LinkLogLevelPB logLevel;

    @ProtoField(tag = TAG_ENTITYID, type = STRING)
    public String entityId;

    /** SPMID */
    @ProtoField(tag = TAG_SPMID, type = STRING)
    public String spmId;

    /** xpath */
    @ProtoField(tag = TAG_XPATH, type = STRING)
    public String xpath;

    @ProtoField(tag = TAG_UCID, type = STRING)
    public String ucId;

    /** <pre>
     * 采样率，默认1000
     * </pre> */
    @ProtoField(tag = TAG_SAMPLERATE, type = Message.Datatype.INT32)
    public Integer sampleRate;

    /** <pre>
     * 异常名称
     * </pre> */
    @ProtoField(tag = TAG_EXPNAME, type = STRING)
    public String expName;

    /** <pre>
     * 异常类型
     * </pre> */
    @ProtoField(tag = TAG_EXPTYPE, type = STRING)
    public String expType;

    /** <pre>
     * 异常码
     * </pre> */
    @ProtoField(tag = TAG_EXPCODE, type = STRING)
    public String expCode;

    /** <pre>
     * 异常原因
     * </pre> */
    @ProtoField(tag = TAG_EXPREASON, type = STRING)
    public String expReason;

    /** <pre>
     * 异常业务
     * </pre> */
    @ProtoField(tag = TAG_EXPBIZ, type = STRING)
    public String expBiz;

    /** <pre>
     * 异常子业务
     * </pre> */
    @ProtoField(tag = TAG_EXPSUBBIZ, type = STRING)
    public String expSubBiz;

    /** <pre>
     * 异常所在App
     * </pre> */
    @ProtoField(tag = TAG_EXPAPP, type = STRING)
    public String expApp;

    /** <pre>
     * 异常所在页面
     * </pre> */
    @ProtoField(tag = TAG_EXPPAGE, type = STRING)
    public String expPage;

    /** <pre>
     * 诊断信息
     * </pre> */
    @ProtoField(tag = TAG_EXPDIAGNOSE, type = STRING)
    public String expDiagnose;

    /** <pre>
     * 变更信息
     * </pre> */
    @ProtoField(tag = TAG_CHANGEINFO, type = STRING)
    public String changeInfo;

    /** <pre>
     * 自定义信息
     * </pre> */
    @ProtoField(tag = TAG_CUSTOMINFO, type = STRING)
    public String customInfo;

    /** <pre>
     * 异常时的堆栈
     * </pre> */
    @ProtoField(tag = TAG_CALLSTACK, type = STRING)
    public String callStack;

    /** <pre>
     * 异常时的页面堆栈
     * </pre> */
    @ProtoField(tag = TAG_PAGESTACK, type = STRING)
    public String pageStack;

    /** <pre>
     * 扩展字段1
     * </pre> */
    @ProtoField(tag = TAG_EXT1, type = STRING)
    public String ext1;

    /** <pre>
     * 扩展字段2
     * </pre> */
    @ProtoField(tag = TAG_EXT2, type = STRING)
    public String ext2;

    /**
     * Creates an empty message with every field null; the DEFAULT_ values are not filled in.
     */
    public LinkExceptionPB() {
    }

    /**
     * Copies all twenty-two field references from the given message, so both messages then point
     * at the same String, Integer and enum objects.
     */
    public LinkExceptionPB(LinkExceptionPB builder) {
        super();
        // A null source is allowed and leaves every field null instead of throwing.
        if (builder == null) {
            return;
        }
        this.bizType = builder.bizType;
        this.logLevel = builder.logLevel;
        this.entityId = builder.entityId;
        this.spmId = builder.spmId;
        this.xpath = builder.xpath;
        this.ucId = builder.ucId;
        this.sampleRate = builder.sampleRate;
        this.expName = builder.expName;
        this.expType = builder.expType;
        this.expCode = builder.expCode;
        this.expReason = builder.expReason;
        this.expBiz = builder.expBiz;
        this.expSubBiz = builder.expSubBiz;
        this.expApp = builder.expApp;
        this.expPage = builder.expPage;
        this.expDiagnose = builder.expDiagnose;
        this.changeInfo = builder.changeInfo;
        this.customInfo = builder.customInfo;
        this.callStack = builder.callStack;
        this.pageStack = builder.pageStack;
        this.ext1 = builder.ext1;
        this.ext2 = builder.ext2;
    }

    /**
     * Assigns value to the field whose number is tag and returns this, so calls can be chained.
     * The value must already have the field's Java type (String, LinkLogLevelPB for tag 2, Integer
     * for tag 7), or the cast throws ClassCastException; a null value clears the field. For
     * example, fillTagValue(7, 500) sets sampleRate to 500, while fillTagValue(7, "500") throws.
     */
    public final LinkExceptionPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_BIZTYPE:
                this.bizType = (String) value;
                break;
            case TAG_LOGLEVEL:
                this.logLevel = (LinkLogLevelPB) value;
                break;
            case TAG_ENTITYID:
                this.entityId = (String) value;
                break;
            case TAG_SPMID:
                this.spmId = (String) value;
                break;
            case TAG_XPATH:
                this.xpath = (String) value;
                break;
            case TAG_UCID:
                this.ucId = (String) value;
                break;
            case TAG_SAMPLERATE:
                this.sampleRate = (Integer) value;
                break;
            case TAG_EXPNAME:
                this.expName = (String) value;
                break;
            case TAG_EXPTYPE:
                this.expType = (String) value;
                break;
            case TAG_EXPCODE:
                this.expCode = (String) value;
                break;
            case TAG_EXPREASON:
                this.expReason = (String) value;
                break;
            case TAG_EXPBIZ:
                this.expBiz = (String) value;
                break;
            case TAG_EXPSUBBIZ:
                this.expSubBiz = (String) value;
                break;
            case TAG_EXPAPP:
                this.expApp = (String) value;
                break;
            case TAG_EXPPAGE:
                this.expPage = (String) value;
                break;
            case TAG_EXPDIAGNOSE:
                this.expDiagnose = (String) value;
                break;
            case TAG_CHANGEINFO:
                this.changeInfo = (String) value;
                break;
            case TAG_CUSTOMINFO:
                this.customInfo = (String) value;
                break;
            case TAG_CALLSTACK:
                this.callStack = (String) value;
                break;
            case TAG_PAGESTACK:
                this.pageStack = (String) value;
                break;
            case TAG_EXT1:
                this.ext1 = (String) value;
                break;
            case TAG_EXT2:
                this.ext2 = (String) value;
                break;
        }

        // A tag outside 1 to 22 matches no case, so the call changes nothing and still returns
        // this.
        return this;
    }

    /**
     * Two messages are equal when all twenty-two fields match pairwise, each pair checked through
     * the two-argument equals helper inherited from Message; evaluation stops at the first field
     * that differs.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // This also rejects null, since null is not an instance of any class.
        if (!(obj instanceof LinkExceptionPB)) {
            return false;
        }
        LinkExceptionPB other = (LinkExceptionPB) obj;
        return equals(bizType, other.bizType)
                && equals(logLevel, other.logLevel)
                && equals(entityId, other.entityId)
                && equals(spmId, other.spmId)
                && equals(xpath, other.xpath)
                && equals(ucId, other.ucId)
                && equals(sampleRate, other.sampleRate)
                && equals(expName, other.expName)
                && equals(expType, other.expType)
                && equals(expCode, other.expCode)
                && equals(expReason, other.expReason)
                && equals(expBiz, other.expBiz)
                && equals(expSubBiz, other.expSubBiz)
                && equals(expApp, other.expApp)
                && equals(expPage, other.expPage)
                && equals(expDiagnose, other.expDiagnose)
                && equals(changeInfo, other.changeInfo)
                && equals(customInfo, other.customInfo)
                && equals(callStack, other.callStack)
                && equals(pageStack, other.pageStack)
                && equals(ext1, other.ext1)
                && equals(ext2, other.ext2);
    }

    /**
     * Folds every field into result with a multiplier of 37, a null field adding 0, and stores the
     * total in the inherited hashCode field so later calls return it without recomputing.
     */
    public final int hashCode() {
        int result = hashCode;
        // Zero means "not computed yet", so a message whose fields are all null hashes to 0 and is
        // recomputed on every call. The cache is never reset when a field is reassigned, so set
        // all fields before hashing the message or placing it in a hash-based collection.
        if (result == 0) {
            result = 0;
            // For example, if only ext2 is set, every earlier step leaves result at 0 and the
            // final value is just ext2.hashCode(). With more fields set, the repeated
            // multiplications by 37 wrap around in int arithmetic.
            result = result * 37 + (bizType != null ? bizType.hashCode() : 0);
            result = result * 37 + (logLevel != null ? logLevel.hashCode() : 0);
            result = result * 37 + (entityId != null ? entityId.hashCode() : 0);
            result = result * 37 + (spmId != null ? spmId.hashCode() : 0);
            result = result * 37 + (xpath != null ? xpath.hashCode() : 0);
            result = result * 37 + (ucId != null ? ucId.hashCode() : 0);
            result = result * 37 + (sampleRate != null ? sampleRate.hashCode() : 0);
            result = result * 37 + (expName != null ? expName.hashCode() : 0);
            result = result * 37 + (expType != null ? expType.hashCode() : 0);
            result = result * 37 + (expCode != null ? expCode.hashCode() : 0);
            result = result * 37 + (expReason != null ? expReason.hashCode() : 0);
            result = result * 37 + (expBiz != null ? expBiz.hashCode() : 0);
            result = result * 37 + (expSubBiz != null ? expSubBiz.hashCode() : 0);
            result = result * 37 + (expApp != null ? expApp.hashCode() : 0);
            result = result * 37 + (expPage != null ? expPage.hashCode() : 0);
            result = result * 37 + (expDiagnose != null ? expDiagnose.hashCode() : 0);
            result = result * 37 + (changeInfo != null ? changeInfo.hashCode() : 0);
            result = result * 37 + (customInfo != null ? customInfo.hashCode() : 0);
            result = result * 37 + (callStack != null ? callStack.hashCode() : 0);
            result = result * 37 + (pageStack != null ? pageStack.hashCode() : 0);
            result = result * 37 + (ext1 != null ? ext1.hashCode() : 0);
            result = result * 37 + (ext2 != null ? ext2.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
