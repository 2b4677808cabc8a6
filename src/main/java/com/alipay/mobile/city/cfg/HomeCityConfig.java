/*
 * Reads home-city picker switches and lists from the config service and keeps them in one shared
 * instance. The two switches are read once and cached as -1 (not yet read), 0 or 1. The blacklist
 * and the display map are parsed from JSON on first use and kept once they parse to something
 * usable. getConfig finds ConfigService through the launcher's micro-application context and
 * returns null on any failure, so each reader falls back to its default.
 */
package com.alipay.mobile.city.cfg;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * 配置项
 *
 */
public class HomeCityConfig {
    public static final HomeCityConfig INSTANCE = new HomeCityConfig();
    
    /**
     * -1 marks the value as not yet read. After the first read it stays 0 or 1 for the life of the
     * instance, so later config changes are not seen.
     */
    private int marketingCheckState = -1;
    private int homeDistrictState = -1;
    /**
     * Stays null while the config is empty, unparsable or has no entries, so the lookup is retried
     * on each call until a non-empty array is found.
     */
    private JSONArray blacklistCities;
    private JSONObject locateDisplayConfig;
    
    private HomeCityConfig() {
    }
    
    /**
     * 开关：地址更新时是否检查营销区域，默认开启
     */
	public boolean isMarketingDistrictCheckOnUpdate() {
        if (marketingCheckState == -1) {
            marketingCheckState = getBooleanConfig("picker_city_check_marketing_district_on_update", true) ? 1 : 0;
        }
        return marketingCheckState == 1;
	}
	
	/**
	 * 开关：选择器是否启用区县，默认关闭
	 */
	public boolean isHomeDistrictEnabled() {
        if (homeDistrictState == -1) {
        	homeDistrictState = getBooleanConfig("picker_city_home_district_enable", false) ? 1 : 0;
        }
        return homeDistrictState == 1;
	}
	
	/**
	 * 区域黑名单
	 */
	public boolean isInBlacklist(String districtName) {
		// A null or empty name returns false without touching the config. Matching uses the
		// array's contains, so the name must equal an entry exactly: with {"cities":["A"]}, "A"
		// matches but "A " does not.
		boolean inBlacklist = false;
		if (!TextUtils.isEmpty(districtName)) {
			if (blacklistCities == null) {
	            String cfg = getConfig("picker_district_blacklist_cfg");
	            if (!TextUtils.isEmpty(cfg)) {
	            	LoggerFactory.getTraceLogger().debug("HomeCityConfig", cfg);
	            	try {
	                	JSONArray cityArray = JSON.parseObject(cfg).getJSONArray("cities");
	                	if (cityArray != null && cityArray.size() != 0) {
	                		blacklistCities = cityArray;
	                	}
	                } catch (Throwable e) {
	                	LoggerFactory.getTraceLogger().error("HomeCityConfig", e);
	                }
	            }
			}
			if (blacklistCities != null) {
				if (blacklistCities.contains(districtName)) {
					inBlacklist = true;
				}
			}
		}
		return inBlacklist;
	}
	
	/**
	 * 自定义定位城市的显示
	 */
	public String getLocateCustomDisplay(String city) {
		String display = null;
		if (!TextUtils.isEmpty(city)) {
			// A config that fails to parse leaves this null and is parsed again on the next call,
			// while a parsed object is kept even if it is empty. The result is null when the city
			// has no key in it.
			if (locateDisplayConfig == null) {
	            String cfg = getConfig("picker_city_locate_custom_display");
	            if (!TextUtils.isEmpty(cfg)) {
	            	LoggerFactory.getTraceLogger().debug("HomeCityConfig", cfg);
	            	try {
	            		locateDisplayConfig = JSON.parseObject(cfg);
	                } catch (Throwable e) {
	                	LoggerFactory.getTraceLogger().error("HomeCityConfig", e);
	                }
	            }
			}
			if (locateDisplayConfig != null) {
				display = locateDisplayConfig.getString(city);
			}
		}
		return display;
	}
	
	private static boolean getBooleanConfig(String key, boolean defaultValue) {
        String value = getConfig(key);
        if (!TextUtils.isEmpty(value)) {
            // With default true, only "0" turns the switch off; with default false, only "1" turns
            // it on. For example, the value "yes" gives true for the marketing switch and false
            // for the district switch.
            defaultValue = !defaultValue ? "1".equals(value) : !"0".equals(value);
        }
        return defaultValue;
    }
    
    private static String getConfig(String key) {
        try {
            ConfigService cs = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(ConfigService.class.getName());
            return cs == null ? null : cs.getConfig(key);
        } catch (Throwable ex) {
            // fall through and return null
        }
        return null;
    }
}
