/*
 * Serializable holder for three nullable color strings, two for a button and one for a popup
 * background, each reached through a getter and setter.
 */
package com.taobao.movie.android.integration.profile.model;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class StyleMap implements Serializable {
    @Nullable
    private String btnStartColor;
    @Nullable
    private String btnEndColor;
    @Nullable
    private String popBackGroundColor;

    @Nullable
    public final String getBtnStartColor() {
        return this.btnStartColor;
    }

    /**
     * Setters store the value exactly as given, with no format check, and null is allowed.
     */
    public final void setBtnStartColor(@Nullable String btnStartColor) {
        this.btnStartColor = btnStartColor;
    }

    @Nullable
    public final String getBtnEndColor() {
        return this.btnEndColor;
    }

    public final void setBtnEndColor(@Nullable String btnEndColor) {
        this.btnEndColor = btnEndColor;
    }

    @Nullable
    public final String getPopBackGroundColor() {
        return this.popBackGroundColor;
    }

    public final void setPopBackGroundColor(@Nullable String popBackGroundColor) {
        this.popBackGroundColor = popBackGroundColor;
    }
}
