/*
 * Carries a scan outcome as an int result code and a JSON payload. The KEY_ constants name fields
 * for reading that payload, though this class never parses it. Each accessor first calls
 * H5DownloadPluginProbe.b with 1 or 0, chosen by a().
 */
package com.taobao.infsword.scan;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

import org.json.JSONObject;

public class ScanResult2
{
	public static final int STATUS_OK = 0;
	public static final int STATUS_FAILED = -1;

	public static final String KEY_CODE = "code";
	public static final String KEY_TROJANS = "trojans";
	public static final String KEY_HASH = "hash";
	public static final String KEY_TROJAN_TYPE = "trojantype";
	public static final String KEY_RISK_LEVEL = "risklevel";

	/**
	 * Defaults to 0, which equals STATUS_OK, so a result that is never given a code reads as
	 * success.
	 */
	private int resultCode;

	/**
	 * Stored by reference and null until setData is called.
	 */
	private JSONObject data;

	public ScanResult2()
	{
	}

	public int getResultCode()
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return resultCode;
	}

	public void setResultCode(int resultCode)
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		this.resultCode = resultCode;
	}

	public void setData(JSONObject data)
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		this.data = data;
	}

	public JSONObject getData()
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return data;
	}
}
