/*
 * Holds a buy button's status codes and labels as a plain Serializable model, and works out from
 * the numeric status whether the button can be tapped. Every getter and setter, and
 * buttonClickable, first asks InstrumentAPI.support whether the static $surgeonFlag handles that
 * method's string id. If it does, the call goes to surgeon$dispatch with this (and the new value,
 * for setters), and the field is neither read nor written. The nested enums map named button
 * states and styles to the integer codes that status is compared against.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class ScenicDetailBuyButton implements Serializable {
    /**
     * This is static, so all instances share it. When support reports false for an id, the method
     * falls through to plain field access.
     */
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private Integer afterCountdownStatus;
    @Nullable
    private String afterCountdownText;
    @Nullable
    private Integer status;
    @Nullable
    private String text;

    /**
     * Returns true only when status equals PRE_RESERVE (1), BUY (2) or LACK_REGISTER (3). A null
     * status, or any other code such as SOLD_OUT (4) or an unknown 9, gives false. For example,
     * status 2 fails the first check, skips the inverted block below and returns true at the end.
     */
    public final boolean buttonClickable() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (Boolean) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        // Each comparison unboxes only after a null check, so a missing status never throws here.
        Integer status = this.status;
        int status2 = ButtonStatus.PRE_RESERVE.getStatus();
        if (status != null && status.intValue() == status2) {
            return true;
        }
        Integer status3 = this.status;
        int status4 = ButtonStatus.BUY.getStatus();
        // This test is inverted: getting past the block means status equals BUY, which returns
        // true below. Inside the block, LACK_REGISTER is the last code accepted.
        if (status3 == null || status3.intValue() != status4) {
            Integer status5 = this.status;
            int status6 = ButtonStatus.LACK_REGISTER.getStatus();
            return status5 != null && status5.intValue() == status6;
        }
        return true;
    }

    @Nullable
    public final Integer getAfterCountdownStatus() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Integer) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.afterCountdownStatus;
    }

    @Nullable
    public final String getAfterCountdownText() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return this.afterCountdownText;
    }

    @Nullable
    public final Integer getStatus() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.status;
    }

    @Nullable
    public final String getText() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.text;
    }

    public final void setAfterCountdownStatus(@Nullable Integer afterCountdownStatus) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, afterCountdownStatus});
            return;
        }
        this.afterCountdownStatus = afterCountdownStatus;
    }

    public final void setAfterCountdownText(@Nullable String afterCountdownText) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, afterCountdownText});
            return;
        }
        this.afterCountdownText = afterCountdownText;
    }

    public final void setStatus(@Nullable Integer status) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, status});
            return;
        }
        this.status = status;
    }

    public final void setText(@Nullable String text) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, text});
            return;
        }
        this.text = text;
    }

    /**
     * Statuses are compared by their getStatus values, not by ordinal. Renumbering a constant
     * changes which status values buttonClickable accepts.
     */
    public enum ButtonStatus {
        PRE_RESERVE(1),
        BUY(2),
        LACK_REGISTER(3),
        SOLD_OUT(4),
        CHANNEL_NOT_SUPPORT(5),
        NOT_SALE(6),
        OFF_SHELF(7);
        
        private final int status;

        ButtonStatus(int status) {
            this.status = status;
        }

        public final int getStatus() {
            return this.status;
        }
    }

    /**
     * No field in this class holds a style, so this enum only supplies codes through getStyle to
     * other code.
     */
    public enum ButtonStyle {
        SOLID_LIGHT(1),
        SOLID_GREY(2),
        STROKE_LIGHT(3);
        
        private final int style;

        ButtonStyle(int style) {
            this.style = style;
        }

        public final int getStyle() {
            return this.style;
        }
    }
}
