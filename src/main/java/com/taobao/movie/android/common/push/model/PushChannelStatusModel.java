/*
 * Serializable result of PushChannelStatusGetRequest: two string lists naming channels that are
 * off and on, accessed through plain getters and setters.
 */
package com.taobao.movie.android.common.push.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class PushChannelStatusModel implements Serializable{

    @Nullable
    public final ArrayList<String> getOff() {
        return off;
    }

    @Nullable
    public final ArrayList<String> getOn() {
        return on;
    }

    public final void setOff(@Nullable ArrayList<String> off) {
        this.off = off;
    }

    public final void setOn(@Nullable ArrayList<String> on) {
        this.on = on;
    }

    /**
     * Either list may be null when the response did not fill it.
     */
    @Nullable
    private ArrayList<String> off;
    @Nullable
    private ArrayList<String> on;
}
