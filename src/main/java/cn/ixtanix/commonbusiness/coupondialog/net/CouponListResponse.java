package cn.ixtanix.commonbusiness.coupondialog.net;

import java.io.Serializable;

/**
 * Content of a home popup that invites the user to rate a show seen lately.
 */
public class CouponListResponse implements Serializable {

    /**
     * The show to rate: ids, name, poster, venue and the performance time, as they go on to the
     * comment page.
     */
    public static class ContentList implements Serializable {
        public String itemId;
        public String targetId;
        public String itemName;
        public String projectPic;
        public String venuesName;
        public String performTime;
        public String projectDatetime;
    }
}
