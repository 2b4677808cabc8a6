/*
 * Serializable live-broadcast detail: ids, title, image, a live URL, related articles and shows,
 * and a start time kept as text. getStartTime turns that text into a Date through DateUtils.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.DateUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

public class TppLiveDetailMo implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public ArrayList<ArticleResult> articles;
    public String id;
    public String image;
    public String liveId;
    public ArrayList<ShowMo> shows;
    public String startTime;
    public String tbH5LiveUrl;
    public String title;
    public String userId;

    public Date getStartTime() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Date) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // Only ParseException is caught, and it yields null, so callers must handle a null Date.
        // Any other exception from the parser reaches the caller unchanged.
        try {
            return DateUtils.parseDateTime(this.startTime);
        } catch (ParseException unused) {
            return null;
        }
    }
}
