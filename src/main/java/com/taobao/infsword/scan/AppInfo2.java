/*
 * Holds the MD5 digests of one app's APK, dex and native .so files, plus its package and display
 * names. It renders them as two JSON shapes: toHashJson (apkmd5, dexmd5, jnisomd5) and toAppJson
 * (apkmd5, pkgName, appName). DeviceReport.toJson embeds the toHashJson output of each app in its
 * list. Before touching a field, every method passes 1 or 0 to H5DownloadPluginProbe.b, chosen by
 * whether H5DownloadPluginProbe.a() returns true.
 */
package com.taobao.infsword.scan;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.infsword.util.ExceptionReporter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppInfo2
{
	private String dexMd5;

	// apk包的md5
	private String apkMd5;

	private String appName;

	private String pkgName;

	// so列表的md5
	private List jniSoMd5List = new ArrayList();

	public AppInfo2()
	{
	}

	public List getJniSoMd5s()
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
	    return jniSoMd5List;
	}

	public void addJniSoMd5(String jniSoMd5)
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		jniSoMd5List.add(jniSoMd5);
	}

	public void setJniSoMd5s(List jniSoMd5s)
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		this.jniSoMd5List = jniSoMd5s;
	}

	public String getDexMd5()
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return dexMd5;
	}

	public void setDexMd5(String dexMd5)
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		this.dexMd5 = dexMd5;
	}

	public String getApkMd5()
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return apkMd5;
	}

	public void setApkMd5(String apkMd5)
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		this.apkMd5 = apkMd5;
	}

	public String getAppName()
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return appName;
	}

	public void setAppName(String appName)
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		this.appName = appName;
	}

	public String getPkgName()
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return pkgName;
	}

	public void setPkgName(String pkgName)
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		this.pkgName = pkgName;
	}

	public JSONObject toHashJson()
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		JSONObject js = new JSONObject();
		try
		{
			// Null digests become "" so the key is always present; org.json's put removes a key
			// when given a null value.
			js.put("apkmd5", apkMd5 == null ? "" : apkMd5);
			js.put("dexmd5", dexMd5 == null ? "" : dexMd5);
			js.put("jnisomd5", new JSONArray(jniSoMd5List));
			return js;
		}
		catch (JSONException e)
		{
			ExceptionReporter.report(e);
		}
		catch (Exception e)
		{
			ExceptionReporter.report(e);
		}
		// Any failure is reported and null is returned, so callers must check; DeviceReport.toJson
		// skips such apps rather than adding null.
		return null;
	}

	/**
	 * Unlike toHashJson, this leaves out the dex and .so digests and adds the two names, with the
	 * same null-to-"" rule and null return on failure.
	 */
	public JSONObject toAppJson()
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		JSONObject js = new JSONObject();
		try
		{
			js.put("apkmd5", apkMd5 == null ? "" : apkMd5);
			js.put("pkgName", pkgName == null ? "" : pkgName);
			js.put("appName", appName == null ? "" : appName);
			return js;
		}
		catch (JSONException e)
		{
			ExceptionReporter.report(e);
		}
		catch (Exception e)
		{
			ExceptionReporter.report(e);
		}
		return null;
	}
}
