/*
 * Names the pages that a floating view can be attached to. Each constant carries a string value
 * equal to its own name, which getValue returns for callers that need text.
 */
package com.taobao.movie.android.app.home.simplified;

import org.jetbrains.annotations.NotNull;

public enum FloatingPageName {
    PageCinemaListWithShow("PageCinemaListWithShow"),
    PageCinemaSchedule("PageCinemaSchedule"),
    PageChoiceSeat("PageChoiceSeat"),
    OrderingNewFragment("OrderingNewFragment"),
    OrderingResultFragment("OrderingResultFragment");


    @NotNull
    private final String value;

    FloatingPageName(String str) {
        this.value = str;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
