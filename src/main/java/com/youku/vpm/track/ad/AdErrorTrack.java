/*
 * Turns each ad error callback into a fresh AdErrorReport, setting its index before commit so the
 * index dimension is not left at 0.
 */
package com.youku.vpm.track.ad;

import com.youku.vpm.constants.AdType;
import com.youku.vpm.track.Track;

public class AdErrorTrack {
    private final Track mTrack;

    public AdErrorTrack(Track track) {
        mTrack = track;
    }

    public void onError(@AdType int adType, int errorCode, String url, int index) {
        AdErrorReport adReport = new AdErrorReport(mTrack, adType, errorCode, url);
        adReport.setIndex(index);
        adReport.commit();
    }
}
