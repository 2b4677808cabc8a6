/*
 * Fetches WAP login cookies for the current session. If the session is valid, it builds a
 * getWapLoginCookies request carrying the referer and sends it synchronously through the shared
 * Mtop instance. It then converts the reply into the response type and returns its string array.
 */
package com.taobao.login4android.biz.getWapCookies;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.login4android.Login;
import com.taobao.login4android.biz.getWapCookies.mtop.ComTaobaoMtopLoginGetWapLoginCookiesRequest;
import com.taobao.login4android.biz.getWapCookies.mtop.ComTaobaoMtopLoginGetWapLoginCookiesResponse;

import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopBuilder;
import mtopsdk.mtop.util.MtopConvert;

public class GetWapLoginCookiesBusiness {
	public String[] getWapCookies(String apiReferer) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		// Without a valid session no request is sent and null comes back.
		if(Login.checkSessionValid()){
			ComTaobaoMtopLoginGetWapLoginCookiesRequest request= new ComTaobaoMtopLoginGetWapLoginCookiesRequest();
			request.apiReferer = apiReferer;
			Mtop mtop = Mtop.instance(DataProviderFactory.getApplicationContext());
			MtopBuilder builder = mtop.build(request, DataProviderFactory.getDataProvider().getTTID());
			// Blocks the calling thread until the reply arrives.
			MtopResponse response = builder.syncRequest();
			ComTaobaoMtopLoginGetWapLoginCookiesResponse returnObject = (ComTaobaoMtopLoginGetWapLoginCookiesResponse)MtopConvert.mtopResponseToOutputDO(response,ComTaobaoMtopLoginGetWapLoginCookiesResponse.class);
			// Each link of the chain is checked, so a failed conversion, missing data or missing
			// result all give null.
			if(returnObject!=null && returnObject.getData_2()!=null && returnObject.getData_2().result!=null){
				return returnObject.getData_2().result;
			}
			return null;
		}
		return null;
	}
}
