/*
 * Holds one chat message record: sender and recipient ids, index and sequence numbers, a
 * timestamp, type, send and block status, and a string-to-string content map. The content map is
 * kept in two forms: JSON text in contentString and a parsed map in content, converted lazily in
 * each direction by getContent and getContentString. Every method except the constructors first
 * offers its call to the shared static $surgeonFlag handler and only runs its own body when that
 * handler declines. Instances are Serializable and sort by userSeqId in descending order.
 */
package com.taobao.movie.android.integration.oscar.model;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.TypeReference;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.HashMap;

import com.taobao.movie.android.utils.CollectionUtils;
import unnamed.JsonUtils2;

public class ImMsgInfoModel implements Serializable, Comparable<ImMsgInfoModel> {
    /**
     * Static, so one handler is shared by every instance and is not part of the serialized state.
     * A method passes its work to this handler when InstrumentAPI.support accepts that method's
     * own key.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Fixed stream version for Java serialization; changing it makes previously serialized
     * instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 5177656029864169597L;
    public int blockState;
    /**
     * Parsed form of contentString, filled on demand by getContent. It is not transient, so it is
     * serialized together with the JSON text.
     */
    protected HashMap<String, String> content;
    /**
     * JSON text form of the content map, set through the constructor or setContentString and
     * rebuilt from content by getContentString.
     */
    private String contentString;
    public ImUserInfoModel fromUserInfo;
    public int isTheLastMsg;
    public String mixSendId;
    public long msgIndex;
    public long msgSeqId;
    public boolean showNonsupportType;
    public int sendFailedErrorCode;
    /**
     * Cached hash of sendSeqId, recomputed on every getSendSeqIdHashcode call.
     */
    public int sendSeqIdHashcode;
    public int sendStatue;
    public String sendSeqId;
    public long time;
    public long toId;
    public String type;
    public String userType;
    public long userIndex;
    /**
     * Boxed and nullable; a null on either side makes compareTo report the pair as equal.
     */
    public Long userSeqId;
    private Long _id;

    public int getBlockState() {
        ISurgeon iSurgeon = $surgeonFlag;
        // When the handler supports this key, it receives this object and returns the value, and
        // the field below is not read. The same pattern, each method with its own key, opens every
        // accessor and compareTo.
        if (InstrumentAPI.support(iSurgeon, "29")) {
            return ((Integer) iSurgeon.surgeon$dispatch("29", new Object[]{this})).intValue();
        }
        return this.blockState;
    }

