/*
 * Converts configuration payloads between JSON text and the Config, ValidConfig and ConfigFile
 * models using fastjson, and builds the comma-joined keys and notify action names that index and
 * announce configs. Parsing methods log failures through LogUtil and return null instead of
 * throwing, so callers must test the result. string2ValidConfig goes through string2Map,
 * string2Config and cfg2vcfg when the payload has no timer map, and vcfg2cfg maps back the other
 * way.
 */
package com.taobao.wswitch.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.wswitch.business.ConfigContainer;
import com.taobao.wswitch.model.Config;
import com.taobao.wswitch.model.ConfigFile;
import com.taobao.wswitch.model.ValidConfig;
import com.taobao.wswitch.model.ValidConfigUnit;
import com.taobao.wswitch.model.XcmdGroupEntity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import mtopsdk.mtop.domain.BaseOutDo;

public class EntityHelper {

	/**
	 * Blank content yields an empty map rather than null, while malformed JSON yields null, so
	 * callers can tell an absent payload from an unparseable one.
	 */
	public static Map<String, String> string2Map(String content) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		Map<String, String> valueMap = null;

		if (StringUtils.isBlank(content)) {
			valueMap = new HashMap<String, String>();
		} else {
			try {
				valueMap = JSON.parseObject(content, new TypeReference<Map<String, String>>() {
				});
			} catch (Exception e) {
				valueMap = null;
				LogUtil.Loge("ConfigContainer", "string value to map action fail! content:" + content + ",detail:" + e.getMessage());
			}
		}

