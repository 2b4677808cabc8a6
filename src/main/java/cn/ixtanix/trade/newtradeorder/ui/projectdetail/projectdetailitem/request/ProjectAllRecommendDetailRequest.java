/*
 * Describes one call of a recommendation API as public fields, which the base request class
 * carries. The constructor fixes the API name and version, and sets NEED_ECODE and NEED_SESSION to
 * false. Each setter only assigns the field it names, and every field keeps the Java default until
 * it is set.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.request;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectAllRecommendDetailModel;

import com.alibaba.pictures.bricks.base.DamaiBaseRequest;

/**
 * The recommendations under a project's detail (itemId) in a city, one page of the kind asked for
 * (type); answered with a ProjectAllRecommendDetailModel.
 */
public class ProjectAllRecommendDetailRequest extends DamaiBaseRequest<ProjectAllRecommendDetailModel> {
    public int pageNo;
    public long itemId;
    public String comboCityId;
    /**
     * Latitude and longitude stay 0.0 unless set, so nothing here tells an unset location from one
     * at 0,0.
     */
    public double latitude;
    public double longitude;
    /**
     * Unlike the feed and want-see requests, this one carries a type that selects which kind of
     * recommendation page comes back.
     */
    public int type;

    public ProjectAllRecommendDetailRequest() {
        this.API_NAME = "mtop.damai.item.detail.getrecommend";
        this.VERSION = "1.0";
        this.NEED_ECODE = false;
        this.NEED_SESSION = false;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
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

    public void setType(int type) {
        this.type = type;
    }
}
