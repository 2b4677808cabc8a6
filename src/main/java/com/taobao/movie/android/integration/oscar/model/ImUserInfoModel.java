/*
 * Holds a user's profile fields as a Serializable bean whose ids are derived from string hashes.
 * getUserIdHashCode and setMixUserId compute userIdHashCode from mixUserId, falling back to
 * userId, and getId replaces _id with mixUserId's hash, so the values seen depend on which fields
 * are set and which getters have run. The member identity is kept twice, as a JSON string and as a
 * parsed MemberIdentity. The setter parses the string at once, while the getter parses it only
 * when the object is still null, as it is after the field constructor.
 */
package com.taobao.movie.android.integration.oscar.model;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.profile.model.MemberIdentity;

import java.io.Serializable;

import unnamed.JsonUtils2;

public class ImUserInfoModel implements Serializable {
    /**
     * Static hook: when InstrumentAPI.support reports a method's id string as handled, that method
     * returns the result of surgeon$dispatch and does not touch the fields.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Kept fixed so that serialized instances stay readable; changing it makes earlier serialized
     * forms fail to deserialize.
     */
    private static final long serialVersionUID = 6818980283901674403L;
    public String avatar;
    /**
     * Boxed key, which may be null until the constructor, set_id, setId or getId sets it.
     */
    private Long _id;
    public String level;
    public String mixUserId;
    public MemberIdentity pfMemberIdentity;
    public String pfMemberIdentityJsonStr;
    public String nick;
    public Integer status;
    /**
     * When computed here, this value is a widened 32-bit String.hashCode, so it lies in int range
     * and may be negative.
     */
    private Long userIdHashCode;
    public String userId;

    public ImUserInfoModel() {
    }

    /**
     * Derives no hash and parses no JSON; userIdHashCode is taken as given until getUserIdHashCode
     * recomputes it, and pfMemberIdentity stays null until getPfMemberIdentityJsonStr or its
     * setter runs.
     */
    public ImUserInfoModel(Long _id, Long userIdHashCode, String userId, String mixUserId, String nick, String avatar, String level, Integer status, String pfMemberIdentityJsonStr) {
        this._id = _id;
        this.userIdHashCode = userIdHashCode;
        this.userId = userId;
        this.mixUserId = mixUserId;
        this.nick = nick;
        this.avatar = avatar;
        this.level = level;
        this.status = status;
        this.pfMemberIdentityJsonStr = pfMemberIdentityJsonStr;
    }

    /**
     * Plain accessor for the stored key, unlike getId, which recomputes it.
     */
    public Long get_id() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (Long) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        return this._id;
    }

    public void set_id(Long _id) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, _id});
            return;
        }
        this._id = _id;
    }

    public Long getId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Long) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // Overwrites the stored _id on every call, so a value from set_id or setId is replaced by
        // mixUserId's hash; mixUserId must be non-null here.
        this._id = Long.valueOf((long) this.mixUserId.hashCode());
        return this._id;
    }

    public void setId(Long id) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, id});
            return;
        }
        this._id = id;
    }

    public String getNick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.nick;
    }

    public void setNick(String nick) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, nick});
            return;
        }
        this.nick = nick;
    }

    public String getAvatar() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, avatar});
            return;
        }
        this.avatar = avatar;
    }

    public String getLevel() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return this.level;
    }

    public void setLevel(String level) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, level});
            return;
        }
        this.level = level;
    }

    public String getMixUserId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (String) surgeon.surgeon$dispatch("11", new Object[]{this});
        }
        return this.mixUserId;
    }

    public void setMixUserId(String mixUserId) {
        ISurgeon surgeon = $surgeonFlag;
        long j = 0;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, mixUserId});
            return;
        }
        this.mixUserId = mixUserId;
        // TextUtils.isEmpty treats null and "" alike. With no mixUserId the hash comes from
        // userId, or is 0 when both are empty; for example, mixUserId "" and userId "a" give 97.
        if (TextUtils.isEmpty(mixUserId)) {
            String str = this.userId;
            if (!TextUtils.isEmpty(str)) {
                j = (long) str.hashCode();
            }
            this.userIdHashCode = j;
            return;
        }
        this.userIdHashCode = Long.valueOf((long) mixUserId.hashCode());
    }

    /**
     * Recomputes from the current fields on each call, so a value passed to setUserIdHashCode or
     * the constructor is replaced; mixUserId wins over userId whenever it is non-empty.
     */
    public Long getUserIdHashCode() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return (Long) surgeon.surgeon$dispatch("13", new Object[]{this});
        }
        long j = 0;
        if (TextUtils.isEmpty(this.mixUserId)) {
            String str = this.userId;
            if (!TextUtils.isEmpty(str)) {
                j = (long) str.hashCode();
            }
        } else {
            j = (long) this.mixUserId.hashCode();
        }
        this.userIdHashCode = Long.valueOf(j);
        return this.userIdHashCode;
    }

    /**
     * Stores the value as given, but getUserIdHashCode ignores and overwrites it.
     */
    public void setUserIdHashCode(Long userIdHashCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, userIdHashCode});
            return;
        }
        this.userIdHashCode = userIdHashCode;
    }

    public String getUserId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return (String) surgeon.surgeon$dispatch("15", new Object[]{this});
        }
        return this.userId;
    }

    public void setUserId(String userId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, userId});
            return;
        }
        this.userId = userId;
    }

    public Integer getStatus() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            return (Integer) surgeon.surgeon$dispatch("17", new Object[]{this});
        }
        return this.status;
    }

    public void setStatus(Integer status) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, status});
            return;
        }
        this.status = status;
    }

    /**
     * Returns the JSON string unchanged; as a side effect, it parses that string into
     * pfMemberIdentity the first time it finds that field null.
     */
    public String getPfMemberIdentityJsonStr() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            return (String) surgeon.surgeon$dispatch("19", new Object[]{this});
        }
        if (this.pfMemberIdentity == null) {
            this.pfMemberIdentity = JsonUtils2.parseClassObject(this.pfMemberIdentityJsonStr, MemberIdentity.class);
        }
        return this.pfMemberIdentityJsonStr;
    }

    public void setPfMemberIdentityJsonStr(String pfMemberIdentityJsonStr) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this, pfMemberIdentityJsonStr});
            return;
        }
        this.pfMemberIdentityJsonStr = pfMemberIdentityJsonStr;
        // Parses on every set, replacing any earlier parsed object so that pfMemberIdentity
        // follows the new string.
        this.pfMemberIdentity = JsonUtils2.parseClassObject(pfMemberIdentityJsonStr, MemberIdentity.class);
    }
}
