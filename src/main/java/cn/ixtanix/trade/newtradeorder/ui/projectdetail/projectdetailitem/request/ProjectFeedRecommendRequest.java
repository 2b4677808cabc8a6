/*
 * Describes one page request of a feed API as public fields. The constructor fixes the API name
 * and version, and sets NEED_ECODE and NEED_SESSION to false. The setters only assign their
 * fields. It carries the same item, city, page and location fields as the recommendation request,
 * but no type.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.request;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectAllRecommendDetailModel;

import com.alibaba.pictures.bricks.base.DamaiBaseRequest;

/**
 * One page of the note feed under a project's detail (itemId) in a city; answered with a
 * ProjectAllRecommendDetailModel.ContentModel.
 */
public class ProjectFeedRecommendRequest extends DamaiBaseRequest<ProjectAllRecommendDetailModel.ContentModel> {
    public long itemId;
    public String comboCityId;
    /**
     * Defaults to 0 until set; the caller moves it forward for each further page.
     */
    public int pageNo;
    public double latitude;
    public double longitude;

    public ProjectFeedRecommendRequest() {
        this.API_NAME = "mtop.damai.item.detail.getfeed";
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

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
