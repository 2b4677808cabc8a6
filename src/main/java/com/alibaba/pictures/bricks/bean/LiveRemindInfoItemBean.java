/*
 * Holds a reservation reminder: the prompt text, the type of its prefix and a list of user avatar
 * pictures. The plain getters return the stored values, which may be null. The obtain methods
 * return the same values with null replaced by an empty string or an empty list, so display code
 * can use them without null checks. Each method first lets the static surgeon hook take over the
 * call by its string id.
 */
package com.alibaba.pictures.bricks.bean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LiveRemindInfoItemBean implements Serializable {

    /**
     * 预约文案
     */
    @Nullable
    private String text;
    /**
     * 预约文案的前缀类型
     */

    @Nullable
    private String type;
    /**
     * 用户头像列表
     */

    @Nullable
    private List<String> userPicList;

    /**
     * Ids "1" to "6" cover the getters and setters and "7" to "9" the obtain methods, so a hook
     * can replace raw and defaulted access separately.
     */
    @Nullable
    public final String getText() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (String) $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
        }
        return text;
    }

    public final void setText(@Nullable String text) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, text});
            return;
        }
        this.text = text;
    }

    @Nullable
    public final String getType() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (String) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return type;
    }

    public final void setType(@Nullable String type) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, type});
            return;
        }
        this.type = type;
    }

    @Nullable
    public final List<String> getUserPicList() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return (List) $surgeonFlag.surgeon$dispatch("5", new Object[]{this});
        }
        return userPicList;
    }

    public final void setUserPicList(@Nullable List<String> userPicList) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, userPicList});
            return;
        }
        this.userPicList = userPicList;
    }

    @NotNull
    public final String obtainType() {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            return (String) $surgeonFlag.surgeon$dispatch("7", new Object[]{this});
        }
        // A null type becomes "", so callers cannot tell an unset type from an empty one.
        String it = this.type;
        if (it != null) {
            return it;
        } else {
            return "";
        }
    }

    @NotNull
    public final String obtainText() {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            return (String) $surgeonFlag.surgeon$dispatch("8", new Object[]{this});
        }
        String it = this.text;
        if (it != null) {
            return it;
        } else {
            return "";
        }
    }

    @NotNull
    public final List<String> obtainUserPicList() {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            return (List) $surgeonFlag.surgeon$dispatch("9", new Object[]{this});
        }
        // The fallback is Kotlin's shared read-only empty list, so callers must not add to it; a
        // non-null stored list is returned as the same object.
        List<String> it = this.userPicList;
        if (it != null) {
            return it;
        } else {
            return CollectionsKt.emptyList();
        }
    }

    private static transient ISurgeon $surgeonFlag;
}