		return valueMap;
	}

	public static Config string2Config(String content) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		Config config = null;

		// Uses isEmpty, not isBlank, so whitespace-only content still reaches the parser and falls
		// to the catch if parsing fails.
		if (StringUtils.isEmpty(content)) {
			config = null;
		} else {
			try {
				config = JSON.parseObject(content, Config.class);
			} catch (Exception e) {
				config = null;
				LogUtil.Loge("ConfigContainer", "content to Config error,content:" + content + ",error:" + e.getMessage());
			}
		}

		return config;
	}

	/**
	 * Detects the payload shape by parsing it as a flat map first. With no kcfgWithTimerMap entry,
	 * the text is read as a plain Config and converted by cfg2vcfg; otherwise it is bound straight
	 * to ValidConfig. A null or empty map, or any parse failure, gives null.
	 */
	public static ValidConfig string2ValidConfig(String content) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		ValidConfig config = null;

		if (StringUtils.isEmpty(content)) {
			config = null;
		} else {
			Map<String, String> tempMap = string2Map(content);
			if (tempMap == null || tempMap.isEmpty()) {
				config = null;
			} else {
				if (tempMap.get("kcfgWithTimerMap") == null) {
					config = cfg2vcfg(string2Config(content));
				} else {
					try {
						config = JSON.parseObject(content, ValidConfig.class);
					} catch (Exception e) {
						config = null;
						LogUtil.Loge("ConfigContainer", "content to ValidConfig error,content:" + content + ",error:" + e.getMessage());
					}
				}
			}
		}

		return config;
	}

	public static String config2string(Config config) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		String content = null;

		if (config == null) {
			content = null;
		} else {
			content = JSON.toJSONString(config);
		}

		return content;
	}

	public static String vconfig2string(ValidConfig vconfig) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		String content = null;

		if (vconfig == null) {
			content = null;
		} else {
			content = JSON.toJSONString(vconfig);
		}

		return content;
	}

	/**
	 * Unwraps a response whose data is a JSON object string and returns its result entry. A null
	 * response, empty data, or an unparseable or empty map each log and give null, and a missing
	 * result entry gives null silently.
	 */
	public static String getMtopResultDetail(BaseOutDo mtopResult) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		String content = null;

		if (mtopResult == null) {
			LogUtil.Loge("ConfigContainer", "mtop result is null!");
		} else {
			String result = (String) mtopResult.getData();
			if (StringUtils.isEmpty(result)) {
				LogUtil.Loge("ConfigContainer", "mtop data result is null,api is:" + mtopResult.getApi());
			} else {
				Map<String, String> desMap = string2Map(result);
				if (desMap == null || desMap.isEmpty()) {
					LogUtil.Loge("ConfigContainer", "mtop data result map is null,api is:");
				} else {
					content = desMap.get("result");
				}
			}
		}

		return content;
	}

	/**
	 * Null for empty input or when the text does not parse as a JSON array of ConfigFile.
	 */
	public static List<ConfigFile> result2CfgFileList(String result) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		List<ConfigFile> cfgFileList = null;

		if (!StringUtils.isEmpty(result)) {
			try {
				cfgFileList = JSON.parseArray(result, ConfigFile.class);
			} catch (Exception e) {
				cfgFileList = null;
				LogUtil.Loge("ConfigContainer", "mtop result to ConfigFile list error,result:" + result + ",detail:" + e.getMessage());
			}
		}

		return cfgFileList;
	}

	/**
	 * Builds appKey,cfgName and uses the container's app key when appKey is empty; for example,
	 * ("a1", "home") gives "a1,home". An empty cfgName gives null.
	 */
	public static String getConfigNameKey(String appKey, String cfgName) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		String configNameKey = null;

		if (StringUtils.isEmpty(cfgName)) {
			configNameKey = null;
		} else {
			StringBuffer sb = new StringBuffer();
			if (StringUtils.isEmpty(appKey)) {
				sb.append(ConfigContainer.getInstance().getmAppKey());
			} else {
				sb.append(appKey);
			}
			sb.append("," + cfgName);

			configNameKey = sb.toString();
		}

		return configNameKey;
	}

	/**
	 * Returns the second comma-separated field, the inverse of getConfigNameKey: "a1,home" and
	 * "a1,home,flag" both give "home". Input with no comma gives null.
	 */
	public static String getConfigNameByKey(String configNameKey) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		String configName = null;

		if (!StringUtils.isEmpty(configNameKey)) {
			String[] items = configNameKey.split(",");

			if (items.length >= 2) {
				configName = items[1];
			}
		}

		return configName;
	}

	/**
	 * Same prefix as getConfigNameKey, with ",cfgKey" appended only when cfgKey is non-empty; for
	 * example, ("a1", "home", "flag") gives "a1,home,flag".
	 */
	public static String getConfigKey(String appKey, String cfgName, String cfgKey) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		String configKey = null;

		if (StringUtils.isEmpty(cfgName)) {
			configKey = null;
		} else {
			StringBuffer sb = null;
			if (StringUtils.isEmpty(appKey)) {
				sb = new StringBuffer(ConfigContainer.getInstance().getmAppKey());
			} else {
				sb = new StringBuffer(appKey);
			}
			sb.append("," + cfgName);
			if (!StringUtils.isEmpty(cfgKey)) {
				sb.append("," + cfgKey);
			}

			configKey = sb.toString();
		}

		return configKey;
	}

	/**
	 * Tests bit value 1. All three attribute checks test bits only when cfgAttr is positive, so
	 * zero and every negative value read as false. For cfgAttr 5 (binary 101), this returns true,
	 * isDefaultDecryptionNeeded returns false and isForceUpdateNeeded returns true.
	 */
	public static boolean isReceiptedNeeded(int cfgAttr) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		boolean isNeeded = false;
		if (cfgAttr > 0) {
			isNeeded = (cfgAttr & 1) == 1;
		}

		return isNeeded;
	}

	public static boolean isDefaultDecryptionNeeded(int cfgAttr) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		boolean isNeeded = false;
		if (cfgAttr > 0) {
			isNeeded = (cfgAttr & 2) == 2;
		}

		return isNeeded;
	}

	public static boolean isForceUpdateNeeded(int cfgAttr) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		boolean isNeeded = false;
		if (cfgAttr > 0) {
			isNeeded = (cfgAttr & 4) == 4;
		}

		return isNeeded;
	}

	/**
	 * Field-by-field copy back to a plain Config, whose data map is whatever selectAllValues
	 * returns.
	 */
	public static Config vcfg2cfg(ValidConfig vcfg) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		Config cfg = null;

		if (vcfg == null) {
			cfg = null;
		} else {
			cfg = new Config();
			cfg.setConfigName(vcfg.getConfigName());
			cfg.setData(vcfg.selectAllValues());
			cfg.setId(vcfg.getId());
			cfg.setLastUpdateTime(vcfg.getLastUpdateTime());
			cfg.setRefer(vcfg.getRefer());
			cfg.setStatus(vcfg.getStatus());
			cfg.setVersion(vcfg.getVersion());
		}

		return cfg;
	}

	/**
	 * Wraps each data entry in a ValidConfigUnit under the same key; blank keys are dropped but
	 * blank values are kept. Returns null when the data map is null or empty or when every key is
	 * blank.
	 */
	public static ValidConfig cfg2vcfg(Config cfg) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		ValidConfig vcfg = null;

		if (cfg == null) {
			vcfg = null;
		} else {
			Map<String, String> valueMap = cfg.getData();
			if (valueMap == null || valueMap.isEmpty()) {
				vcfg = null;
			} else {
				Map<String, ValidConfigUnit> kmap = new HashMap<String, ValidConfigUnit>();
				Iterator<Entry<String, String>> iter = valueMap.entrySet().iterator();
				while (iter.hasNext()) {
					Entry<String, String> entry = iter.next();
					String key = entry.getKey();
					if (!StringUtils.isBlank(key)) {
						String value = entry.getValue();
						ValidConfigUnit unit = new ValidConfigUnit(key, value);
						kmap.put(key, unit);
					}
				}

				if (kmap.isEmpty()) {
					vcfg = null;
				} else {
					vcfg = new ValidConfig();
					vcfg.setId(cfg.getId());
					vcfg.setConfigName(cfg.getConfigName());
					vcfg.setRefer(cfg.getRefer());
					vcfg.setVersion(cfg.getVersion());
					vcfg.setStatus(cfg.getStatus());
					vcfg.setLastUpdateTime(cfg.getLastUpdateTime());
					vcfg.setKcfgWithTimerMap(kmap);
				}
			}
		}

		return vcfg;
	}

	/**
	 * Null for blank or non-numeric text such as "17x"; it feeds the start and stop times of ext
	 * attributes.
	 */
	private static Long string2Long(String longStr) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		Long result = null;

		if (StringUtils.isBlank(longStr)) {
			result = null;
		} else {
			try {
				result = Long.valueOf(longStr);
			} catch (Exception e) {
				result = null;
				LogUtil.Loge("ConfigContainer", "string to Long value fail! value:" + longStr + ",detail:" + e.getMessage());
			}
		}

		return result;
	}

	/**
	 * Builds a map from key to ValidConfigUnit out of a flat JSON object. Blank input gives an
	 * empty map and unparseable input gives null.
	 */
	public static Map<String, ValidConfigUnit> getConfigKeyValueDetailByJson(String configJson) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		Map<String, ValidConfigUnit> configMap = new HashMap<String, ValidConfigUnit>();

		if (!StringUtils.isBlank(configJson)) {
			Map<String, String> tempMap = EntityHelper.string2Map(configJson);
			if (tempMap == null) {
				configMap = null;
			} else {
				if (!tempMap.isEmpty()) {
					// extCfgAttrs is a side table that maps a config key to a list of extra
					// attributes. It is parsed separately and removed before iterating, so it
					// never becomes a unit itself. If it fails to parse, the empty map stays in
					// place and units get no extras.
					String extCfgJson = tempMap.get("extCfgAttrs");
					Map<String, List<String>> extCfgMap = new HashMap<String, List<String>>();
					if (!StringUtils.isBlank(extCfgJson)) {
						try {
							extCfgMap = JSON.parseObject(extCfgJson, new TypeReference<Map<String, List<String>>>() {
							});
						} catch (Exception e) {
							LogUtil.Loge("ConfigContainer", "config ext content to Map action fail!extContent:" + extCfgJson + ",detail:" + e.getMessage());
						}
					}
					tempMap.remove("extCfgAttrs");

					Iterator<Entry<String, String>> iter = tempMap.entrySet().iterator();
					while (iter.hasNext()) {
						Entry<String, String> entry = iter.next();
						String key = entry.getKey();
						String value = entry.getValue();
						// Entries with a blank key or a blank value are skipped.
						if (!StringUtils.isBlank(key) && !StringUtils.isBlank(value)) {
							ValidConfigUnit item = new ValidConfigUnit(key, value);
							List<String> extAttrList = extCfgMap.get(key);
							// Items are read by position: index 0 is the restore value, 1 the
							// start time and 2 the stop time. For example, ["off","1000","x"] sets
							// restore value off, start 1000 and a null stop time. Lists shorter
							// than three are ignored, so the unit keeps only its key and value.
							if (extAttrList != null && !extAttrList.isEmpty() && extAttrList.size() >= 3) {
								item.setRestoreValue(extAttrList.get(0));
								item.setStartTime(string2Long(extAttrList.get(1)));
								item.setStopTime(string2Long(extAttrList.get(2)));

								configMap.put(key, item);
							} else {
								configMap.put(key, item);
							}
						}
					}
				}
			}
		}

		return configMap;
	}

	/**
	 * True only when the group is non-null and getG, getR and getV each return non-blank text.
	 */
	public static boolean isXcmdGroupEntityLegal(XcmdGroupEntity group) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		boolean isLegal = false;

		if (group != null) {
			isLegal = !StringUtils.isBlank(group.getG()) && !StringUtils.isBlank(group.getR()) && !StringUtils.isBlank(group.getV());
		}

		return isLegal;
	}

	/**
	 * Appends _group_action to the fixed notify prefix; string concatenation turns a null group or
	 * action into the text null.
	 */
	public static String getIActionNameByGroupName(String group, String action) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		String iactionName = "com.taobao.taobao.config.update.notify" + "_" + group + "_" + action;

		return iactionName;
	}

	public static String getIActionNameByAppKey(String appkey) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		String iactionName = null;
		if (StringUtils.isBlank(appkey)) {
			iactionName = "com.taobao.taobao.config.update.notify";
		} else {
			iactionName = "com.taobao.taobao.config.update.notify" + "_" + appkey;
		}

		return iactionName;
	}

	/**
	 * Long, Integer, Short and Byte are widened directly. Any other value goes through
	 * String.valueOf and Long.parseLong, so "42" gives 42, while the Double 4.2 becomes "4.2",
	 * fails to parse and returns defaultValue. Null also returns defaultValue.
	 */
	public static Long toLong(Object val, Long defaultValue) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		long result = 0;
		if (val != null) {
			if (val instanceof Long) {
				return (Long) val;
			}
			if (val instanceof Integer) {
				return ((Integer) val).longValue();
			}
			if (val instanceof Short) {
				return ((Short) val).longValue();
			}
			if (val instanceof Byte) {
				return ((Byte) val).longValue();
			}
			try {
				result = Long.parseLong(String.valueOf(val));
			} catch (Exception e) {
				return defaultValue;
			}
			return result;
		}
		return defaultValue;
	}
}
