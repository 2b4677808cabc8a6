package com.velnotor.onearch.adapter.widget;

import androidx.annotation.Nullable;

/**
 * The title of one tab: its text, an icon beside it (iconType 1 an animation, else a picture, by
 * url) and a bubble over it (its text, and the background drawable of a new bubble; 0 for the
 * plain one).
 */
public class RichTitle {

    @Nullable
    private String text;
    private int iconType;
    @Nullable
    private String iconUrl;
    @Nullable
    private String bubble;
    private int bubbleBgResId;

    public RichTitle(@Nullable String text) {
        this(text, 0, null, null, 0);
    }

    public RichTitle(@Nullable String text, int iconType, @Nullable String iconUrl) {
        this(text, iconType, iconUrl, null, 0);
    }

    public RichTitle(@Nullable String text, int iconType, @Nullable String iconUrl, @Nullable String bubble) {
        this(text, iconType, iconUrl, bubble, 0);
    }

    public RichTitle(@Nullable String text, int iconType, @Nullable String iconUrl, @Nullable String bubble, int bubbleBgResId) {
        this.text = text;
        this.iconType = iconType;
        this.iconUrl = iconUrl;
        this.bubble = bubble;
        this.bubbleBgResId = bubbleBgResId;
    }

    @Nullable
    public String getText() {
        return text;
    }

    public void setText(@Nullable String text) {
        this.text = text;
    }

    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    @Nullable
    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(@Nullable String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Nullable
    public String getBubble() {
        return bubble;
    }

    public void setBubble(@Nullable String bubble) {
        this.bubble = bubble;
    }

    public int getBubbleBgResId() {
        return bubbleBgResId;
    }

    public void setBubbleBgResId(int bubbleBgResId) {
        this.bubbleBgResId = bubbleBgResId;
    }
}
