/*
 * Holds the static half of the v1 detail data as public fields, read through getters or directly.
 * Nested beans group the base data, description, notices, venue, rating, real-name rule and tour,
 * and announcements come in two forms side by side.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean;

import cn.ixtanix.commonbusiness.rank.RankInfo;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.common.bean.VenueBean;
import java.io.Serializable;
import java.util.List;

/**
 * Static data of a project (detail v1): base data, extended description, notices, venue,
 * rating, real-name rule, tour, FAQs and rank list.
 */
public class ProjectStaticDataBean implements Serializable {

    public List<String> faqs;
    public ProjectStaticItemBaseBean itemBase;
    public ProjectStaticExtendInfoBean itemExtendInfo;
    public NoticeMatter noticeMatter;
    public RankInfo rankListVO;
    public String theater_status;
    public VenueBean venue;
    /**
     * Single announcement form; ProjectNotice.isValid() is false for null or blank content, so
     * check it before showing.
     */
    public ProjectNotice announcementMsg;
    /**
     * List form of announcements, kept apart from announcementMsg; either one may be null.
     */
    public AnnouncementVO announcementVO;
    public ProjectRatingBean rating;
    public RealNameBean realName;
    public List<ProjectTour> tourProjects;

    /**
     * Getters return the stored reference itself, not a copy, and null when the field was never
     * set; edits to a returned list change this bean.
     */
    public List<String> getFaqs() {
        return faqs;
    }

    public ProjectStaticItemBaseBean getItemBase() {
        return itemBase;
    }

    public ProjectStaticExtendInfoBean getItemExtendInfo() {
        return itemExtendInfo;
    }

    public NoticeMatter getNoticeMatter() {
        return noticeMatter;
    }

    public RankInfo getRankListVO() {
        return rankListVO;
    }

    public String getTheater_status() {
        return theater_status;
    }

    public VenueBean getVenue() {
        return venue;
    }

    /** Announcements shown in turn in the header. */
    public static class AnnouncementVO implements Serializable {

        public List<String> noticeList;

        public List<String> getNoticeList() {
            return noticeList;
        }
    }

}
