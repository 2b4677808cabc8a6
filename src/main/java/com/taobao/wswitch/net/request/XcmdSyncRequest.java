/*
 * Downloads each listed configuration group from the CDN on a background thread, parses it, and
 * keeps a group only if ConfigContainer does not already hold the same or a newer version.
 * Accepted groups are gathered in a local map and pushed to the container and to disk in one step
 * after the loop, so the global view changes once per batch. A receipt is sent per group for
 * download failure, parse failure or success. Finally, each group's in-flight record in
 * ConfigStatusUtil is cleared.
 */
package com.taobao.wswitch.net.request;

import android.os.AsyncTask;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.wswitch.business.ConfigContainer;
import com.taobao.wswitch.model.ValidConfig;
import com.taobao.wswitch.model.ValidConfigUnit;
import com.taobao.wswitch.model.XcmdGroupEntity;
import com.taobao.wswitch.util.CdnResourceUtil;
import com.taobao.wswitch.util.ConfigStatusUtil;
import com.taobao.wswitch.util.EntityHelper;
import com.taobao.wswitch.util.LogUtil;
import com.taobao.wswitch.util.StringUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class XcmdSyncRequest extends AsyncTask<Object, Object, Object>{

	/**
	 * Read both by the fetch loop and by the later removeRequestRecord pass; a null or empty list
	 * makes doInBackground return at once.
	 */
	private final List<XcmdGroupEntity> xcmdResEntities;

	public XcmdSyncRequest(List<XcmdGroupEntity> xcmdResEntities) {
		super();
		this.xcmdResEntities = xcmdResEntities;
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		if (xcmdResEntities == null || xcmdResEntities.isEmpty()) {
			return null;
		}
		
		String contentFromCDN = null;
		Map<String, ValidConfigUnit> configKeyValueDetailByJson = null;
		Map<String, ValidConfig> configMap = new ConcurrentHashMap<String, ValidConfig>();//最后一次性写入全局map,
		for (XcmdGroupEntity xcmdRes : xcmdResEntities) {
			int attr = xcmdRes.getS();
			contentFromCDN = CdnResourceUtil.syncCdnResource(xcmdRes.getR(), "SyncXcommandFromCdn");
			// A null body means the fetch failed; an empty string, such as content over 20480
			// characters, falls through and the group is skipped without any receipt.
			if (contentFromCDN == null) {
				ConfigReceiptRequest.doReceipt(xcmdRes, "CDN_FILE_DOWNLOAD_FAILED");
				continue;
			}
			if (!StringUtils.isEmpty(contentFromCDN)) {
				if (EntityHelper.isDefaultDecryptionNeeded(attr)) {// 表示以安全库方式加密
					LogUtil.Logd("ConfigContainer", "invoke security to decryption");
				}
				// 调用内容解析方法
				configKeyValueDetailByJson = EntityHelper.getConfigKeyValueDetailByJson(contentFromCDN);
				if (configKeyValueDetailByJson != null) {
					ValidConfig vc = ConfigContainer.getInstance().getValidConfigByGroupName(xcmdRes.getG());
					// A group not yet held gets a fresh ValidConfig. A held one is skipped when
					// the incoming id is 0 or equals its id and its stored version is at least the
					// incoming one: stored 5 with incoming "5" is skipped, incoming "6" is
					// applied. getV must parse as a long.
					if (vc == null) {
						vc = new ValidConfig();
						vc.setConfigName(xcmdRes.getG());
					} else if ((xcmdRes.getI() == 0l
							|| xcmdRes.getI() == vc.getId())
							&& vc.getVersion() >= Long.valueOf(xcmdRes.getV())) {
						continue;
					}
					// The success receipt is sent before the fields are overwritten, and only for
					// groups that passed the version check.
					ConfigReceiptRequest.doReceipt(xcmdRes, null);
					vc.setKcfgWithTimerMap(configKeyValueDetailByJson);
					vc.setLastUpdateTime(System.currentTimeMillis());
					vc.setVersion(Long.valueOf(xcmdRes.getV()));
					vc.setStatus(xcmdRes.getS());
					vc.setId(xcmdRes.getI());
					// Built with a null appKey; an empty key drops the group from the batch.
					String key = EntityHelper.getConfigNameKey(null, vc.getConfigName());
					if (!StringUtils.isEmpty(key)) {
						configMap.put(key, vc);
					}
				} else {
					LogUtil.Loge("ConfigContainer", "content map is empty!groupName:" + xcmdRes.getG() + ",version:" + xcmdRes.getV()
							+ ",uri:" + xcmdRes.getR());
					ConfigReceiptRequest.doReceipt(xcmdRes, "CDN_FILE_PARSE_FAILED");
				}
			}
		}
		// Written only when at least one group was accepted, so a batch of failures leaves memory
		// and disk untouched.
		if(!configMap.isEmpty()){
			/**
			 * 基准点：更新一次全局的内容
			 */
			ConfigContainer.getInstance().setConfigs(configMap);
			/**
			 * 将内容写入disk文件中
			 */
			ConfigContainer.getInstance().saveConfigs2disk(configMap);
		}
		// Runs after both successful and failed groups, so every group in the batch is released.
		removeRequestRecord();
		return null;
	}
	
	/**
	 * 用该线程过程中的在状态池中的一次相关请求的配置组条目置入过期
	 * 
	 */
	private void removeRequestRecord() {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		if(xcmdResEntities != null && xcmdResEntities.size()>0){
			for(XcmdGroupEntity xcmdRes : xcmdResEntities){
				// The record key is built from a null appKey, the group name and the version.
				ConfigStatusUtil.dequeue(null, xcmdRes.getG(), xcmdRes.getV());
			}
		}
		
	}
}
