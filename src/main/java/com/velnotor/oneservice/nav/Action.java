package com.velnotor.oneservice.nav;

import android.os.Bundle;

import com.velnotor.oneservice.ut.TrackInfo;

import java.io.Serializable;

/**
 * Where a tap leads: the action type (1 and 2 open actionUrl), the url, its tracking data and
 * extras handed to the navigator.
 */
public class Action implements Serializable {

    private int actionType;
    private String actionUrl;
    private TrackInfo trackInfo;
    private transient Bundle extra;

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public TrackInfo getTrackInfo() {
        return trackInfo;
    }

    public void setTrackInfo(TrackInfo trackInfo) {
        this.trackInfo = trackInfo;
    }

    public Bundle getExtra() {
        return extra;
    }

    public void setExtra(Bundle extra) {
        this.extra = extra;
    }
}
