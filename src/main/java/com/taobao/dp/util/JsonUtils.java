/*
 * Serializes a map into a JSON object string through org.json's JSONObject.
 */
package com.taobao.dp.util;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.util.Map;

import org.json.JSONObject;

public final class JsonUtils
{
  public static String toJson(Map map)
  {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    return new JSONObject(map).toString();
  }
}
