/*
 * Response wrapper whose data field holds the decoded payload. getData and getData_2 return the
 * same object: the first is typed as Object for the base class, the second is typed for callers.
 */
package com.taobao.login4android.biz.getWapCookies.mtop;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import mtopsdk.mtop.domain.BaseOutDo;

public class ComTaobaoMtopLoginGetWapLoginCookiesResponse extends BaseOutDo{
	private ComTaobaoMtopLoginGetWapLoginCookiesResponseData data;

	@Override
	public Object getData() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return getData_2();
	}
	public ComTaobaoMtopLoginGetWapLoginCookiesResponseData getData_2() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return data;
	}
	public void setData(ComTaobaoMtopLoginGetWapLoginCookiesResponseData data) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		this.data = data;
	}
}
