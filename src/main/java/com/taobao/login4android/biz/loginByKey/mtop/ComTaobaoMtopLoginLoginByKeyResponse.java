/*
 * Response wrapper for loginByKey whose getData returns the decoded data holder.
 */
package com.taobao.login4android.biz.loginByKey.mtop;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import mtopsdk.mtop.domain.BaseOutDo;

public class ComTaobaoMtopLoginLoginByKeyResponse extends BaseOutDo{
	private ComTaobaoMtopLoginLoginByKeyResponseData data;

	/**
	 * Returns the field as Object, so callers must cast it.
	 */
	@Override
	public Object getData() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return data;
	}
	
}
