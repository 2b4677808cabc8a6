/*
 * Handles the reply to a config token request. On success parseConfigToken reads the token and its
 * cache time from the result data. The token is stored in ConfigContainer for the group names, and
 * syncByDefault then runs with the new token and the unchanged retry count. On an API error the
 * stored token is set to null. With ConfigDetailRequestListener this forms the loop: unregistered
 * token, new token, detail sync again.
 */
package com.taobao.wswitch.net.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.wswitch.business.ConfigContainer;
import com.taobao.wswitch.constant.ConfigConstant;
import com.taobao.wswitch.model.ConfigMtopResponse;
import com.taobao.wswitch.model.ConfigToken;
import com.taobao.wswitch.util.EntityHelper;
import com.taobao.wswitch.util.LogUtil;
import com.taobao.wswitch.util.StringUtils;

import java.util.Map;

import mtopsdk.mtop.common.DefaultMtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.util.MtopConvert;

/**
 * config Token请求结果回调
 * 
 * 
 */
class TokenRequestListener extends DefaultMtopCallback {

	/**
	 * Retry count, received through the reliableRegister parameter and forwarded unchanged to the
	 * next detail request.
	 */
	private final int loopTime;

	private String[] gNames;
	private String appVersion = "";
	
	/**
	 * @param gNames
	 */
	public TokenRequestListener( String[] gNames,int reliableRegister,String appVersion) {
		super();
		this.gNames = gNames;
		this.loopTime = reliableRegister;
		this.appVersion = appVersion;
	}


	@Override
	public void onFinished(MtopFinishEvent mtopFinishEvent, Object arg1) {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		super.onFinished(mtopFinishEvent, arg1);
		if(mtopFinishEvent == null || mtopFinishEvent.getMtopResponse() ==null ){
			LogUtil.Loge("ConfigContainer", "invalid MtopFinishEvent or MtopResponse ");
			return ;
		}
		
		MtopResponse mtopResponse = mtopFinishEvent.getMtopResponse();
		LogUtil.Logd("ConfigContainer", "ConfigTokenRequest onDataArrive");
		if (mtopResponse.isApiSuccess()) {
			// 结果转换
			try {
				BaseOutDo outObject = MtopConvert.mtopResponseToOutputDO(mtopResponse, ConfigMtopResponse.class);
				if (outObject != null) {
					// 解析结果，获取Token及缓存时间
					String resultJson = (String) outObject.getData();
					ConfigToken configToken = parseConfigToken(resultJson);
					if (configToken != null) {
						// The token is stored before the sync starts, so it is kept even when
						// there are no group names to sync.
						ConfigContainer.getInstance().setmCfgToken(configToken,gNames);
						 
						 if(this.gNames != null && gNames.length >0  ) {
							 // syncByDefault runs synchronously on this callback's thread and
							 // sends its own asynchronous request.
							 new ConfigDetaiInitRequest(this.gNames,configToken.getToken(),this.loopTime,this.appVersion).syncByDefault();
						 }
					}
				}
			} catch (Exception e) {
				LogUtil.Loge("ConfigContainer", e.getMessage());
			}
		} else {
			LogUtil.Logd("ConfigContainer", "config token register fail!");
			ConfigContainer.getInstance().setmCfgToken(null,gNames);
		}
	}
	
	/*
	 * 解析返回的token（json格式）
	 */
	private ConfigToken parseConfigToken(String resultJsonStr) {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		if (StringUtils.isEmpty(resultJsonStr)) {
			return null;
		}
		Map<String, String> map = EntityHelper.string2Map(resultJsonStr);
		if (map == null || map.isEmpty()) {
			return null;
		}

		String tokenValue = map.get("t");
		if (StringUtils.isEmpty(tokenValue)) {
			return null;
		}
		long cacheTimeValue = ConfigConstant.LOCAL_TOKEN_CACHE_TIME;
		String cacheTimeStr = map.get("l");
		if (!StringUtils.isEmpty(cacheTimeStr)) {
			try {
				// A missing or non-numeric "l" keeps ConfigConstant.LOCAL_TOKEN_CACHE_TIME; a
				// parse failure is only logged.
				cacheTimeValue = Long.valueOf(cacheTimeStr);
			} catch (Exception e) {
				LogUtil.Loge("ConfigContainer", "cacheTimeValue to long error,detail:" + cacheTimeStr + ","
						+ e.getMessage());
			}
		}

		return new ConfigToken(tokenValue, cacheTimeValue);
	}
}
