/*
 * Handles the server's answer to one receipt request. A success is only logged. An API failure
 * puts the ReceiptInfo back into ReceiptUtil, where ConfigDetaiInitRequest collects pending
 * receipts for its next detail request.
 */
package com.taobao.wswitch.net.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.wswitch.model.ReceiptInfo;
import com.taobao.wswitch.util.LogUtil;
import com.taobao.wswitch.util.ReceiptUtil;

import mtopsdk.mtop.common.DefaultMtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.domain.MtopResponse;

class ReceiptRequestListener extends DefaultMtopCallback {

	/**
	 * Kept so that the same receipt can be queued again when the server rejects it.
	 */
	private ReceiptInfo receiptInfo;


	/**
	 * @param receiptInfo
	 */
	public ReceiptRequestListener(ReceiptInfo receiptInfo) {
		super();
		this.receiptInfo = receiptInfo;
	}

	@Override
	public void onFinished(MtopFinishEvent mtopFinishEvent, Object arg1) {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		super.onFinished(mtopFinishEvent, arg1);
		// A missing event or response is only logged, so the receipt is not queued again.
		if (mtopFinishEvent == null || mtopFinishEvent.getMtopResponse() == null) {
			LogUtil.Loge("ConfigContainer", "invalid MtopFinishEvent or MtopResponse ");
			return;
		}
		LogUtil.Logd("ConfigContainer", "XcmdReceiptRequest onFinished");

		MtopResponse mtopResponse = mtopFinishEvent.getMtopResponse();
		if (mtopResponse.isApiSuccess()) {
			LogUtil.Logd("ConfigContainer", "xcmd detail receipt success!");
		} else {
			LogUtil.Logd("ConfigContainer", "xcmd result receipt fail,detail:" + mtopResponse.getRetCode() + "," + mtopResponse.getRetMsg());
			// 回执失败，保存回执信息以便下次请求时发送
			ReceiptUtil.addReceipt(receiptInfo);
		}
	}

}
