/*
 * Serializable value object carrying a notice's content, icon and title strings.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean;

import java.io.Serializable;

public class SkuNoticeVO implements Serializable {

    public String content;
    public String icon;
    public String title;

}
