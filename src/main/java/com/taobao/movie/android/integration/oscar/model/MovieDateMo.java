/*
 * Serializable record of a movie date with its creator, members, tags, schedule and red packet.
 * The nested User and Schedule types are also Serializable, so the whole object graph can be
 * serialized. evaluated is a boxed Boolean and may be null.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.List;

public class MovieDateMo implements Serializable {
    public long id;
    public long createUserId;
    public String title;
    public String description;
    public String coverUrl;
    public String status;
    public int userCount;
    public List<User> userList;
    public String groupId;
    public String detailUrl;
    public Boolean evaluated;
    public List<String> tags;
    public int maxUserCount;
    public Schedule schedule;
    public RedPacketModel redPacket;

    /**
     * Member entry; mixUserId is a long here, unlike the String MIX_USER_ID column that
     * ImUserInfoModelDao stores.
     */
    public static class User implements Serializable {
        public long mixUserId;
        public String userNick;
        public String avatar;
        public String seatId;
    }

    /**
     * Screening details; the expiry, start and end times and the show and schedule ids are all
     * kept as long values.
     */
    public static class Schedule implements Serializable{
        public String showName;
        public long scheduleExpireTime;
        public String cinemaName;
        public String cinemaAddress;
        public String cinemaCityName;
        public String showPoster;
        public String cinemaDistance;
        public long showStartTime;
        public long showEndTime;
        public long showId;
        public long scheduleId;
    }
}
