/*
 * Logs the hooked method's return value after the method runs. The result is turned into a map by
 * the manager's result converter and tagged with the class and method names. It is then written as
 * JSON to TLog under the manager's log tag. A null map gets a plain text message instead, and any
 * throwable is swallowed.
 */
package com.taobao.tao.log.aop;

import com.alibaba.fastjson.JSON;
import com.taobao.android.dexposed.XC_MethodHook;
import com.taobao.tao.log.TLog;

import java.util.Map;

import unnamed.MethodManager;

/**
 * 方法执行后的拦截类
 */
public class AfterHookCallback extends XC_MethodHook {
    final MethodManager manager;

    public AfterHookCallback(MethodManager manager) {
        this.manager = manager;
    }

    @Override
    protected void afterHookedMethod(MethodHookParam param) throws Throwable {
        try {
            // The converted map may be null, and the else branch handles that case.
            Map<String, Object> aopLog = MethodManager.getResultConverter(manager).convert(param.getResult()).toMap();
            String message;
            if (aopLog != null) {
                // The "information" entry is one joined string, for example "Foo:bar" for method
                // bar of class Foo.
                aopLog.put("information", MethodManager.getClassName(manager) + ":" + MethodManager.getMethodName(manager));
                message = JSON.toJSONString(aopLog);
                TLog.aopLog(MethodManager.getLogTag(manager), message);
            } else {
                TLog.aopLog(MethodManager.getLogTag(manager), "className:", MethodManager.getClassName(manager), "methodName:",
                        MethodManager.getMethodName(manager),
                        "the result value is null!");
            }
        } catch (Throwable e) {
            // A failure while logging is dropped here, so it is not thrown back to the hooked
            // call.
            return;
        }
    }
}
