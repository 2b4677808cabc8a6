/*
 * Converts ConfigInfo objects to and from JSON text with fastjson, using one static method for
 * each direction.
 */
package com.alipay.mobile.base.config;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alipay.mobile.base.config.model.ConfigInfo;

public class JSONUtils {
    public static ConfigInfo parseObject2ConfigInfo(String text){
        // The empty anonymous TypeReference subclass passes the ConfigInfo type to the parser.
        return JSON.parseObject(text, new TypeReference<ConfigInfo>() { });
    }

    public static String toJSONString(ConfigInfo object){
        return JSONObject.toJSONString(object);
    }
}
