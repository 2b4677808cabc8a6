/*
 * Builds a loginByKey request from a key and a type and asks for a cookie and an SSO token in the
 * reply. It sends the request synchronously through the shared Mtop instance and hands back the
 * raw response without parsing it.
 */
package com.taobao.login4android.biz.loginByKey;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.login4android.biz.loginByKey.mtop.ComTaobaoMtopLoginLoginByKeyRequest;
import com.taobao.login4android.log.LoginTLogAdapter;

import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopBuilder;

/**
 * 通过key登陆
 *
 * */
public class LoginByKeyBusiness{
	public static final String TAG = "LoginByKeyBusiness";
	public MtopResponse loginByKey(String keyStr,int type){
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		ComTaobaoMtopLoginLoginByKeyRequest request= new ComTaobaoMtopLoginLoginByKeyRequest();
		request.setKey(keyStr);
		request.setType(type);
		request.setNeedCookie(true);
		request.setNeedSSOToken(true);
		// Stays null if building or sending throws, so callers must treat a null return as a
		// failed call.
		MtopResponse response = null;
		try{
			Mtop mtop = Mtop.instance(DataProviderFactory.getApplicationContext());
			MtopBuilder builder = mtop.build(request, DataProviderFactory.getDataProvider().getTTID());
			response = builder.syncRequest();
			LoginTLogAdapter.d(TAG,"receive MtopResponse");
		}catch(Exception e){
			LoginTLogAdapter.d(TAG,"MtopResponse error, "+e.getMessage());
			e.printStackTrace();
		}
		return response;
	}
}
