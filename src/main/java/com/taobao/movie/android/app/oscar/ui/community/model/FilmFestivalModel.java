/*
 * Holds one film festival entry as a serializable bean of thirteen nullable fields, each read and
 * written only through its final getter and setter. Every accessor first copies the static
 * $surgeonFlag into a local and asks InstrumentAPI.support whether that handler accepts the
 * accessor's string key. If it does, the call goes to surgeon$dispatch with this, plus the new
 * value for setters, and the field is not touched. Otherwise the field is read or written
 * directly. Keys pair up per field, an odd one for the getter and the next even one for the
 * setter, so getAvatar uses 1 and setAvatar uses 2.
 */
package com.taobao.movie.android.app.oscar.ui.community.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Implements Serializable without an explicit serialVersionUID, so Java serialization derives one
 * from the class shape. Adding, removing or retyping a field changes that value, and instances
 * serialized before the change will no longer read back.
 */
public final class FilmFestivalModel implements Serializable {
    /**
     * Shared by every instance. Each accessor copies it into a local first, so the support check
     * and the dispatch both use the same handler even if the field is reassigned between them.
     */
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    private String avatar;

    /**
     * This is the only field that is not a String. Its getter and setter pass the list reference
     * itself, so the caller and the model share one list.
     */
    @Nullable
    private List<Integer> cityCodeList;

    /**
     * Kept as unparsed text. Nothing in this class checks its format or compares it with openTime.
     */
    @Nullable
    private String closeTime;

    @Nullable
    private String groupId;

    @Nullable
    private String groupName;

    @Nullable
    private String id;

    @Nullable
    private String jumpUrl;

    @Nullable
    private String name;

    @Nullable
    private String openDesc;

    @Nullable
    private String openTime;

    @Nullable
    private String ossAvatar;

    @Nullable
    private String tag;

    @Nullable
    private String type;

    @Nullable
    public final String getAvatar() {
        ISurgeon iSurgeon = $surgeonFlag;
        // A null result from the handler passes through the String cast unchanged, so a redirected
        // getter can still return null, as @Nullable allows.
        return InstrumentAPI.support(iSurgeon, "1") ? (String) iSurgeon.surgeon$dispatch("1", new Object[]{this}) : this.avatar;
    }

    @Nullable
    public final List<Integer> getCityCodeList() {
        ISurgeon iSurgeon = $surgeonFlag;
        // The dispatch result is cast to a raw List. A list holding other element types is
        // therefore not caught here, only later when an element is read as Integer.
        return InstrumentAPI.support(iSurgeon, "5") ? (List) iSurgeon.surgeon$dispatch("5", new Object[]{this}) : this.cityCodeList;
    }

    @Nullable
    public final String getCloseTime() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "7") ? (String) iSurgeon.surgeon$dispatch("7", new Object[]{this}) : this.closeTime;
    }

    @Nullable
    public final String getGroupId() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "9") ? (String) iSurgeon.surgeon$dispatch("9", new Object[]{this}) : this.groupId;
    }

    @Nullable
    public final String getGroupName() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "11") ? (String) iSurgeon.surgeon$dispatch("11", new Object[]{this}) : this.groupName;
    }

    @Nullable
    public final String getId() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "13") ? (String) iSurgeon.surgeon$dispatch("13", new Object[]{this}) : this.id;
    }

    @Nullable
    public final String getJumpUrl() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "15") ? (String) iSurgeon.surgeon$dispatch("15", new Object[]{this}) : this.jumpUrl;
    }

    @Nullable
    public final String getName() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "17") ? (String) iSurgeon.surgeon$dispatch("17", new Object[]{this}) : this.name;
    }

    @Nullable
    public final String getOpenDesc() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "19") ? (String) iSurgeon.surgeon$dispatch("19", new Object[]{this}) : this.openDesc;
    }

    @Nullable
    public final String getOpenTime() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "21") ? (String) iSurgeon.surgeon$dispatch("21", new Object[]{this}) : this.openTime;
    }

    /**
     * Uses keys 3 and 4, next to avatar's 1 and 2, even though these accessors sit later in the
     * file. Any new accessor needs a key that none of the 26 in use already takes.
     */
    @Nullable
    public final String getOssAvatar() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "3") ? (String) iSurgeon.surgeon$dispatch("3", new Object[]{this}) : this.ossAvatar;
    }

    @Nullable
    public final String getTag() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "23") ? (String) iSurgeon.surgeon$dispatch("23", new Object[]{this}) : this.tag;
    }

    @Nullable
    public final String getType() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "25") ? (String) iSurgeon.surgeon$dispatch("25", new Object[]{this}) : this.type;
    }

    public final void setAvatar(@Nullable String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            // When the call is redirected, the field keeps its old value, and only the handler
            // decides what the write does.
            iSurgeon.surgeon$dispatch("2", new Object[]{this, str});
        } else {
            this.avatar = str;
        }
    }

    public final void setCityCodeList(@Nullable List<Integer> list) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this, list});
        } else {
            // Stores the caller's list without copying it, so later changes the caller makes to
            // that list show up through getCityCodeList.
            this.cityCodeList = list;
        }
    }

    public final void setCloseTime(@Nullable String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{this, str});
        } else {
            this.closeTime = str;
        }
    }

    public final void setGroupId(@Nullable String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            iSurgeon.surgeon$dispatch("10", new Object[]{this, str});
        } else {
            this.groupId = str;
        }
    }

    public final void setGroupName(@Nullable String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            iSurgeon.surgeon$dispatch("12", new Object[]{this, str});
        } else {
            this.groupName = str;
        }
    }

    public final void setId(@Nullable String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "14")) {
            iSurgeon.surgeon$dispatch("14", new Object[]{this, str});
        } else {
            this.id = str;
        }
    }

    public final void setJumpUrl(@Nullable String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "16")) {
            iSurgeon.surgeon$dispatch("16", new Object[]{this, str});
        } else {
            this.jumpUrl = str;
        }
    }

    public final void setName(@Nullable String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "18")) {
            iSurgeon.surgeon$dispatch("18", new Object[]{this, str});
        } else {
            this.name = str;
        }
    }

    public final void setOpenDesc(@Nullable String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "20")) {
            iSurgeon.surgeon$dispatch("20", new Object[]{this, str});
        } else {
            this.openDesc = str;
        }
    }

    public final void setOpenTime(@Nullable String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "22")) {
            iSurgeon.surgeon$dispatch("22", new Object[]{this, str});
        } else {
            this.openTime = str;
        }
    }

    public final void setOssAvatar(@Nullable String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, str});
        } else {
            this.ossAvatar = str;
        }
    }

    public final void setTag(@Nullable String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "24")) {
            iSurgeon.surgeon$dispatch("24", new Object[]{this, str});
        } else {
            this.tag = str;
        }
    }

    public final void setType(@Nullable String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "26")) {
            iSurgeon.surgeon$dispatch("26", new Object[]{this, str});
        } else {
            this.type = str;
        }
    }
}
