/*
 * Typed Mtop output whose payload is one HotPatchResultData. HotPatchBusiness casts the converted
 * reply to this class and reads the payload through getResultData.
 */
package com.taobao.updatecenter.query;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import mtopsdk.mtop.domain.BaseOutDo;

public class HotPatchInfoResponse extends BaseOutDo {

	private HotPatchResultData data;

	@Override
	public Object getData() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
		// getData and getResultData return the same field.
		return this.getResultData();
	}

	public void setData(HotPatchResultData data) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
		this.data = data;
	}

	public HotPatchResultData getResultData() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return data;
	}
}
