/*
 * Gathers one device report and serialises it with toJson. It holds a numeric type, the reporting
 * app's name and id, OS, IMEI, IMSI, sender and receiver account strings and utdid, plus a list of
 * AppInfo2 entries, a set of URLs and a list of times. Setters keep the caller's collections by
 * reference, so later changes to them show up in the next toJson call. Each method first calls
 * H5DownloadPluginProbe.b with 1 or 0, chosen by H5DownloadPluginProbe.a().
 */
package com.taobao.infsword.scan;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.infsword.util.ExceptionReporter;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceReport
{
	private int type;
	private String appName;
	private String appId;
	private String os;
	private String imei;
	private String imsi;
	private String senderTbAccount;
	private String receiverTbAccount;
	private String utdid;

	/**
	 * toJson casts every element to AppInfo2. Any other type throws ClassCastException, which
	 * toJson catches and reports, leaving "apps", "urls" and "times" unset.
	 */
	private List apps;

	/**
	 * urls and times are wrapped straight into JSON arrays by toJson, with no check on their
	 * elements.
	 */
	private Set urls;
	private List times;

	public int getType()
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return type;
	}

	public void setType(int type)
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		this.type = type;
	}

	public void setAppName(String appName)
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		this.appName = appName;
	}

	public void setApps(List apps)
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		this.apps = apps;
	}

	public void setUrls(Set urls)
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		this.urls = urls;
	}

	public String getAppName()
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return appName;
	}

	public void setTimes(List times)
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		this.times = times;
	}

	public String getOs()
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return os;
	}

	public void setOs(String os)
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		this.os = os;
	}

	public String getImei()
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return imei;
	}

	public void setImei(String imei)
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		this.imei = imei;
	}

	public String getImsi()
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return imsi;
	}

	public void setImsi(String imsi)
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		this.imsi = imsi;
	}

	public String getSenderTbAccount()
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return senderTbAccount;
	}

	public void setSenderTbAccount(String senderTbAccount)
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		this.senderTbAccount = senderTbAccount;
	}

	public void setReceiverTbAccount(String receiverTbAccount)
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		this.receiverTbAccount = receiverTbAccount;
	}

	public String getReceiverTbAccount()
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return receiverTbAccount;
	}

	public void setUtdid(String utdid)
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		this.utdid = utdid;
	}

	public String getUtdid()
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return utdid;
	}

	public void setAppId(String appId)
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		this.appId = appId;
	}

	public String getAppId()
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return appId;
	}

	public List getApps()
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return apps;
	}

	public Set getUrls()
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return urls;
	}

	public List getTimes()
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return times;
	}

	public JSONObject toJson()
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		JSONObject js = new JSONObject();
		try
		{
			// Unlike AppInfo2, string fields are put as they are, so a null field leaves its key
			// out entirely; org.json removes a key put with null.
			js.put("type", type);
			js.put("appname", appName);
			js.put("appid", appId);
			js.put("os", os);
			js.put("imei", imei);
			js.put("imsi", imsi);
			js.put("sendertbaccount", senderTbAccount);
			js.put("receivertbaccount", receiverTbAccount);
			js.put("utdid", utdid);

			// Apps whose toHashJson returns null are dropped, so this array can be shorter than
			// apps. For example, three apps where one fails to serialise give a two-element "apps"
			// array. A null apps list yields an empty array.
			JSONArray appsJs = new JSONArray();
			if (apps != null)
			{
				for (Iterator it = apps.iterator(); it.hasNext();)
				{
					AppInfo2 ai = (AppInfo2) it.next();
					JSONObject aiJs = ai.toHashJson();
					if (aiJs != null)
					{
						appsJs.put(aiJs);
					}
				}
			}
			js.put("apps", appsJs);
			js.put("urls", new JSONArray(urls));
			js.put("times", new JSONArray(times));
		}
		catch (JSONException e)
		{
			ExceptionReporter.report(e);
		}
		catch (Exception e)
		{
			ExceptionReporter.report(e);
		}
		// js is returned even after an exception, unlike AppInfo2 and HashGroup, which return
		// null. Callers always get an object, but it lacks every key after the failing put.
		return js;
	}

	public DeviceReport()
	{
	}
}
