/*
 * Serializable, null-tolerant model for a red packet card, holding type, three title levels, icon
 * and background icon urls, an expiry time, and product and combo dispatch identifiers. Each field
 * is private and is reached only through a final getter and setter pair. Every accessor first asks
 * InstrumentAPI.support whether the static $surgeonFlag handler takes that accessor's key. If it
 * does, the call goes to surgeon$dispatch and the field is neither read nor written; otherwise the
 * plain field is returned or assigned. Keys run from "1" to "20" in field order, odd for getters
 * and even for setters.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class FlashRedPacketMo implements Serializable {

    /**
     * Shared by all instances and read fresh in each accessor; because it is static, it is never
     * part of an instance's serialized state.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * 卡片类型
     */
    @Nullable
    private String type;

    /**
     * 标题
     */
    @Nullable
    private String title;

    /**
     * 副标题
     */
    @Nullable
    private String subTitle;

    /**
     * 次标题
     */
    @Nullable
    private String tinyTitle;

    /**
     * 图标 url
     */
    @Nullable
    private String icon;

    /**
     * 背景图标 url
     */
    @Nullable
    private String bgIcon;

    /**
     * 截止时间
     */
    @Nullable
    private Long expireTime;

    /**
     * 商品id
     */
    @Nullable
    private String productId;


    /**
     * 多商品id
     */

    @Nullable
    private String comboDispatchId;

    /**
     * 多商品来源
     */

    @Nullable
    private String comboDispatchSystem;

    @Nullable
    public final String getType() {
        // Copied to a local so the support check and the dispatch use the same handler reference,
        // even if the static field changes between them.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            // The handler receives this as its only argument, and its result is cast to String, so
            // any other return type throws ClassCastException.
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return type;
    }

    public final void setType(@Nullable String s) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            // Setters pass this and the new value, in that order, as the argument array.
            surgeon.surgeon$dispatch("2", new Object[]{this, s});
            // Returning here leaves the type field untouched, so the handler alone decides the
            // outcome for key "2".
            return;
        }
        // Reached only when no handler claims key "2"; null is stored as given, since the field is
        // @Nullable.
        type = s;
    }

    @Nullable
    public final String getTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return title;
    }

    public final void setTitle(@Nullable String s) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, s});
            return;
        }
        title = s;
    }

    @Nullable
    public final String getSubTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return subTitle;
    }

    public final void setSubTitle(@Nullable String s) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, s});
            return;
        }
        subTitle = s;
    }

    @Nullable
    public final String getTinyTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return tinyTitle;
    }

    public final void setTinyTitle(@Nullable String s) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, s});
            return;
        }
        tinyTitle = s;
    }

    @Nullable
    public final String getIcon() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (String) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        return icon;
    }

    public final void setIcon(@Nullable String s) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, s});
            return;
        }
        icon = s;
    }

    @Nullable
    public final String getBgIcon() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (String) surgeon.surgeon$dispatch("11", new Object[]{this});
        }
        return bgIcon;
    }

    public final void setBgIcon(@Nullable String s) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, s});
            return;
        }
        bgIcon = s;
    }

    /**
     * The value is returned boxed, so a missing expiry stays null rather than becoming 0; unboxing
     * a null result into a long throws NullPointerException.
     */
    @Nullable
    public final Long getExpireTime() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            // Key "13" follows the pattern: expireTime is the seventh field, so its getter key is
            // 2×7−1 = 13 and its setter key is 14.
            return (Long) surgeon.surgeon$dispatch("13", new Object[]{this});
        }
        return expireTime;
    }

    public final void setExpireTime(@Nullable Long aLong) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            // The array holds this and aLong, and a null aLong is passed through as is.
            surgeon.surgeon$dispatch("14", new Object[]{this, aLong});
            return;
        }
        expireTime = aLong;
    }

    @Nullable
    public final String getProductId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return (String) surgeon.surgeon$dispatch("15", new Object[]{this});
        }
        return productId;
    }

    public final void setProductId(@Nullable String s) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, s});
            return;
        }
        productId = s;
    }

    /**
     * Here comboDispatchId is a String, whereas HomeBenefitItemVO declares a field of the same
     * name as a long.
     */
    @Nullable
    public final String getComboDispatchId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            return (String) surgeon.surgeon$dispatch("17", new Object[]{this});
        }
        return comboDispatchId;
    }

    public final void setComboDispatchId(@Nullable String s) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, s});
            return;
        }
        comboDispatchId = s;
    }

    @Nullable
    public final String getComboDispatchSystem() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            return (String) surgeon.surgeon$dispatch("19", new Object[]{this});
        }
        return comboDispatchSystem;
    }

    public final void setComboDispatchSystem(@Nullable String s) {
        ISurgeon surgeon = $surgeonFlag;
        // Key "20" is the tenth field's setter key, 2×10, so the next free keys in this class are
        // "21" and "22".
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this, s});
            return;
        }
        comboDispatchSystem = s;
    }
}
