/*
 * Logs the hooked method's arguments before the method runs. The arguments are first recorded in
 * the shared manager, and its params map is then read. The map gets class and method details, is
 * turned into JSON and is sent to TLog under the manager's log tag. A null map gets a plain text
 * message instead, and any throwable is swallowed.
 */
package com.taobao.tao.log.aop;

import com.alibaba.fastjson.JSON;
import com.taobao.android.dexposed.XC_MethodHook;
import com.taobao.tao.log.TLog;

import java.util.HashMap;
import java.util.Map;

import unnamed.MethodManager;

/**
 * 方法执行前的拦截类
 */
public class BeforeHookCallback extends XC_MethodHook {
    final MethodManager manager;

    public BeforeHookCallback(MethodManager manager) {
        this.manager = manager;
    }

    @Override
    protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
        try {
            //将参数记录下来
            manager.recordParams(param.args);
            Map<String, Object> aopLog = MethodManager.getParamsMap(manager);
            String message;
            if (aopLog != null) {
                Map<String, Object> information = new HashMap<String, Object>();
                information.put("className", MethodManager.getClassName(manager));
                information.put("methodName", MethodManager.getMethodName(manager));
                // Unlike the after-hook's joined string, "information" here is a nested map with
                // className and methodName keys, so it appears as a nested JSON object.
                aopLog.put("information", information);
                message = JSON.toJSONString(aopLog);
                TLog.aopLog(MethodManager.getLogTag(manager), message);
            } else {
                TLog.aopLog(MethodManager.getLogTag(manager), "className:", MethodManager.getClassName(manager),
                        "methodName:", MethodManager.getMethodName(manager),
                        "the params value is null!");
            }
        } catch (Throwable e) {
            // Any failure in recording or logging ends here and is not thrown back to the hooked
            // call.
            return;
        }

    }
}
