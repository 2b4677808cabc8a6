// Stand-in for the UI-toolkit common-dispatcher library's dispatcher (com.alibaba.movieshow.commondispatcher): hands each method call to the handler added for its name, else answers "not implemented".
package com.alibaba.movieshow.commondispatcher;

import java.util.concurrent.ConcurrentHashMap;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class MovieShowCommonPluginDispatcher implements MethodChannel.MethodCallHandler {
    public static final MovieShowCommonPluginDispatcher instance = new MovieShowCommonPluginDispatcher();

    private final ConcurrentHashMap<String, BaseFlutterCallHandler> handlers = new ConcurrentHashMap<>();

    public void addCallHandler(BaseFlutterCallHandler handler) {
        if (handler != null && handler.getMethod() != null) {
            handlers.put(handler.getMethod(), handler);
        }
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        BaseFlutterCallHandler handler = call.method != null ? handlers.get(call.method) : null;
        if (handler == null) {
            result.notImplemented();
            return;
        }
        handler.setResult(result);
        handler.handleMethodCall(call.method, call);
    }
}
