package com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest;

import com.alibaba.pictures.bricks.base.DamaiBaseRequest;
import com.alibaba.pictures.bricks.component.home.FollowStateBean;

/**
 * Follows or unfollows a target (an artist, venue, brand, project, IP or an IP's tour city):
 * the "want" / follow relation update. group, targetType and pageName take the values of the
 * enums below; operateType is "1" to follow, "0" to unfollow.
 */
public class CityWantRequest extends DamaiBaseRequest<FollowStateBean> {

    private String group;
    private String targetType;
    private String operateType;
    private String targetId;
    private String pageName;
    private String subTargetId;
    private String extras;
    /** 1 asks the server to answer with the relation status after the update. */
    private int returnRelationStatus;

    public CityWantRequest() {
        this.API_NAME = "mtop.damai.wireless.follow.relation.update.v2";
        this.VERSION = "1.2";
        this.NEED_ECODE = false;
        this.NEED_SESSION = true;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getSubTargetId() {
        return subTargetId;
    }

    public void setSubTargetId(String subTargetId) {
        this.subTargetId = subTargetId;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public int getReturnRelationStatus() {
        return returnRelationStatus;
    }

    public void setReturnRelationStatus(int returnRelationStatus) {
        this.returnRelationStatus = returnRelationStatus;
    }

    /** The kind of relation; the value sent is the name. */
    public enum GroupType {
        USER_GROUP, ARTIST_GROUP, VENUE_GROUP, BRAND_GROUP, PROJECT_GROUP, IP_GROUP;

        public String getValue() {
            return name();
        }
    }

    /** The kind of target; the value sent is the name. */
    public enum TargetType {
        USER, ARTIST, VENUE, BRAND, ITEM, PROJECT, IP, IP_CITY_REMIND;

        public String getValue() {
            return name();
        }
    }

    /** The page the request is sent from; the value sent is the name. */
    public enum PageName {
        DM_ITEM_DETAIL, TPP_ITEM_DETAIL, DM_SEARCH_DETAIL, TPP_SEARCH_DETAIL, DM_ARTIST_DETAIL,
        DM_VENUE_DETAIL, DM_APP_LOCAL_DETAIL;

        public String getValue() {
            return name();
        }
    }
}
