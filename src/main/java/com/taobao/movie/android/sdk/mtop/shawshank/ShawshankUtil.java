/*
 * Static helpers for the request path. They check whether a request's data object needs ecode
 * through the mtop reflection utility, parse JSON with the configured converter with fastjson as a
 * fallback, and strip a leading TMS comment marker from a response string.
 */
package com.taobao.movie.android.sdk.mtop.shawshank;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.sdk.mtop.convert.ConverterFactory;

import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.util.ReflectUtil;

/**
 * 工具类
 */
public class ShawshankUtil {

    /**
     * Returns false when the request carries no data object; otherwise the answer comes from
     * ReflectUtil.needEcode. A null shawshankRequest throws a NullPointerException on the field
     * access.
     */
    public static boolean isNeedEcode(ShawshankRequest  shawshankRequest){
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        IMTOPDataObject imtopDataObject = shawshankRequest.request;
        if(imtopDataObject == null){
            return false;
        }
        return ReflectUtil.needEcode(imtopDataObject);
    }

    /**
     * 解析json字符串，转换器失败时改用fastjson
     * @param json json字符串
     * @param classz 目标类型
     * @return 解析结果，失败时为null
     */
    public static Object parseJson(String json,Class classz){
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Object object = null ;
        boolean parseFinish = true ;
        try {
            object = ConverterFactory.getConverter().fromJson(json,classz) ;
        } catch (Exception e) {
            parseFinish = false ;
        }
        // fastjson runs only when the converter threw. A converter that returns null without
        // throwing has that null returned as is. If fastjson also throws, the result is null.
        if(!parseFinish){
            try {
                object = JSON.parseObject(json, classz);
            } catch (Exception e) {
            }
        }
        return object ;
    }

    /**
     * 处理TMS新增的字符前缀，eg：“<!--TMS:...-->”
     * @param raw 原始字符串
     * @return 去掉前缀后的字符串
     */
    public static String tmsTrim(String raw){
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        String trimmed = raw.trim();
        final String START = "<!--TMS:";
        final String END = "-->";
        // Example: in "<!--TMS:abc-->{\"a\":1}" the "-->" starts at index 11, so substring(14)
        // leaves {"a":1}. Input without the prefix is only trimmed. A null raw throws at trim().
        if (trimmed.startsWith(START)) {
            int index = trimmed.indexOf(END);
            trimmed = trimmed.substring(index + END.length());
        }
        Log.v("ttt","tmsTrim:"+trimmed);
        return trimmed.trim();
    }
}
