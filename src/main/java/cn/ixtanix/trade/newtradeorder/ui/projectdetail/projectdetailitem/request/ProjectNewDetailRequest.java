package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.request;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean;

import com.alibaba.pictures.bricks.base.DamaiBaseRequest;

/**
 * The detail of a project (itemId), in the page version asked for ("2" new, "1" old); answered with
 * a ProjectDetailNewBean.
 */
public class ProjectNewDetailRequest extends DamaiBaseRequest<ProjectDetailNewBean> {
    public String itemId;
    public String version;

    public ProjectNewDetailRequest() {
        this.API_NAME = "mtop.damai.item.detail.getdetail";
        this.VERSION = "1.0";
        this.NEED_ECODE = false;
        this.NEED_SESSION = false;
    }
}
