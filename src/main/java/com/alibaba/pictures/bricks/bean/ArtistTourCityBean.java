package com.alibaba.pictures.bricks.bean;

import java.io.Serializable;

/**
 * One city of an artist's (or a show IP's) tour: the city, whether the user wants the show there
 * (wantSeeStatus "1"/"0"), the target the want is recorded against (targetId, type), and, once a
 * project exists there, its tag, time, address and link.
 */
public class ArtistTourCityBean implements Serializable {
    public String cityId;
    public String cityName;
    /** "1" when the user wants the show in this city, "0" otherwise. */
    public String wantSeeStatus;
    public String targetId;
    /** The kind of target (the want request picks its source by it); -1 when not set. */
    public int type;
    public String status;
    public String vipType;
    public String tag;
    public boolean tagHigh;
    public String showTime;
    public String hasPromotion;
    public String hotStatus;
    public String address;
    public String actionUrl;
}
