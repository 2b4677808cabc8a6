/*
 * Serializable entry in the splice notice list, holding one notice's text and a user avatar
 * string. Both fields are nullable and change only through the plain setters.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice.data;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class SpliceNoticeModel implements Serializable {

    @Nullable
    private String text;
    @Nullable
    private String userAvatar;

    @Nullable
    public final String getText() {
        return text;
    }

    @Nullable
    public final String getUserAvatar() {
        return userAvatar;
    }

    public final void setText(@Nullable String text) {
        this.text = text;
    }

    public final void setUserAvatar(@Nullable String userAvatar) {
        this.userAvatar = userAvatar;
    }
}
