/*
 * Holds the top section of a film detail page as a Serializable bean with public fields: ids,
 * names, poster, share text, guide data and videos. hasTopVideo is its only logic.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import java.io.Serializable;
import java.util.List;

import unnamed.CollectionUtils;

public class FilmDetailTopModel implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public GuideMo guideVO;
    public String poster;
    public ShareContentModel shareContentVO;
    public String showId;
    public String showName;
    public String showNameEn;
    public SmartVideoMo topVideoVO;
    public List<SmartVideoMo> videoList;

    /**
     * Must be Serializable because Java serialization of the outer model writes this nested value
     * too.
     */
    public static class GuideMo implements Serializable {
        public String favorCount;
        public String favorCountDesc;
        public Integer hasLottery;
        public String poster;
        public String scheduleStatus;
        public Double score;
        public String showName;
        public String userWantStatus;
    }

    public boolean hasTopVideo() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this})).booleanValue();
        }
        // True only when topVideoVO is set and CollectionUtils.isEmpty reports videoList as not
        // empty; a top video paired with an empty list gives false.
        return (this.topVideoVO == null || CollectionUtils.isEmpty(this.videoList)) ? false : true;
    }
}
