/*
 * Describes one page request of a recommendation API as public fields. The constructor fixes the
 * API name and version, and sets NEED_ECODE and NEED_SESSION to false. Each setter only assigns
 * its own field. Latitude and longitude stay 0.0 when no location is set.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.request;

import cn.ixtanix.commonbusiness.wannasee.bean.RecommendProjects;

import com.alibaba.pictures.bricks.base.DamaiBaseRequest;

/**
 * One page of the shows recommended to those who want to see a project (itemId) in a city;
 * answered with a RecommendProjects.
 */
public class ProjectWantSeeRecommendRequest extends DamaiBaseRequest<RecommendProjects> {
    public long itemId;
    public String comboCityId;
    public double latitude;
    public double longitude;
    /**
     * Defaults to 0 until setPageNo is called for the page wanted.
     */
    public int pageNo;

    public ProjectWantSeeRecommendRequest() {
        this.API_NAME = "mtop.damai.item.detail.getwantseerecommend";
        this.VERSION = "1.0";
        this.NEED_ECODE = false;
        this.NEED_SESSION = false;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setComboCityId(String comboCityId) {
        this.comboCityId = comboCityId;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }
}
