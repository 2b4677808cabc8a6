/*
 * Holds one parsed hook target and installs or removes its hook through XposedBridge. create reads
 * the JSON entry and loads the target class, the optional result description and each parameter
 * class; a class that cannot be loaded yet is left null rather than failing. hook first checks
 * that the target and every parameter class are loaded. If any is missing, resolveParamsAndHook
 * retries the loading and calls hook again only when everything has resolved. The Unhook handle
 * from findAndHookMethod is kept so that removeHook can undo the hook.
 */
package com.taobao.tao.log.aop;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.dexposed.XC_MethodHook;
import com.taobao.android.dexposed.XposedBridge;
import com.taobao.tao.log.TLogResponseUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Describes one method to hook: its class, bundle, parameters and optional result type.
 */
public class MethodManager {

    /**
     * Taken from the entry's isReturn flag; when it is true, result is parsed from the entry's
     * result object.
     */
    private boolean isReturn;
    private String className;
    private String bundleName;
    private String tag;
    private String methodName;
    private List<MethodParam> params = new ArrayList<>();
    private MethodResult result;
    /**
     * Null until the declaring class loads, and no hook is attempted while it is null.
     */
    private Class<?> targetClass;
    private Context context;
    private Map<String,String> extras;
    /**
     * 持有Hook的引用（stub）
     */
    private XC_MethodHook.Unhook hookHandle;

    private MethodManager() {

    }


