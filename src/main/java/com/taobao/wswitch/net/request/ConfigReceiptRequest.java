/*
 * Reports the load result of a config group to the server. Both doReceipt overloads build a
 * ReceiptInfo only when EntityHelper.isReceiptedNeeded accepts the entity's status, stamping the
 * current time and the given reason. configReceiptRequest posts it asynchronously over MTOP.
 * ReceiptRequestListener puts the receipt back into ReceiptUtil if the server rejects it.
 */
package com.taobao.wswitch.net.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.wswitch.business.ConfigContainer;
import com.taobao.wswitch.model.ConfigFile;
import com.taobao.wswitch.model.ConfigReceiptInputDO;
import com.taobao.wswitch.model.ReceiptInfo;
import com.taobao.wswitch.model.XcmdGroupEntity;
import com.taobao.wswitch.util.EntityHelper;

import mtopsdk.mtop.MtopProxy;
import mtopsdk.mtop.common.MtopNetworkProp;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.util.MtopConvert;

/**
 * config数据详情load回执
 * 
 * 
 */
public class ConfigReceiptRequest {

	public static synchronized void configReceiptRequest(ReceiptInfo receiptInfo){
		// A null version or id stays null rather than becoming the text "null". The token is read
		// from ConfigContainer when the receipt is sent, not when it was created.
		ConfigReceiptInputDO inputDO = new ConfigReceiptInputDO(
				receiptInfo.getG(),
				receiptInfo.getV()==null?null:String.valueOf(receiptInfo.getV()) ,
			    ConfigContainer.getInstance().getTokenValue(),
			    receiptInfo.getI()==null?null:String.valueOf(receiptInfo.getI()) ,
			    receiptInfo.getE());
		
		MtopRequest mtopRequest = MtopConvert.inputDoToMtopRequest(inputDO);
		MtopNetworkProp mtopProp = new MtopNetworkProp();
		mtopProp.setMethod(MethodEnum.POST);

		MtopProxy mtopProxy = new MtopProxy(mtopRequest, mtopProp, null, null);
		mtopProxy.setContext(new Object());
		mtopProxy.setCallback(new ReceiptRequestListener(receiptInfo));
		mtopProxy.asyncApiCall();
	}

	/** 配置数据加载回执 **/
	public static void doReceipt(XcmdGroupEntity xcmdGroupEntity, String reason) {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		// The version goes through EntityHelper.toLong with a null default rather than
		// Long.valueOf as in the ConfigFile overload.
		if (EntityHelper.isReceiptedNeeded(xcmdGroupEntity.getS())) {
			ReceiptInfo receiptInfo = new ReceiptInfo(
					xcmdGroupEntity.getG(),
					EntityHelper.toLong(xcmdGroupEntity.getV(), null),
					Long.valueOf(System.currentTimeMillis()), 
					Long.valueOf(xcmdGroupEntity.getI()), 
					reason
			);
			configReceiptRequest(receiptInfo);
		}
	}

	/** 配置数据加载回执 **/
	public static void doReceipt(ConfigFile resultFile, String reason) {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		// ConfigDetailRequestListener passes a null reason on success and a failure code such as
		// CDN_FILE_DOWNLOAD_FAILED otherwise.
		if (EntityHelper.isReceiptedNeeded(resultFile.getStatus())) {
			ReceiptInfo receiptInfo = new ReceiptInfo(
					resultFile.getName(),
					Long.valueOf(resultFile.getVersion()),
					Long.valueOf(System.currentTimeMillis()), 
					resultFile.getId(),
					reason
			);
			configReceiptRequest(receiptInfo);
		}
	}
}
