/*
 * Kept data for a position tab: TYPE_* constants for the tab kinds, image, colour and animation
 * fields, and jump and dispatch info. Equality uses only id, type and name. The background colour
 * is exposed only when it parses to a non-zero colour.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ResourceUtils;

@Keep
public class PositionTab {
    public long id;
    public long targetId;

    public static final int TYPE_RECOMMEND = 3;
    public static final int TYPE_H5 = 4;
    public static final int TYPE_DAMAI = 5;
    public static final int TYPE_COMMUNITY_AIYI = 6;
    public static final int TYPE_VIDEO_COMBO = 7;
    public static final int TYPE_QUICK_VIDEO = 8;

    /**
     * 取值见 TYPE_* 常量
     */
    public int type;
    public String name;
    public String targetParam;
    public String backgroundImageUrl;
    private String backgroundColor;
    public String image;
    public String activeImage;
    public int imageHeight;
    public int imageWidth;
    public String superscript;
    public String searchButtonColor;
    public String themeColor;
    public String backgroundGradualColor;
    public String backgroundLottieUrl;
    public String url;
    public String dispatchId;
    public String comboDispatchSystem;

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof PositionTab) {
            PositionTab other = (PositionTab) obj;
            // Tabs with equal id, type and name are equal even if their images, links or colours
            // differ.
            return this.id == other.id
                    && this.type == other.type
                    && TextUtils.equals(this.name, other.name);
        }
        // Reached only when obj is not a PositionTab, including null; Object.equals compares
        // references, so the result here is false.
        return super.equals(obj);
    }

    public String getBackgroundColor() {
        // Returns null whenever parseColorOrDefault with default 0 yields 0, so a value that
        // parses to colour 0 is treated the same as a missing one.
        if (ResourceUtils.parseColorOrDefault(backgroundColor, 0) == 0) {
            return null;
        }
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public boolean hasBackgroundUrl() {
        // True if either a Lottie animation or an image background is set; null and empty strings
        // both count as absent.
        return !TextUtils.isEmpty(backgroundLottieUrl) || !TextUtils.isEmpty(backgroundImageUrl);
    }

    @NonNull
    @Override
    public String toString() {
        // Prints only the three fields that equals compares.
        return "PositionTab{" +
                "id=" + id +
                ", type=" + type +
                ", name='" + name + '\'' +
                '}';
    }
}
