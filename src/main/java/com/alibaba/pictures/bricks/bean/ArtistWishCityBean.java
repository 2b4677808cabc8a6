/*
 * Wish-city block: a title, subtitle parts and a list of city stations.
 */
package com.alibaba.pictures.bricks.bean;

import java.util.List;

public class ArtistWishCityBean {
    public List<BaseArtistDataMo> subTitle;
    public String title;
    public List<ArtistTourCityBean> cityStationList;
}
