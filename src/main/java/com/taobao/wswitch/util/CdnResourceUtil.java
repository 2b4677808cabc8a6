/*
 * Fetches configuration text over HTTP through the anetwork channel. syncCdnResource turns a path
 * starting with "/" into a full address on a production or daily host, chosen by
 * ConfigContainer.mIsPrd, then syncCDN performs a synchronous request. The result is null on a
 * blank url, an exception, a null response or a non-200 status. It is an empty string for a 200
 * response with no body or with a body over 20480 characters.
 */
package com.taobao.wswitch.util;

import anetwork.channel.Network;
import anetwork.channel.Request;
import anetwork.channel.Response;
import anetwork.channel.entity.RequestImpl;
import anetwork.channel.http.HttpNetwork;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.wswitch.business.ConfigContainer;

import java.net.URI;
import java.util.Random;

public class CdnResourceUtil {
	
	/**
	 * 读取CDN上的配置内容
	 * @param url
	 * 					CDN地址 URI
	 * @return
	 * 					CDN配置的内容，如果发生异常，返回<code>null</code>
	 */
	public static String syncCdnResource(String url, String userTrackAction) {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		LogUtil.Logd("ConfigContainer", "[CdnResourceUtil] syncCdnResource start ");
		if(StringUtils.isBlank(url)){
			return null;
		}
		LogUtil.Loge("ConfigContainer", "[CdnResourceUtil] syncCdnResource url:" + url);
		if(url.startsWith("/")) {
			if(ConfigContainer.getInstance().mIsPrd) {
				url="http://gw.cdn.example/tfscom/"+url;
			}else {
				// The daily host number is picked at random from 1 to 4: nextInt returning 7 gives
				// 7 % 4 + 1 = 4.
				url=String.format("http://img%d.daily.cdn.example/tfscom", Math.abs(new Random().nextInt())%4+1)+url;
			}
		}
		return syncCDN(url, userTrackAction);
		
	}
	
	/**
	 * 读取CDN上的配置内容
	 * @param url
	 * 					CDN地址 URI
	 * @return
	 * 					CDN配置的内容，如果发生异常，返回<code>null</code>
	 */
	private static String syncCDN(String url, String userTrackAction) {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		LogUtil.Logd("ConfigContainer", "[CdnResourceUtil] syncCDN start ");
		if(StringUtils.isBlank(url)){
			return null;
		}
		LogUtil.Loge("ConfigContainer", "[CdnResourceUtil] syncCDN url:" + url);
		String result = null;
		try {
			Network network = new HttpNetwork(ConfigContainer.getInstance().mGlobalContext);
			Request req = new RequestImpl();
			req.setUri(URI.create(url));
			// Blocks the calling thread until the response arrives, which is why XcmdSyncRequest
			// calls it from doInBackground.
			Response res = network.syncSend(req, null);
			if(res==null) {
				LogUtil.Loge("ConfigContainer", "get content by http error,result is null!url:" + url);
				// A null response also logs user-track event 30001 with the url and the caller's
				// action name.
				UserTrackUtil.log("Page_ConfigCenter",30001, userTrackAction , null, null, "url="+url);
			}else if(res.getStatusCode() == 200) {
				if(res.getBytedata() != null) {
					// The body is decoded as GBK.
					result = new String(res.getBytedata(), "GBK");
				}else {
					result = "";
				}
				// The length is counted in characters after decoding; an oversize body yields ""
				// rather than null, which XcmdSyncRequest treats as empty content, not a download
				// failure.
				if (result.length() > 20480) {
					// 检测配置内容是否超出20k，超出返回失败标识
					result = "";
				} else {
					UserTrackUtil.log("Page_ConfigCenter",29005, userTrackAction , null, null, "url="+url);
				}
			}else {
				String detail = res.getStatusCode() + "::" + res.getDesc();
				LogUtil.Loge("ConfigContainer", "get content from cdn failed! url:" + url + ",detail:" + detail);
			}
		} catch (Exception e) {
			LogUtil.Loge("ConfigContainer", "get content from cdn exception,url:" + url + ",detail:" + e.getMessage());
			result = null;
		}
		return result;
	}
	
}
