package com.alibaba.pictures.bricks.component.artist;

import android.text.TextUtils;

import com.alibaba.pictures.bricks.bean.ArtistTourCityBean;
import com.alibaba.pictures.bricks.bean.ArtistTourNoticeBean;

import java.io.Serializable;
import java.util.List;

/**
 * An artist's account card: avatar, name, fan and show counts, the artist IP it belongs to and the
 * cities of its tour.
 */
public class BaccountInfo implements Serializable {
    public String id;
    public String name;
    public String headPic;
    public String fansCount;
    public String performanceCount;
    public String status;
    public String vaccount;
    public String artistIpId;
    public List<ArtistTourCityBean> artistTourCities;
    public ArtistTourNoticeBean artistTourNotice;
    /** Set on the client: the tour city whose want state changed last; -1 for none. */
    public int refreshIndex = -1;

    /**
     * Null, empty and "0" all mean no verified tag; any other value shows it (as DramaIpBean).
     */
    public boolean isShowVTag() {
        if (TextUtils.isEmpty(vaccount)) {
            return false;
        }
        return !"0".equals(vaccount);
    }
}
