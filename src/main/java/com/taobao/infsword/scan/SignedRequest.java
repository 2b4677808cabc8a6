/*
 * Holds a long timestamp, a sign string, an app key and a content string, and toJson emits them
 * under "t", "sign", "appkey" and "content". The class only stores and serialises values that
 * callers set; it computes none of them. Each method first calls H5DownloadPluginProbe.b with 1 or
 * 0, chosen by a().
 */
package com.taobao.infsword.scan;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.infsword.util.ExceptionReporter;

import org.json.JSONException;
import org.json.JSONObject;

public class SignedRequest
{
	/**
	 * Defaults to 0 and is written as a JSON number under "t".
	 */
	private long timestamp;
	private String sign;
	private String appKey;
	private String content;

	public long getTimestamp()
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return timestamp;
	}

	public void setTimestamp(long timestamp)
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		this.timestamp = timestamp;
	}

	public void setSign(String sign)
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		this.sign = sign;
	}

	public String getSign()
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return sign;
	}

	public void setAppKey(String appKey)
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		this.appKey = appKey;
	}

	public String getAppKey()
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return appKey;
	}

	public void setContent(String content)
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		this.content = content;
	}

	public String getContent()
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return content;
	}

	public JSONObject toJson()
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		JSONObject js = new JSONObject();
		try
		{
			js.put("t", timestamp);
			// A null sign, appKey or content leaves that key out, since org.json drops a key that
			// is put with null.
			js.put("sign", sign);
			js.put("appkey", appKey);
			js.put("content", content);
		}
		catch (JSONException e)
		{
			ExceptionReporter.report(e);
		}
		catch (Exception e)
		{
			ExceptionReporter.report(e);
		}
		// Returned even if a put failed, so the object may lack later keys rather than being null.
		return js;
	}
}
