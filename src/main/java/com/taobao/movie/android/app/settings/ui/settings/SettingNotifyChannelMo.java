/*
 * Serializable holder for one notification channel row: nullable title, description and channel
 * strings plus the isActive and isSysNotifyActive flags, each with plain getters and setters. Both
 * flags default to false, and no member derives one flag from the other. The $stable field and the
 * @StabilityInferred annotation are Compose stability metadata, not row data.
 */
package com.taobao.movie.android.app.settings.ui.settings;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class SettingNotifyChannelMo implements Serializable {

    public static final int $stable = 8;
    @Nullable
    private String title;

    @Nullable
    private String des;

    @Nullable
    private String channel;

    private boolean isActive;

    private boolean isSysNotifyActive;

    @Nullable
    public final String getChannel() {
        return this.channel;
    }

    @Nullable
    public final String getDes() {
        return this.des;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final boolean isActive() {
        return this.isActive;
    }

    public final boolean isSysNotifyActive() {
        return this.isSysNotifyActive;
    }

    public final void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    public final void setChannel(@Nullable String str) {
        this.channel = str;
    }

    public final void setDes(@Nullable String str) {
        this.des = str;
    }

    public final void setSysNotifyActive(boolean isSysNotifyActive) {
        this.isSysNotifyActive = isSysNotifyActive;
    }

    public final void setTitle(@Nullable String str) {
        this.title = str;
    }
}
