package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.request;

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SkuBean;

import com.alibaba.pictures.bricks.base.DamaiBaseRequest;

/**
 * The buy check of a project (itemId) before its SKU layer opens, with the privilege code the user
 * entered if any; answered with a SkuBean (its buy button says whether buying goes on).
 */
public class SubProjectDetailCheckRequest extends DamaiBaseRequest<SkuBean> {
    public String itemId;
    public String privilegeId;

    public SubProjectDetailCheckRequest() {
        this.API_NAME = "mtop.damai.item.detail.checksku";
        this.VERSION = "1.0";
        this.NEED_ECODE = false;
        this.NEED_SESSION = false;
    }
}
