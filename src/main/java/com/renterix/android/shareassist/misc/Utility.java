/*
 * Converts between query-string text and parameter collections. parseUrl splits a URL and hands
 * its query and fragment to decodeUrl, which builds a Bundle of decoded key/value strings.
 * encodeUrl and encodeParameters walk a WeiboParameters list by position and join the encoded
 * pairs with "&". A malformed URL yields an empty Bundle rather than an exception.
 */
package com.renterix.android.shareassist.misc;

import android.os.Bundle;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.tencent.mm.sdk.platformtools.Log;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class Utility
{
  public static Bundle parseUrl(String url)
  {
      H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    Bundle bundlePara; 
    try
    {
      URL u = new URL(url);
      bundlePara = decodeUrl(u.getQuery());
      Bundle b = decodeUrl(u.getRef());
      bundlePara.putAll(b);
      return bundlePara;
    }
    catch (MalformedURLException e)
    {
    }
    // A string that URL cannot parse, such as one with no protocol, ends up here.
    bundlePara = new Bundle();
    return bundlePara;
  }

  public static Bundle decodeUrl(String s)
  {
      H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    Bundle params = new Bundle();
    if (s != null)
    {
      String[] array = s.split("&");
      String[] arrayOfString1;
      int j = (arrayOfString1 = array).length;
      for (int i = 0; i < j; i++)
      {
        // A repeated key keeps its last value because putString overwrites the earlier one.
        String parameter = arrayOfString1[i];
        // The limit of 2 splits only at the first "=", so "t=a=b" gives key "t" and value "a=b".
        String[] v = parameter.split("=", 2);
        // a parameter without "=" gets an empty value
        params.putString(URLDecoder.decode(v[0]), v.length > 1 ? URLDecoder.decode(v[1]) : "");
      }
    }
    return params;
  }

  public static String encodeUrl(WeiboParameters parameters)
  {
      H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    if (parameters == null)
      return "";
    StringBuilder sb = new StringBuilder();

    boolean first = true;

    for (int loc = 0; loc < parameters.size(); loc++)
    {
      if (first)
        first = false;
      else
        sb.append("&");
      String key = parameters.getKey(loc);
      // This lookup goes by key and so finds the first entry with that key, while the pair written
      // below is read by position.
      String value = parameters.getValue(key);
      if (value == null)
        Log.w("encodeUrl", "key:" + key + " 's value is null");
      else
        sb.append(URLEncoder.encode(parameters.getKey(loc)) + "=" +
          URLEncoder.encode(parameters.getValue(loc)));
    }

    return sb.toString();
  }

  public static String encodeParameters(WeiboParameters httpParams)
  {
      H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    // isEmpty also returns true for a list of size 0, so both cases give "".
    if ((httpParams == null) || (isEmpty(httpParams))) {
      return "";
    }

    StringBuilder buf = new StringBuilder();
    // j counts the pairs already handled, so "&" goes before every pair but the first. It is
    // incremented even when encoding throws.
    int j = 0;
    for (int loc = 0; loc < httpParams.size(); loc++) {
      String key = httpParams.getKey(loc);
      if (j != 0)
        buf.append("&");
      try {
        buf.append(URLEncoder.encode(key, "UTF-8")).append("=")
          .append(URLEncoder.encode(httpParams.getValue(loc), "UTF-8"));
      }
      catch (UnsupportedEncodingException e) {
        // UTF-8 is a standard Java charset, so this branch only logs.
        LogCatLog.e("Utility", e.toString());
      }
      j++;
    }

    return buf.toString();
  }

  private static boolean isEmpty(WeiboParameters params)
  {
      H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    if (params == null) {
      return true;
    }
    return params.size() == 0;
  }

  private static char[] base64Chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
    .toCharArray();

  private static byte[] base64DecodeTable = new byte[256];
}
