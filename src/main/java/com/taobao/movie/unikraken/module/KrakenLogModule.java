/*
 * Writes debug messages from scripts through AppLogger, and uses the first parameter as the log
 * tag when more than one is given.
 */
package com.taobao.movie.unikraken.module;

import android.app.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.unikraken.api.annotation.JSMethod;
import com.alibaba.unikraken.api.extension.AbsKrakenModule;
import com.alibaba.unikraken.api.inter.JSCallback;

import unnamed.AppLogger;

public class KrakenLogModule extends AbsKrakenModule {
    public static final String NAME = "log";
    public static final String PARAMS = "params";
    Activity activity = new Activity();

    @Override
    protected void b() {
    }

    @JSMethod(alias = "debug")
    public void debug(JSONObject jsonObject, JSCallback jsCallback) {
        // Null input returns without invoking jsCallback.
        if (jsonObject == null) {
            return;
        }
        JSONArray array = jsonObject.getJSONArray(PARAMS);
        // 多于一个参数时第一个作为tag
        String tag = "MovieKraken";
        // With two or more params, the first becomes the tag and is removed before logging. For
        // example, ["net","a"] logs ["a"] under the tag net, while ["a"] alone keeps the
        // MovieKraken tag.
        if (array.size() > 1) {
            tag = array.getString(0);
            array.remove(0);
        }
        AppLogger.log(tag, array.toJSONString());
        jsCallback.invoke("success");

    }


    @Override
    protected void destroy() {

    }
}
