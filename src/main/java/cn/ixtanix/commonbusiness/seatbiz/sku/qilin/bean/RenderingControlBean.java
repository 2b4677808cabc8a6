package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean;

import java.io.Serializable;

/** Rendering control of the SKU page: how the page is drawn (renderingType). */
public class RenderingControlBean implements Serializable {

    public String renderingType;
}
