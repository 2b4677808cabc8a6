/*
 * Reads values from the framework's config service, caching that service in a static field after
 * the first successful lookup, and layers string-with-default and boolean-with-default readers on
 * top. An empty or null key, a missing service or an empty value falls back to the empty string or
 * to the caller's default.
 */
package com.alipay.mobile.beehive.urltransform;

import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.beehive.utils.LogUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class ConfigUtils {

  //配置中心服务，beehive基础能力
  private static ConfigService configService;

  public static String getConfig(String key) {
    String ret = "";
    if(TextUtils.isEmpty(key)) {
      return ret;
    }
    // A null lookup result is not cached, so the lookup repeats on later calls until a service is
    // found.
    if (configService == null) {
      configService = (ConfigService) LauncherApplicationAgent.getInstance()
        .getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
    }
    if (configService != null) {
      ret = configService.getConfig(key);
    }
    LogUtils.debug("ConfigUtils", "getConfig, key=" + key + ", val=" + ret);
    return ret;
  }

  public static String getConfigWithDefaultValue(String key, String defaultValue) {
    String configVal = getConfig(key);
    if(!TextUtils.isEmpty(configVal)) {
      LogUtils.debug("ConfigUtils", "getConfigWithDefaultValue, key=" + key + ", val=" + defaultValue);
      defaultValue = configVal;
    }
    return defaultValue;
  }

  public static boolean getBooleanConfig(String key, boolean defaultValue) {
    String ret = getConfig(key);
    if(!TextUtils.isEmpty(ret)) {//配置是空的时候返回默认值
      try {
        defaultValue = Boolean.parseBoolean(ret);
      } catch (Exception e) {
        LogUtils.error("ConfigUtils", e);
      }
    }
    return defaultValue;
  }

}
