// Stand-in for the UI-toolkit common-dispatcher library's call handler base (com.alibaba.movieshow.commondispatcher): a handler for one method name, with the reply of the current call.
package com.alibaba.movieshow.commondispatcher;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class BaseFlutterCallHandler {
    private MethodChannel.Result result;
    private Function0<Unit> loginResultCallback;

    public abstract String getMethod();

    public abstract void handleMethodCall(String methodName, MethodCall methodCall);

    public MethodChannel.Result getResult() {
        return result;
    }

    public void setResult(MethodChannel.Result result) {
        this.result = result;
    }

    public Function0<Unit> getLoginResultCallback() {
        return loginResultCallback;
    }

    public void setLoginResultCallback(Function0<Unit> loginResultCallback) {
        this.loginResultCallback = loginResultCallback;
    }
}
