/*
 * Serializable artist header data holding follow status, artist info and video info. Both methods
 * first ask InstrumentAPI whether $surgeonFlag supports their key and, if so, forward the call
 * through surgeon$dispatch with this as the only argument; otherwise they run local logic on
 * followStatus, the one field they share.
 */
package com.alibaba.pictures.bricks.component.artist.head.bean;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class ArtistHeadBean implements Serializable {

    private static transient ISurgeon $surgeonFlag;
    public String followStatus;
    public ArtistInfo artistInfo;
    public ArtistVideoInfo videoInfo;

    public boolean isUnFollow() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return ((Boolean)$surgeonFlag.surgeon$dispatch("2", new Object[]{
                this
            })).booleanValue();
        }
        // Null, empty or "0" in any case all count as not followed; any other value, such as "1",
        // counts as followed.
        return "0".equalsIgnoreCase(followStatus) || TextUtils.isEmpty(followStatus);
    }

    public void setFollowed() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{
                this
            });
            return;
        } else {
            // Stores "1", which isUnFollow then reads as followed.
            followStatus = "1";
            return;
        }
    }
}