    public static MethodManager create(Context ctx,final JSONObject method, final Map<String,String> extras) {
        try {
            if (method != null) {
                MethodManager manager = new MethodManager();
                manager.extras = extras;
                manager.context = ctx;
                manager.tag = method.getString("tag");
                manager.bundleName = method.getString("bundleName");
                manager.className = method.getString("className");
                manager.methodName = method.getString("methodName");
                manager.isReturn = method.getBoolean("isReturn");

                // A missing or empty tag falls back to AOP_ONLINE.
                if (TextUtils.isEmpty(manager.tag)) {
                    manager.tag = "AOP_ONLINE";
                }

                // Passes itself so the loader can park this manager when its bundle is not
                // installed. A null result is tolerated at this point.
                manager.targetClass = ClassLoaderHelper.loadClass(ctx, manager.className, manager.bundleName, manager);
                if (manager.isReturn) {
                    manager.result = MethodResult.parse(method.getJSONObject("result"));
                }

                JSONArray paramsArray = method.getJSONArray("params");
                if (paramsArray != null && paramsArray.size() != 0) {
                    for (int i = 0; i < paramsArray.size(); i++) {
                        JSONObject json = (JSONObject)paramsArray.getJSONObject(i);
                        MethodParam param = MethodParam.parse(json);
                        // If MethodParam.parse returns null for a null or malformed entry, this
                        // field write throws. The outer catch then turns the error into a null
                        // manager, which drops the whole method.
                        param.paramClass = ClassLoaderHelper.loadParamClass(ctx, param, manager);
                        manager.params.add(param);
                    }
                }
                return manager;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    public boolean hook() {
        boolean hookSuccess = false;
        // Missing classes are retried first, and success is then judged by whether the nested hook
        // call set hookHandle.
        if (!paramsLoaded()) {
            resolveParamsAndHook();
            hookSuccess = hookHandle != null;
        } else {
            if (isReturn) {
                try {
                    int paramSize = params.size();
                    // findAndHookMethod takes the parameter classes followed by the callback as
                    // the last element. With params int and String, the array is [int.class,
                    // String.class, callback], of length 3.
                    Object[] param = new Object[paramSize + 1];
                    for (int i = 0; i < paramSize; i++) {
                        param[i] = params.get(i).paramClass;
                    }
                    param[paramSize] = new XC_MethodHook() {

                    };
                    hookHandle = XposedBridge.findAndHookMethod(targetClass, methodName, param);
                    hookSuccess = true;
                } catch (Throwable throwable) {
                    String detial = throwable != null ? throwable.getMessage() : null;
                    JSONObject data = new JSONObject();
                    data.put("content", "该方法没有找到！");
                    data.put("className", className);
                    data.put("methodName", methodName);
                    // On failure, for example when no method has that name and parameter list, a
                    // code 14 response carrying the class and method names is sent and false is
                    // returned.
                    TLogResponseUtils.sendResponse(14, detial, "1", extras, false, data);
                }
            } else {
                try {
                    int paramSize = params.size();
                    Object[] param = new Object[paramSize + 1];
                    for (int i = 0; i < paramSize; i++) {
                        param[i] = params.get(i).paramClass;
                    }
                    param[paramSize] = new XC_MethodHook() {

                    };
                    hookHandle = XposedBridge.findAndHookMethod(targetClass, methodName, param);
                    hookSuccess = true;
                } catch (Throwable throwable) {
                    String detial = throwable != null ? throwable.getMessage() : null;
                    JSONObject data = new JSONObject();
                    data.put("content", "该方法没有找到！");
                    data.put("className", className);
                    data.put("methodName", methodName);
                    TLogResponseUtils.sendResponse(14, detial, "1", extras, false, data);
                }
            }
        }
        return hookSuccess;
    }


    public boolean removeHook() {
        boolean success = false;
        // Returns false when no hook was ever installed.
        if (hookHandle != null) {
            hookHandle.unhook();
            success = true;
        }
        return  success;
    }


    private boolean paramsLoaded() {
        // Stops at the first unloaded parameter. An empty list counts as loaded, so only
        // targetClass matters in that case.
        boolean loaded = true;
        for (MethodParam param : params) {
            loaded = loaded && param.isLoaded();
            if (!loaded) break;
        }
        if (targetClass == null) {
            loaded = false;
        }
        return loaded;
    }

    /**
     * 重新加载尚未加载的参数类，全部加载成功后再进行Hook
     */
    private void resolveParamsAndHook() {
        if (targetClass == null) {
            // Only classes that are still missing are reloaded, and each call may park this
            // manager again if its bundle is still absent.
            targetClass = ClassLoaderHelper.loadClass(context, className, bundleName, this);
        }
        for (MethodParam param : params) {
            if (!param.isLoaded()) {
                param.paramClass = ClassLoaderHelper.loadParamClass(context, param, this);
            }
        }
        // hook is re-entered only when every class has resolved, so it goes straight to installing
        // the hook and does not recurse further.
        if (paramsLoaded()) {
            hook();
        }
    }


    public static class MethodParam {

        String className;
        String bundleName;
        ParamsType paramType;
        boolean isNeedValue = false;
        Class<?> paramClass;

        private MethodParam() {

        }

        public boolean isLoaded() {
            // A parameter counts as resolved once its class, or its array class, has been loaded.
            return paramClass != null;
        }

        public static MethodParam parse(JSONObject param) {
            try {
                if (param != null) {
                    String className = param.getString("className");
                    String bundleName = null;
                    // bundleName stays null when the key is absent, which makes loading fall back
                    // to the app class loader.
                    if (param.containsKey("bundleName")) {
                        bundleName = param.getString("bundleName");
                    }
                    MethodParam methodParam = new MethodParam();
                    methodParam.className = className;
                    methodParam.bundleName = bundleName;
                    methodParam.isNeedValue = param.getBoolean("isNeedValue");
                    // paramType selects how ClassLoaderHelper loads the class; any exception in
                    // this block makes parse return null.
                    methodParam.paramType = ParamsType.getParamsType(param.getInteger("paramType"));
                    return methodParam;
                }
            } catch (Exception e) {

            }
            return null;
        }
    }

    public static class MethodResult {
        ParamsType paramType;

        public static MethodResult parse(JSONObject jsonObject) {
            try {
                if (jsonObject != null) {
                    MethodResult methodResult = new MethodResult();
                    // Only the type code of the result is kept.
                    methodResult.paramType = ParamsType.getParamsType(jsonObject.getInteger("paramType"));
                    return methodResult;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
