/*
 * Plain serializable data for an artist's upcoming tour: tour card, cities, wish cities, remind
 * tag, IP card and tour notice. Both refresh indexes start at -1.
 */
package com.alibaba.pictures.bricks.bean;

import java.io.Serializable;
import java.util.List;

public class ArtistFutureBean implements Serializable {
    public String status;
    public ArtistCardBean artistTour;
    public String tourStartTimeText;
    public List<ArtistTourCityBean> artistTourCities;
    public String artistId;
    public String artistIpId;
    public int refreshWishIndex = -1;
    public int refreshIndex = -1;

    public ArtistWishCityBean artisteWish;

    public ArtistIpRemindTag artistIpRemindTag;

    public ArtistCardBean artistIp;

    public ArtistTourNoticeBean artistTourNotice;
}