    public HashMap<String, String> getContent() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "24")) {
            return (HashMap) iSurgeon.surgeon$dispatch("24", new Object[]{this});
        }
        // Lazily parse the stored JSON string when no content map is present yet
        if (this.content == null || CollectionUtils.isEmpty(this.content)) {
            this.content = (HashMap) JsonUtils2.parseWithType(this.contentString, new TypeReference<HashMap<String, String>>() {
            }.getType());
        }
        // This fallback means callers never receive null, even when contentString is null or does
        // not parse into a map. The returned map is the field itself, so caller edits are live and
        // are picked up by the next getContentString.
        if (this.content == null) {
            this.content = new HashMap();
        }
        return this.content;
    }

    public String getContentString() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "25")) {
            return (String) iSurgeon.surgeon$dispatch("25", new Object[]{this});
        }
        // Re-serializes the current content map into the stored JSON string
        this.contentString = JsonUtils2.toJsonStringSafe(this.content);
        return this.contentString;
    }

    public String getMixSendId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "27")) {
            return (String) iSurgeon.surgeon$dispatch("27", new Object[]{this});
        }
        return this.mixSendId;
    }

    public long getMsgIndex() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            return ((Long) iSurgeon.surgeon$dispatch("12", new Object[]{this})).longValue();
        }
        return this.msgIndex;
    }

    public long getMsgSeqId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "14")) {
            return ((Long) iSurgeon.surgeon$dispatch("14", new Object[]{this})).longValue();
        }
        return this.msgSeqId;
    }

    /**
     * Reads the same field as getMixSendId, so the two getters always agree.
     */
    public String getSendId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (String) iSurgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return this.mixSendId;
    }

    public String getSendSeqId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "35")) {
            return (String) iSurgeon.surgeon$dispatch("35", new Object[]{this});
        }
        return this.sendSeqId;
    }

    public int getSendSeqIdHashcode() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "33")) {
            return ((Integer) iSurgeon.surgeon$dispatch("33", new Object[]{this})).intValue();
        }
        // sendSeqId must be non-null here, or hashCode throws NullPointerException. For example,
        // sendSeqId "ab" gives 97*31+98 = 3105, which is also stored in sendSeqIdHashcode.
        this.sendSeqIdHashcode = this.sendSeqId.hashCode();
        return this.sendSeqIdHashcode;
    }

    public int getSendStatue() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "22")) {
            return ((Integer) iSurgeon.surgeon$dispatch("22", new Object[]{this})).intValue();
        }
        return this.sendStatue;
    }

    public boolean getShowNonsupportType() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "18")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("18", new Object[]{this})).booleanValue();
        }
        return this.showNonsupportType;
    }

    public long getTime() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "16")) {
            return ((Long) iSurgeon.surgeon$dispatch("16", new Object[]{this})).longValue();
        }
        return this.time;
    }

    public long getToId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            return ((Long) iSurgeon.surgeon$dispatch("6", new Object[]{this})).longValue();
        }
        return this.toId;
    }

    public String getType() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "20")) {
            return (String) iSurgeon.surgeon$dispatch("20", new Object[]{this});
        }
        return this.type;
    }

    public long getUserIndex() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            return ((Long) iSurgeon.surgeon$dispatch("10", new Object[]{this})).longValue();
        }
        return this.userIndex;
    }

    public Long getUserSeqId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "31")) {
            return (Long) iSurgeon.surgeon$dispatch("31", new Object[]{this});
        }
        return this.userSeqId;
    }

    public String getUserType() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            return (String) iSurgeon.surgeon$dispatch("8", new Object[]{this});
        }
        return this.userType;
    }

    public Long get_id() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (Long) iSurgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return this._id;
    }

    public void setBlockState(int blockState) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "30")) {
            iSurgeon.surgeon$dispatch("30", new Object[]{this, Integer.valueOf(blockState)});
            return;
        }
        this.blockState = blockState;
    }

    public void setContentString(String contentString) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "26")) {
            iSurgeon.surgeon$dispatch("26", new Object[]{this, contentString});
            return;
        }
        this.contentString = contentString;
    }

    /**
     * Writes the same field as setSendId, so whichever of the two runs last wins.
     */
    public void setMixSendId(String sendId) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "28")) {
            iSurgeon.surgeon$dispatch("28", new Object[]{this, sendId});
            return;
        }
        this.mixSendId = sendId;
    }

    public void setMsgIndex(long msgIndex) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            iSurgeon.surgeon$dispatch("13", new Object[]{this, Long.valueOf(msgIndex)});
            return;
        }
        this.msgIndex = msgIndex;
    }

    public void setMsgSeqId(long msgSeqId) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "15")) {
            iSurgeon.surgeon$dispatch("15", new Object[]{this, Long.valueOf(msgSeqId)});
            return;
        }
        this.msgSeqId = msgSeqId;
    }

    /**
     * Alias of setMixSendId; both assign mixSendId.
     */
    public void setSendId(String sendId) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this, sendId});
            return;
        }
        this.mixSendId = sendId;
    }

    public void setSendSeqId(String sendId) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "36")) {
            iSurgeon.surgeon$dispatch("36", new Object[]{this, sendId});
            return;
        }
        this.sendSeqId = sendId;
    }

    /**
     * A value stored here lasts only until the next getSendSeqIdHashcode call, which overwrites it
     * with the hash of sendSeqId.
     */
    public void setSendSeqIdHashcode(int sendSeqIdHashcode) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "34")) {
            iSurgeon.surgeon$dispatch("34", new Object[]{this, Integer.valueOf(sendSeqIdHashcode)});
            return;
        }
        this.sendSeqIdHashcode = sendSeqIdHashcode;
    }

    public void setSendStatue(int sendStatue) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "23")) {
            iSurgeon.surgeon$dispatch("23", new Object[]{this, Integer.valueOf(sendStatue)});
            return;
        }
        this.sendStatue = sendStatue;
    }

    public void setShowNonsupportType(boolean showNonsupportType) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "19")) {
            iSurgeon.surgeon$dispatch("19", new Object[]{this, Boolean.valueOf(showNonsupportType)});
            return;
        }
        this.showNonsupportType = showNonsupportType;
    }

    public void setTime(long time) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "17")) {
            iSurgeon.surgeon$dispatch("17", new Object[]{this, Long.valueOf(time)});
            return;
        }
        this.time = time;
    }

    public void setToId(long toId) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this, Long.valueOf(toId)});
            return;
        }
        this.toId = toId;
    }

    public void setType(String type) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "21")) {
            iSurgeon.surgeon$dispatch("21", new Object[]{this, type});
            return;
        }
        this.type = type;
    }

    public void setUserIndex(long userIndex) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            iSurgeon.surgeon$dispatch("11", new Object[]{this, Long.valueOf(userIndex)});
            return;
        }
        this.userIndex = userIndex;
    }

    public void setUserSeqId(Long userSeqId) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "32")) {
            iSurgeon.surgeon$dispatch("32", new Object[]{this, userSeqId});
            return;
        }
        this.userSeqId = userSeqId;
    }

    public void setUserType(String userType) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            iSurgeon.surgeon$dispatch("9", new Object[]{this, userType});
            return;
        }
        this.userType = userType;
    }

    public void set_id(Long _id) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, _id});
            return;
        }
        this._id = _id;
    }

    /**
     * Sets the sixteen stored fields in one call. content, fromUserInfo, isTheLastMsg and
     * sendFailedErrorCode keep their defaults, so content is parsed from contentString only when
     * getContent first runs.
     */
    public ImMsgInfoModel(Long _id, String mixSendId, long toId, String userType, long userIndex, long msgIndex, long msgSeqId, Long userSeqId, int sendSeqIdHashcode, String sendSeqId, long time, boolean showNonsupportType, String type, int sendStatue, String contentString, int blockState) {
        this._id = _id;
        this.mixSendId = mixSendId;
        this.toId = toId;
        this.userType = userType;
        this.userIndex = userIndex;
        this.msgIndex = msgIndex;
        this.msgSeqId = msgSeqId;
        this.userSeqId = userSeqId;
        this.sendSeqIdHashcode = sendSeqIdHashcode;
        this.sendSeqId = sendSeqId;
        this.time = time;
        this.showNonsupportType = showNonsupportType;
        this.type = type;
        this.sendStatue = sendStatue;
        this.contentString = contentString;
        this.blockState = blockState;
    }

    /**
     * Leaves every field at its default: null references, zero numbers and false. Callers fill the
     * fields through the setters or direct field access.
     */
    public ImMsgInfoModel() {
    }

    @Override
    public int compareTo(@NonNull ImMsgInfoModel another) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Integer) iSurgeon.surgeon$dispatch("1", new Object[]{this, another})).intValue();
        }
        // Orders by userSeqId, larger values first
        if (!(another.userSeqId == null || this.userSeqId == null)) {
            if (another.userSeqId.longValue() > this.userSeqId.longValue()) {
                return 1;
            }
            if (another.userSeqId.longValue() < this.userSeqId.longValue()) {
                return -1;
            }
        }
        // Reached when either userSeqId is null or both are equal. Collections.sort is stable, so
        // such elements keep their incoming relative order.
        return 0;
    }
}
