/*
 * Wraps fastjson parsing so that bad input never throws. Each method logs and returns null for
 * invalid text or any exception raised during parsing. safeParseDo also runs the parsed object's
 * own checkValid and discards objects that fail it. Each method uses a do/while(false) block so
 * that break jumps straight to the single return.
 */
package com.renretra.tv.lib.ali_tvsharelib.all.utils;

import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.renretra.tv.lib.ali_tvsharelib.all.dataobj.IDataObj;

import java.io.Serializable;
import java.util.List;

public class JsonUtil {
    public static @Nullable
    <T extends Serializable> T safeParseObject(String text, Class<T> type) {
        // The target class must be non-null; it is also used in the log messages.
        AssertEx.logic(null != type);
        T obj = null;
        do {
            if (!StrUtil.isValidStr(text)) {
                LogEx.w("", "empty text when parse " + type.getName());
                break;
            }

            try {
                // JSONException is caught separately only for a distinct log message. Any other
                // exception thrown while building the object, for example from the type's code, is
                // also swallowed, and null is returned.
                obj = JSONObject.parseObject(text, type);
            } catch (JSONException e) {
                LogEx.e("", "JSONException when parse " + type.getName() + ": " + e.toString());
                obj = null;
            } catch (Exception e) {
                LogEx.e("", "Exception when parse " + type.getName() + ": " + e.toString());
                obj = null;
            }
        } while (false);
        return obj;
    }

    public static @Nullable
    <T extends IDataObj> T safeParseDo(String text, Class<T> type) {
        // Returns null both when parsing fails and when the parsed object's checkValid returns
        // false, so callers cannot tell these cases apart.
        boolean valid = true;
        T obj = safeParseObject(text, type);
        do {
            if (null == obj) {
                valid = false;
                break;
            }

            if (!obj.checkValid()) {
                LogEx.e("", "check valid do failed: " + type.getName());
                valid = false;
                break;
            }
        } while (false);
        return !valid ? null : obj;
    }

    public static @Nullable
    <T> List<T> safeParseArr(String text, Class<T> clazz) {
        List<T> arr = null;
        do {
            if (!StrUtil.isValidStr(text)) {
                LogEx.w("", "empty text when parse " + clazz.getName());
                break;
            }

            try {
                // Expects text holding a JSON array; each element is converted to clazz.
                arr = JSONObject.parseArray(text, clazz);
            } catch (JSONException e) {
                LogEx.e("", "JSONException when parse " + clazz.getName() + ": " + e.toString());
                arr = null;
            } catch (Exception e) {
                LogEx.e("", "Exception when parse " + clazz.getName() + ": " + e.toString());
                arr = null;
            }
        } while (false);
        return arr;
    }

    public static @Nullable
    JSONObject safeParseJsonObj(String text) {
        JSONObject obj = null;
        do {
            if (!StrUtil.isValidStr(text)) {
                LogEx.w("", "empty text");
                break;
            }

            try {
                obj = JSON.parseObject(text);
            } catch (JSONException e) {
                // Unlike the typed parsers, these messages include the whole input text.
                LogEx.e("", "JSONException when parse " + text + ": " + e.toString());
                obj = null;
            } catch (Exception e) {
                LogEx.e("", "Exception when parse " + text + ": " + e.toString());
                obj = null;
            }
        } while (false);
        return obj;
    }
}
