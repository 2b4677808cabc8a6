/*
 * Shared state for the ad reports, resolved once in the constructor: the psid from the track, and
 * the ad vid, stream type and item info, chosen by ad type.
 */
package com.youku.vpm.track.ad;

import com.alibaba.fastjson.JSONObject;
import com.youku.vpm.constants.AdType;
import com.youku.vpm.data.UrlData;
import com.youku.vpm.track.Track;

public abstract class AdReport {
    protected final Track mTrack;

    protected int mAdType;
    protected String mAdUrl;

    protected JSONObject mAdItem;
    protected String mPsId;

    protected String mAdVid;
    protected String mStreamType;

    public AdReport(Track track, @AdType int adType, String adUrl) {
        mTrack = track;
        mAdType = adType;
        mAdUrl = adUrl;
        mPsId = mTrack.getPsId();
        if (mAdType == 4) {
            UrlData urlData = UrlData.create(adUrl);
            // A URL that UrlData cannot parse leaves vid, stream type and item info null.
            if (urlData == null) return;
            mAdVid = urlData.getVid();
            mStreamType = urlData.getStreamType();
        } else if (mAdType == 6) {
            mAdVid = track.getValueFromAllInfo("vid", null);
        } else {
            // Other types look the item up by URL and read the vid from its adVid key, skipping
            // the lookup by vid below.
            mAdItem = mTrack.getAdTrack().getAdItemInfoByUrl(mAdUrl);
            if (mAdItem != null) mAdVid = mAdItem.getString("adVid");
            return;
        }
        mAdItem = mTrack.getAdTrack().getAdItemInfoById(mAdVid);
    }

    public JSONObject getAdItem() {
        return mAdItem;
    }

    public String getPsId() {
        return mPsId;
    }
}
