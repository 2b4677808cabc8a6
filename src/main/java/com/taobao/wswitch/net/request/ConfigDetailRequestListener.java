/*
 * Handles the reply to a config-detail request. onFinished first releases the requested groups in
 * ConfigStatusUtil. On an API error it logs by return code, and for an unregistered token it asks
 * ConfigTokenRequest for a new token, bounded by loopTime. On success it turns each returned
 * ConfigFile into a ValidConfig through getConfigByConfigFile, which reads inline data or fetches
 * content from a CDN and sends a receipt. configsUpdate then stores the changed configs, refreshes
 * the update time of unchanged requested groups and saves everything to disk.
 */
package com.taobao.wswitch.net.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.wswitch.business.ConfigContainer;
import com.taobao.wswitch.model.ConfigFile;
import com.taobao.wswitch.model.ConfigMtopResponse;
import com.taobao.wswitch.model.ValidConfig;
import com.taobao.wswitch.model.ValidConfigUnit;
import com.taobao.wswitch.util.CdnResourceUtil;
import com.taobao.wswitch.util.ConfigStatusUtil;
import com.taobao.wswitch.util.EntityHelper;
import com.taobao.wswitch.util.LogUtil;
import com.taobao.wswitch.util.StringUtils;
import com.taobao.wswitch.util.UserTrackUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.common.DefaultMtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.util.MtopConvert;

/**
 * 配置详情数据MTOP接口数据回调监听
 * 
 * @说明 get等效方式访问CDN，获取配置文件内容
 * 
 */
class ConfigDetailRequestListener extends DefaultMtopCallback {

	private String[] requestGroupNames;
	/**
	 * Retry count for the token-refresh loop; it is incremented here when the server reports an
	 * unregistered token.
	 */
	private int loopTime ;
	private String appVersion = "";
	
	/**
	 * @param requestGroupNames
	 */
	public ConfigDetailRequestListener(String[] requestGroupNames,int loopTime,String appVersion) {
		super();
		this.requestGroupNames = requestGroupNames;
		this.loopTime = loopTime;
		this.appVersion = appVersion;
	}

	/**
	 * With this constructor requestGroupNames stays null, so dequeue receives null and
	 * configsUpdate returns without saving anything.
	 */
	public ConfigDetailRequestListener() {
		super();
	}

	@Override
	public void onFinished(MtopFinishEvent mtopFinishEvent, Object arg1) {
		super.onFinished(mtopFinishEvent, arg1);
		// This early return comes before the dequeue below, so the groups stay enqueued when no
		// response object arrives.
		if(mtopFinishEvent == null || mtopFinishEvent.getMtopResponse() ==null ){
			LogUtil.Loge("ConfigContainer", "invalid MtopFinishEvent or MtopResponse ");
			return ;
		}
		MtopResponse mtopResponse = mtopFinishEvent.getMtopResponse();
		LogUtil.Logd("ConfigContainer", "init config action on data arrive");
        //请求完成后，置状态为初始状态
		ConfigStatusUtil.dequeue(null, requestGroupNames, null);
		
		if(mtopResponse == null){
			LogUtil.Loge("ConfigContainer", "init config request result is null!");
			return;
		}
		
		if(!mtopResponse.isApiSuccess()){
			String errDetail = mtopResponse.getRetCode()+"::"+mtopResponse.getRetMsg();
			UserTrackUtil.log("Page_ConfigCenter", 30001,"SyncConfigsFromApi", errDetail);
			String fail_detail = "";
			String retCode = mtopResponse.getRetCode();
			// The count starts at the value passed in. Starting from 0, the first unregistered
			// reply makes it 1 and triggers one token request carrying 1. If that chain fails the
			// same way, the count reaches 2 and this returns without logging fail_detail.
			if("MC_BIZ_UNREGISTER".equalsIgnoreCase(retCode)){
				fail_detail = "init config request fail,detail：" + "configToken is unregistered or has missed!";
				//再次发起获取config token请求
				this.loopTime++;
				if(this.loopTime >= 2){
					return;
				}
				LogUtil.Loge("ConfigContainer", "synConfigTokenRequest retry,loopTime:" + this.loopTime);
				 ConfigTokenRequest.synConfigTokenRequest(requestGroupNames,this.loopTime,this.appVersion);
			}else if("MC_BIZ_NORESULTS".equalsIgnoreCase(retCode)){
				fail_detail = "init config request fail,detail：" + "there is no available result matched on server side!";
			}else if("MC_BIZ_EXCEPTION".equalsIgnoreCase(retCode)){
				fail_detail = "init config request fail,detail：" + "there is something exception on server!";
			}else{
				fail_detail = "init config request fail,detail：" + "unKnown error occured on server!";
			}
			
			LogUtil.Loge("ConfigContainer", fail_detail + "; retError:" + errDetail);
			return;
		}
		try{
			String resultJsonStr = EntityHelper.getMtopResultDetail(MtopConvert.mtopResponseToOutputDO(mtopResponse,ConfigMtopResponse.class));
			Map<String,ValidConfig> finalConfigMap = new HashMap<String,ValidConfig>();
			ValidConfig configDo = null;
			//结果为空时以空数据更新本地配置
			if(StringUtils.isEmpty(resultJsonStr)){
				configsUpdate(finalConfigMap);
				return;
			}
			
			LogUtil.Logd("ConfigContainer", "mtop result content:" + resultJsonStr);
			
			List<ConfigFile> configFileList = EntityHelper.result2CfgFileList(resultJsonStr);
			if(configFileList != null && !configFileList.isEmpty()){
				String configNameKey = null;
				for(ConfigFile resultFile : configFileList){
					configDo = getConfigByConfigFile(resultFile);
					if(configDo == null){
						continue;
					}
					// Configs map by this key, so a later file with the same key replaces an
					// earlier one.
					configNameKey = EntityHelper.getConfigNameKey(null,configDo.getConfigName());
					if(StringUtils.isEmpty(configNameKey)){
						continue;
					}

					finalConfigMap.put(configNameKey, configDo);

					UserTrackUtil.log("Page_ConfigCenter", 29005,"SyncConfigsFromApi", null, null, "group="+configDo.getConfigName() + ";version:"+configDo.getVersion() + ";data="+resultFile.getData());
				}
				configsUpdate(finalConfigMap);
			}else{
				// An empty or null file list is handled like an empty result: timestamps are
				// refreshed and nothing new is stored.
				configsUpdate(finalConfigMap);
			}
			
		}catch(Exception e){
			LogUtil.Loge("ConfigContainer", e.getMessage());
		}
		
	}
	
