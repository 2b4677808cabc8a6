/*
 * Pairs a type label with a list of hash strings and renders them as a "type" string and a "hashs"
 * array, with null entries dropped. APK_MD5_KEY holds the same "apkmd5" key that AppInfo2 writes.
 * Each method first calls H5DownloadPluginProbe.b with 1 or 0, chosen by a().
 */
package com.taobao.infsword.scan;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.infsword.util.ExceptionReporter;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HashGroup
{
	public static final String APK_MD5_KEY = "apkmd5";

	private String type;

	private List hashes;

	public HashGroup()
	{
	}

	public String getType()
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return type;
	}

	public void setType(String type)
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		this.type = type;
	}

	public void setHashes(List hashes)
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		this.hashes = hashes;
	}

	public List getHashes()
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return hashes;
	}

	public JSONObject toJson()
	{
	    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		JSONObject js = new JSONObject();
		try
		{
			// A null type becomes "" so the "type" key is always present.
			js.put("type", type == null ? "" : type);
			JSONArray hashesJs = new JSONArray();
			if (hashes != null)
			{
				for (Iterator it = hashes.iterator(); it.hasNext();)
				{
					// Elements must be Strings; any other type throws ClassCastException, which is
					// caught below, and the method returns null. For example, a, null, b becomes a
					// two-element array a, b.
					String hashStr = (String) it.next();
					if (hashStr != null)
					{
						hashesJs.put(hashStr);
					}
				}
			}
			// The output key is "hashs", which differs from the field name.
			js.put("hashs", hashesJs);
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
