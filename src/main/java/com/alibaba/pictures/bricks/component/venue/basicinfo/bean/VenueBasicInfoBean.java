/*
 * Serializable venue details held in public fields that are set from outside, plus two derived
 * checks. Both methods first pass the call to surgeon$dispatch when InstrumentAPI.support accepts
 * their key ("2" and "1"). Otherwise they compute the result from the fields.
 */
package com.alibaba.pictures.bricks.component.venue.basicinfo.bean;

import android.text.TextUtils;

import com.alibaba.pictures.R;
import com.alibaba.pictures.bricks.album.model.VenueTag;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.List;

public class VenueBasicInfoBean implements Serializable {
    private static transient ISurgeon $surgeonFlag;

    public String venueId;
    public String nickname;
    public String favoriteFlag;
    public String fansNum;
    public String location;
    public String distance;
    public String lat;
    public String lng;
    public boolean vaccount;
    public String projectCount;
    public String highlights;
    public String summary;
    public String mapSchema;
    public String levelName;
    public String businessHours;

    public MoreInfo moreInfo;
    public List<VenueTag> venueTagList;

    /**
     * Maps levelName to a drawable id, ignoring case, so "4a" becomes "4A" and gives
     * bricks_scenic_level_4. Null, empty or any other value gives -1, which callers must check
     * before using it as a resource.
     */
    public int getLevelRid() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        if (TextUtils.isEmpty(levelName)) {
            return -1;
        }
        switch (levelName.toUpperCase()) {
            case "A":
                return R.drawable.bricks_scenic_level_1;
            case "2A":
                return R.drawable.bricks_scenic_level_2;
            case "3A":
                return R.drawable.bricks_scenic_level_3;
            case "4A":
                return R.drawable.bricks_scenic_level_4;
            case "5A":
                return R.drawable.bricks_scenic_level_5;
            default:
                return -1;
        }
    }

    /**
     * False when moreInfo is null, or when its phone is null or empty.
     */
    public boolean hasPhone() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return moreInfo != null && !TextUtils.isEmpty(moreInfo.phone);
    }
}
