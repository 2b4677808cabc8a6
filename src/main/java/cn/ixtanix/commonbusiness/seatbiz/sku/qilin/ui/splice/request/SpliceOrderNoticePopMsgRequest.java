/*
 * Request whose response is parsed into a SpliceNoticeListModel. The constructor fills in the API
 * name and version fields inherited from BaseRequest.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice.request;

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice.data.SpliceNoticeListModel;

import com.alibaba.pictures.request.BaseRequest;

/**
 * 拼单通知列表
 */
public final class SpliceOrderNoticePopMsgRequest extends BaseRequest<SpliceNoticeListModel> {
    public SpliceOrderNoticePopMsgRequest() {
        API_NAME = "mtop.film.MtopSpliceOrderAPI.getFinishUsers";
        VERSION = "1.0";
    }

}