	/**本地config数据更新保存**/
	private  void configsUpdate( Map<String,ValidConfig> finalConfigMap ){
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		if(requestGroupNames == null || requestGroupNames.length <=0){
			return;
		}
		
		Map<String,ValidConfig> updatedConfigMap = ConfigContainer.getInstance().getUpdatedConfigs(finalConfigMap);
		
		if(updatedConfigMap == null){
			//没有更新的数据
			updatedConfigMap = new HashMap<String,ValidConfig>();
		}else if(!updatedConfigMap.isEmpty()){
			//updatedConfigMap不为null且不为空，表示有更新的数据
			ConfigContainer.getInstance().setConfigs(updatedConfigMap);
		}

		//更新本地时间
		Map<String,ValidConfig> tmpConfigMap = new HashMap<String,ValidConfig>();
		tmpConfigMap.putAll(updatedConfigMap);
		long currentTime = System.currentTimeMillis();
		for(String tmpName : requestGroupNames){
			if(StringUtils.isBlank(tmpName)){
				continue;
			}
			String cfgnameKey = EntityHelper.getConfigNameKey(null,tmpName);
			if(StringUtils.isBlank(cfgnameKey)){
				continue;
			}
			//更新本地时间
			if( tmpConfigMap.get(cfgnameKey) == null){
				ValidConfig tmpConfig = ConfigContainer.getInstance().getValidConfigByGroupName(tmpName);
				if(tmpConfig !=null){
					tmpConfig.setLastUpdateTime(currentTime);
					tmpConfigMap.put(cfgnameKey, tmpConfig);
				}
			}
		}
		
		//保存config文件及更新缓存
		ConfigContainer.getInstance().saveConfigs2disk(tmpConfigMap);
	}	
	
	/**根据config文件实体获取最终的config对象**/
	private  ValidConfig getConfigByConfigFile(ConfigFile resultFile){
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		ValidConfig configV = null;
		if(resultFile == null){
			return configV;
		}
		
		configV = new ValidConfig(resultFile.getId(), resultFile.getName(),null,
                resultFile.getRefer(), resultFile.getVersion(),
                resultFile.getStatus());
		
		configV.setSyncPeriod(resultFile.getSyncPeriod());
		
		//解析配置文件内容			
		String cfgContentJson = null;	
		try{
			//解析配置文件内容
			String referContent = resultFile.getRefer();

			// An empty refer means the content is inline in the file's data; otherwise it is
			// fetched synchronously from the CDN address in refer.
			if (StringUtils.isEmpty(referContent)) {
					cfgContentJson = resultFile.getData();
				} else {
					LogUtil.Logd("ConfigContainer", "get content from cdn:cfgName:" + resultFile.getName()+ ";refer:" + referContent);
					cfgContentJson = CdnResourceUtil.syncCdnResource(referContent,"SyncReferFromCdn");
					if (cfgContentJson == null) {
						// 获取CDN上配置数据内容失败，将回执信息发送至Server
						ConfigReceiptRequest.doReceipt(resultFile, "CDN_FILE_DOWNLOAD_FAILED");
						return null;
					}
				}

			//解密配置文件内容
			if(EntityHelper.isDefaultDecryptionNeeded(resultFile.getStatus())){
				LogUtil.Logd("ConfigContainer", "invoke security to decryption");
				// TODO 内容解密
			}

			// 解析config数据
			 Map<String, ValidConfigUnit> kCfgWithTimerMap = EntityHelper.getConfigKeyValueDetailByJson(cfgContentJson);
			 // 解析失败
			 if( kCfgWithTimerMap == null ){
				 ConfigReceiptRequest.doReceipt(resultFile, "CDN_FILE_PARSE_FAILED");
				 return null;
			 }
			 
			// 生成本地缓存Map
			configV.setKcfgWithTimerMap(kCfgWithTimerMap);
			//每次最终状态进行回执
			ConfigReceiptRequest.doReceipt(resultFile, null);
			
		}catch(Exception e){
			// An exception discards the partly built config, and no receipt is sent for it.
			LogUtil.Loge("ConfigContainer", "getConfigByConfigFile failed,"+e.getMessage()+",cfgName:"+resultFile.getName()+",");
			configV = null;
		}
		
		return configV;
		
	}
}
