/*
 * Sends the config-detail request for a set of group names. syncByDefault drops empty names and
 * any group for which ConfigStatusUtil.enqueueIfAbsent returns true. It builds a ConfigGroup for
 * each remaining name from the locally cached config and serializes the set to JSON. doSyncAction
 * then posts that JSON asynchronously over MTOP, together with the token, any pending receipts and
 * the app version. ConfigDetailRequestListener handles the reply, using the same group names,
 * retry count and app version.
 */
package com.taobao.wswitch.net.request;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.wswitch.business.ConfigContainer;
import com.taobao.wswitch.model.Config;
import com.taobao.wswitch.model.ConfigDetailInputDO;
import com.taobao.wswitch.model.ConfigGroup;
import com.taobao.wswitch.util.ConfigStatusUtil;
import com.taobao.wswitch.util.LogUtil;
import com.taobao.wswitch.util.ReceiptUtil;
import com.taobao.wswitch.util.StringUtils;

import java.util.HashSet;
import java.util.Set;

import mtopsdk.mtop.MtopProxy;
import mtopsdk.mtop.common.MtopNetworkProp;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.util.MtopConvert;

/**
 * 配置详情load请求
 * 
 * 
 */
public class ConfigDetaiInitRequest {

	private final String[] requestGroupNames;
	private final String configToken;
	/**
	 * Number of token retries already made in this chain; it is handed to the listener, which
	 * stops retrying once it reaches 2.
	 */
	private	int loopTime = 0;
	private String appVersion = "";
	
	/**
	 * @param configToken
	 */
	public ConfigDetaiInitRequest( String[] gNames,String configToken,int loopTime,String appVersion) {
		this.requestGroupNames = gNames;
		this.configToken =  configToken;
		this.loopTime = loopTime;
		this.appVersion = appVersion;
	}
	
	private ConfigGroup initRequestConfigGroups(String tmpGroupName){
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		ConfigGroup _configGroup = null;
		//获取本地缓存信息
		_configGroup = new ConfigGroup();			
		_configGroup.setName(tmpGroupName);
		// With no cached config, the group carries only its name, so id and version stay unset in
		// the JSON.
		Config tmpConfig = ConfigContainer.getInstance().getConfigByGroupName(tmpGroupName);
		if(tmpConfig != null){
			_configGroup.setId(tmpConfig.getId());
			_configGroup.setVersion(tmpConfig.getVersion()+"");
		}
		
		LogUtil.Logi("ConfigContainer", "Request ConfigGroup :" + _configGroup);
		
		return _configGroup;
	}
	
	/**默认同步处理(非用户触发更新)**/
	public synchronized void syncByDefault() {
		try {
			//业务获取实体
			if(requestGroupNames == null || requestGroupNames.length <=0){
				return;
			}
			
			Set<ConfigGroup> fetchGroups = new HashSet<ConfigGroup>();
			ConfigGroup _configGroup;
			for(String tmpGroupName : requestGroupNames){
				if(StringUtils.isEmpty(tmpGroupName)){
					continue;
				}
				//确保同一configGroup在同一时间只发起一个更新操作
				if( ConfigStatusUtil.enqueueIfAbsent(null, tmpGroupName, null) ){
					continue;
				}
				_configGroup = initRequestConfigGroups(tmpGroupName);
				if(_configGroup != null){
					fetchGroups.add(_configGroup);
				}
			}
			//提交更新
			if(fetchGroups.size() >0){
				String groups = JSON.toJSONString(fetchGroups);
				doSyncAction(groups);
			}
		} catch (Throwable e) {
			LogUtil.Loge("ConfigContainer", "syncByDefault failed :" + e.getMessage() );
		}
	}
	
	private void doSyncAction(String configGroups){
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		ConfigDetailInputDO configDetailInputDO = new ConfigDetailInputDO(configGroups,configToken);

		//回执发送
		configDetailInputDO.setReceipt(ReceiptUtil.getAndClearReceiptInfoListInJson());
		
		if(!StringUtils.isBlank(appVersion)){
			configDetailInputDO.setAppVersion(appVersion);
		}
		
		MtopRequest mtopRequest = MtopConvert.inputDoToMtopRequest(configDetailInputDO);
		MtopNetworkProp mtopProp = new MtopNetworkProp();
		mtopProp.setMethod(MethodEnum.POST);
		MtopProxy mtopProxy = new MtopProxy(mtopRequest, mtopProp, null, null);
		mtopProxy.setContext(new Object());
		// The listener gets the full original names array, not only the groups actually sent, so
		// its dequeue and timestamp refresh cover all of them.
		mtopProxy.setCallback(new ConfigDetailRequestListener(this.requestGroupNames,this.loopTime,this.appVersion));
		mtopProxy.asyncApiCall();
	}

}
