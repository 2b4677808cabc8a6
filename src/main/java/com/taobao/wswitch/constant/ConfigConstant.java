/*
 * Collects the shared string, numeric and bit-flag constants for the config container: storage
 * folder names, single-letter JSON keys, separators, cache lifetimes, retry limits, charsets,
 * service response codes, tracking values, a broadcast action and receipt error strings. The class
 * has no methods or state, and every member is a public static final value read by other code.
 */
package com.taobao.wswitch.constant;

/** 
 * 配置中心常量 
 */

public class ConfigConstant {
	
	public static final String TAG = "ConfigContainer";
	
	 // 配置默认存放文件夹
	 public static final String DEFAULT_FOLDER_PREFIX = "wswitch";
	 
	 public static final String DEFAULT_FOLDER_PREFIX_V3 = "wswitch3";
	 
	 public static final String MTOP_CONFIG_TOKEN_KEY = "t";
	 
	 public static final String MTOP_CONFIG_TOKEN_CACHE_KEY = "l";
	 
	 public static final String CONFIG_TOKEN_FILE = "configcontainer_token";
	 
	 /**
	  * An empty JSON object literal.
	  */
	 public static final String DEFAULT_CONFIG_VALUE = "{}";
	 
	 public static final String COMMA_SEPARATOR = ",";
	 
	 public static final String GROUP_KEY = "g";
	 
	 public static final String GROUP_KEY_CUSTOMIZED = "group_key";
	 
	 public static final String VERSION_KEY = "v";
	 
	 public static final String URI_KEY = "u";
	 
	 public static final String SLASH_SEPARATOR = "/";
	 
	 public static final String HYPHENS_SEPARATOR = "-";
	 
	 public static final String UNDER_LINE_SEPARATOR = "_";
	 
	 public static final String VERTICAL_LINE = "|";
	 
	 /**
	  * 10 * 60 * 1000 = 600,000 milliseconds, which is ten minutes. It is declared as a boxed
	  * Long, so assigning it to a long unboxes it.
	  */
	 public static final Long LOCAL_CONFIG_CACHE_TIME = 10 * 60 * 1000L;
	 
	 /**
	  * 7 * 24 * 60 * 60 = 604,800 stays within int range, and the final 1000L then widens the
	  * product to long. The result is 604,800,000 milliseconds, which is seven days.
	  */
	 public static final Long LOCAL_TOKEN_CACHE_TIME = 7 * 24 * 60 * 60 *1000L;
	 
	 public static final int MAX_RETRY_TIME = 1;
	 
	 public static final int MAX_LOOP_RETRY_TIME = 2;
	 
	 public static final String DEFAULT_CHARSET = "UTF-8";
	 
	 /**
	  * ISO-8859-1 maps each byte value 0 to 255 to exactly one char and back. Raw compressed bytes
	  * therefore survive a round trip through a String unchanged, which UTF-8 decoding does not
	  * guarantee.
	  */
	 public static final String GZIP_DEFAULT_CHARSET = "ISO-8859-1";
	 
	 // 最大内容为20kb
	 public static final int MAX_CONTENT_LENGTH = 20480;
	 
	 public static final String MTOP_RESULT_KEY = "result";
	 
	 public static final String CDN_URL = "http://cdn.example/tfscom/";
	 
	 /**
	  * This is a format pattern, and its %d must be filled with an integer, for example through
	  * String.format, before the URL is usable.
	  */
	 public static final String CDN_URL_DAILY="http://img%d.daily.cdn.example/tfscom";
	 
	 public static final int HTTP_200_STATUS = 200;
	 
	 // mtop 返回code相关
	 public static final String MTOP_RERR_UNREGISTER = "MC_BIZ_UNREGISTER";
	 
	 public static final String MTOP_RERR_SEXCEPTION = "MC_BIZ_EXCEPTION";
	 
	 public static final String MTOP_RERR_NORESULTS = "MC_BIZ_NORESULTS";
	 
	 // mtop 后台返回的响应码
	 public static final int MTOP_RES_CODE_200 = 200;
	 
	 public static final int MTOP_RES_CODE_400 = 400;
	 
	 public static final int MTOP_RES_CODE_100 = 100;
	 
	 public static final int MTOP_RES_CODE_401 = 401;
	 
	 public static final int TBS_EVENTID_FAIL = 30001;
	 
	 public static final int TBS_EVENTID_SUCCESS = 29005;
	 
	 public static final String TBS_PAGE = "Page_ConfigCenter";
	 
	 public static final String TBS_ARG1 = "SyncConfigsFromApi";
	 
	 public static final String TBS_ARG1_XCMD = "SyncXcommandFromCdn";
	 
	 public static final String TBS_AGG1_REFER = "SyncReferFromCdn";
	 
	 // 广播消息相关
	 public static final String BROADCAST_MSG_NOTIFY = "com.taobao.taobao.config.update.notify";
	 
	 /**
	  * These status flags have the values 1, 2 and 4 and each occupies its own bit. They combine
	  * with | and are tested with &. For example, a status of 5 has the first and third flags set
	  * and the second clear.
	  */
	 public static final int SYS_STATUS_CALLBACK = 1;     
	 
	 public static final int SYS_STATUS_DEF_ENCRYPTED =  (1 << 1);    // 是否默认加密 
	 
	 public static final int SYS_STATUS_FORCE_UPDATE = (1 << 2); // 是否强制升级
	 
	 // xcmd 相关
	 public static final String XCMD_ACTION_FIELD = "f";
	 
	 public static final String XCMD_ACTION_UPDATE = "u";
	 
	 
	 public static final String RECEIPT_CDN_FILE_DOWNLOAD_FAILED = "CDN_FILE_DOWNLOAD_FAILED";
	 
	 public static final String RECEIPT_CDN_FILE_PARSE_FAILED = "CDN_FILE_PARSE_FAILED";
	 
	 
	 //配置中心的配置项里获取数据得到的json格式，外层的名字叫“data”，mtop返回过来的是叫“result”
	 public static final String CONFIG_DATA_FIELD = "data";
	 public static final String CONFIG_EXT_ATTR = "extCfgAttrs";
	 public static final String CONFIG_KV_VALID_FIELD = "kcfgWithTimerMap";
	 

}
