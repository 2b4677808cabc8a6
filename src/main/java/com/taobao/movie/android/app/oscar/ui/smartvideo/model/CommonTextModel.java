/*
 * Serializable holder of styling for one text row: text, size, color, typeface, gravity,
 * background color, height, margins and paddings. The fields are public and can be used directly.
 * Each setter offers its call to the ISurgeon dispatcher under its own string key and assigns the
 * field only when the dispatcher does not claim that key. No setter checks or clamps its value.
 * The one-argument constructor keeps margins at 15 and paddings at 18, while size, color, gravity,
 * height and background stay zero and the typeface stays null.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.model;

import android.graphics.Typeface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class CommonTextModel implements Serializable {
    /**
     * Static, so a single dispatcher reference is shared by all instances and is kept out of
     * serialized state.
     */
    private static transient ISurgeon $surgeonFlag;
    public int bgColor;
    public int bottomPadding;
    public int gravity;
    public float itemHeight;
    public String text;
    public int textColor;
    /**
     * Both margins default to 15, but the six-argument constructor overrides only the left one.
     */
    public int textMarginLeft = 15;
    public int textMarginRight = 15;
    public int textSize;
    public Typeface textType;
    public int topPadding;

    /**
     * The parameter order puts bottom padding before top padding. The right margin stays 15, and
     * gravity, height, background and typeface stay at their zero or null defaults.
     */
    public CommonTextModel(int textSize, int textColor, int textMarginLeft, int bottomPadding, int topPadding, String text) {
        this.bottomPadding = 18;
        this.topPadding = 18;
        this.textSize = textSize;
        this.textColor = textColor;
        this.textMarginLeft = textMarginLeft;
        this.bottomPadding = bottomPadding;
        this.topPadding = topPadding;
        this.text = text;
    }

    public CommonTextModel(String text) {
        this.bottomPadding = 18;
        this.topPadding = 18;
        this.text = text;
    }

    public void setBgColor(int bgColor) {
        ISurgeon surgeon = $surgeonFlag;
        // Keys follow no field order: "2" is background, "7" bottom padding, "10" gravity, and so
        // on. When the dispatcher handles the call, the local assignment is skipped.
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(bgColor)});
        } else {
            this.bgColor = bgColor;
        }
    }

    public void setBottomPadding(int bottomPadding) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, Integer.valueOf(bottomPadding)});
        } else {
            this.bottomPadding = bottomPadding;
        }
    }

    public void setGravity(int gravity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, Integer.valueOf(gravity)});
        } else {
            this.gravity = gravity;
        }
    }

    /**
     * Height is a float, so the dispatcher receives it boxed as Float, while the int setters box
     * their value as Integer.
     */
    public void setItemHeight(float itemHeight) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, Float.valueOf(itemHeight)});
        } else {
            this.itemHeight = itemHeight;
        }
    }

    public void setText(String text) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, text});
        } else {
            this.text = text;
        }
    }

    public void setTextColor(int textColor) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(textColor)});
        } else {
            this.textColor = textColor;
        }
    }

    public void setTextMarginLeft(int textMarginLeft) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, Integer.valueOf(textMarginLeft)});
        } else {
            this.textMarginLeft = textMarginLeft;
        }
    }

    public void setTextMarginRight(int textMarginRight) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, Integer.valueOf(textMarginRight)});
        } else {
            this.textMarginRight = textMarginRight;
        }
    }

    public void setTextSize(int textSize) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(textSize)});
        } else {
            this.textSize = textSize;
        }
    }

    /**
     * Typeface uses key "1", the lowest key among the setters.
     */
    public void setTextType(Typeface typeface) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, typeface});
        } else {
            this.textType = typeface;
        }
    }

    public void setTopPadding(int topPadding) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, Integer.valueOf(topPadding)});
        } else {
            this.topPadding = topPadding;
        }
    }
}
