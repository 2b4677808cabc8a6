/*
 * Serializable wrapper holding only a list of SkuNoticeVO notice entries.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean;

import java.io.Serializable;
import java.util.List;

public class RemarkBean implements Serializable {

    public List<SkuNoticeVO> notice;

}
