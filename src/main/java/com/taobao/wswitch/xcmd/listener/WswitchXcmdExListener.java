/*
 * Receives xcmd push events, parses their JSON payload into XcmdContent, and acts only on the
 * update command "u", which is also assumed when the command field is blank. For an update, it
 * filters the pushed group entities down to those needing a refresh and sends them all in one
 * XcmdSyncRequest. An entity passes only if it is legal and its group was requested before. It
 * must then either carry a forced sort, or have a valid config whose id it lists, not be newly
 * enqueued, and have its cache judged missed. A single shared instance is exposed through
 * getInstance.
 */
package com.taobao.wswitch.xcmd.listener;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.wswitch.business.ConfigContainer;
import com.taobao.wswitch.model.ValidConfig;
import com.taobao.wswitch.model.XcmdContent;
import com.taobao.wswitch.model.XcmdGroupEntity;
import com.taobao.wswitch.net.request.XcmdSyncRequest;
import com.taobao.wswitch.util.ConfigStatusUtil;
import com.taobao.wswitch.util.EntityHelper;
import com.taobao.wswitch.util.LogUtil;
import com.taobao.wswitch.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.xcommand.NewXcmdEvent;
import mtopsdk.mtop.xcommand.NewXcmdListener;

/**
 * mtop xcmd 的业务监听
 * 
 * 
 */
public class WswitchXcmdExListener implements NewXcmdListener {
	private static WswitchXcmdExListener instance = new WswitchXcmdExListener();

	public static WswitchXcmdExListener getInstance() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return instance;
	}

	@Override
	public void onEvent(NewXcmdEvent newXcmdEvent) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
		if (newXcmdEvent == null) {
			LogUtil.Loge("ConfigContainer", "xcmd obj is blank!");
			return;
		}
		// Only the event's value string is used; a blank value is logged and dropped in
		// xcmdActionCenter.
		xcmdActionCenter(newXcmdEvent.getValue());
	}

	public void xcmdActionCenter(String xcmdContent) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
		if (StringUtils.isBlank(xcmdContent)) {
			LogUtil.Loge("ConfigContainer", "xcmd content is blank!");
			return;
		}
		// A parse failure has already been logged in getXcmdContent and ends handling here.
		XcmdContent content = getXcmdContent(xcmdContent);
		if (null == content)
			return;
		String cmd = content.getF();
		if (StringUtils.isBlank(cmd)) {
			cmd = "u";// 空Cmd默认认定为‘u’
		}
		List<XcmdGroupEntity> xcmdEntityList = content.getD();
		// An empty entity list is only logged; checkUpdate then returns without doing anything.
		if (xcmdEntityList == null || xcmdEntityList.isEmpty()) {
			LogUtil.Loge("ConfigContainer", "xcmd action entities is blank!");
		}
		// The match is case-insensitive, and any other command is ignored.
		if ("u".equalsIgnoreCase(cmd)) {
			checkUpdate(xcmdEntityList);
		}
	}

	private XcmdContent getXcmdContent(String xcmdContent) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
		if (StringUtils.isEmpty(xcmdContent)) {
			return null;
		}
		XcmdContent result = null;
		try {
			// Any parse exception is caught and logged with the raw content, leaving the result
			// null.
			result = JSON.parseObject(xcmdContent, XcmdContent.class);
		} catch (Exception e) {
			LogUtil.Loge("ConfigContainer", "xcmd response to Object list error," + "content:" + xcmdContent + "detail:"
					+ e.getMessage());
		}
		return result;
	}

	private void checkUpdate(List<XcmdGroupEntity> xcmdEntityList) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
		if (xcmdEntityList == null || xcmdEntityList.isEmpty()) {
			return;
		}
		List<XcmdGroupEntity> missedList = getMissedXcmdEntities(xcmdEntityList);
		if (missedList != null && !missedList.isEmpty()) {
			try {
				LogUtil.Loge("ConfigContainer", "XcmdSyncRequest run");
				// All missed entities go out in a single request; exceptions from building or
				// running it are logged and dropped.
				XcmdSyncRequest request = new XcmdSyncRequest(missedList);
				request.execute(new Object());
			} catch (Exception e) {
				LogUtil.Loge("ConfigContainer", "sync resources from cdn error," + "detail:" + e.getMessage());
			}
		} else {
			LogUtil.Loge("ConfigContainer", "xcmd update entities is blank");
		}
	}

	/**
	 * 同步资源信息条件限制
	 * 
	 * @param xcmdEntityList
	 */
	private List<XcmdGroupEntity> getMissedXcmdEntities(List<XcmdGroupEntity> xcmdEntityList) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
		if (xcmdEntityList == null || xcmdEntityList.isEmpty()) {
			return null;
		}
		List<XcmdGroupEntity> entities = new ArrayList<XcmdGroupEntity>();

		for (XcmdGroupEntity entity : xcmdEntityList) {

			// 非法的实体不进行更新
			if (!EntityHelper.isXcmdGroupEntityLegal(entity)) {
				continue;
			}

			String name = entity.getG();

			// 只处理曾经请求过的分组
			if (!ConfigContainer.getInstance().isGroupEverRequested(name)) {
				continue;
			}

			// 需要强制更新的sort策略优先处理
			if (EntityHelper.isForceUpdateNeeded(entity.getS())) {
				// A forced entity skips the config, id, queue and cache checks below.
				entities.add(entity);
			} else {
				ValidConfig config = ConfigContainer.getInstance().getValidConfigByGroupName(name);
				// Without a valid config for the group, nothing can be compared, so the entity is
				// skipped.
				if (config == null) {
					continue;
				}

				// 判断id信息
				if (!entity.isOiContainsId(config.getId())) {
					continue;
				}

				long val = 0;
				String v = entity.getV();
				// An empty or null v leaves val at 0.
				if (!StringUtils.isEmpty(v)) {
					val = Long.valueOf(v);
				}

				// 进队列
				if (!ConfigStatusUtil.enqueueIfAbsent(null, name, v)) {

					// 判断缓存过期
					if (ConfigContainer.getInstance().isGroupCacheMiss(name, entity.getI(), val)) {
						entities.add(entity);
					}
				}
			}
		}
		return entities;
	}

}
