/*
 * Installs a debugging hook on the JS bridge's message handler, so that chosen bridge calls are
 * logged with their arguments and results. hookBridgeHandler saves the method names to watch,
 * finds the bridge's Handler field by reflection and replaces that handler's callback with a
 * DebugCallback. For each message, that callback checks the static enabledMethods set: a chosen
 * call is logged and run by the debugger, and any other message goes to the bridge.
 */
package com.alibaba.poplayerconsole;

import android.os.Handler;
import android.os.Message;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVCallMethodContext;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.text.TextUtils;

import com.alibaba.poplayer.utils.PopLayerLog;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public final class InternalDebugger{
    public static final int MSG_CALL = 0;

    /**
     * hookBridgeHandler rewrites this set on each call, and every DebugCallback reads it for each
     * message; "*" matches any method name.
     */
    private static final Set<String> enabledMethods = new HashSet<String>();

    /**
     * 用怪异的姿势，调试 jsbridge！
     * @param methods 想要调试的方法名，可设置为 *，监视所有 jsbridge 调用
     */
    static void hookBridgeHandler(String... methods) throws NoSuchFieldException, IllegalAccessException, IllegalArgumentException {
        enabledMethods.clear();
        for (String method : methods) {
            enabledMethods.add(method);
        }

        WVJsBridge bridge = WVJsBridge.e();
        // Only the first declared field of type Handler is hooked; the loop returns right after
        // handling it.
        for (Field field : WVJsBridge.class.getDeclaredFields()) {
            if (field.getType() == Handler.class) {
                field.setAccessible(true);
                Handler handler = (Handler) field.get(WVJsBridge.e());
                Field mCallbackField = Handler.class.getDeclaredField("mCallback");
                mCallbackField.setAccessible(true);
                Object callback = mCallbackField.get(handler);
                // If the hook is already in place, the method set above still takes effect, so a
                // repeat call only changes the filter.
                if (callback instanceof DebugCallback) {
                    return;
                }

                // The bridge itself becomes the delegate for every message the debugger does not
                // take.
                mCallbackField.set(handler, new DebugCallback(bridge));
                return;
            }
        }

        throw new NoSuchFieldException(String.format("Can't find %s in class %s", Handler.class.getName(), WVJsBridge.class.getName()));
    }

    private static final class DebugCallback implements Handler.Callback {

        private final Handler.Callback delegate;

        DebugCallback(Handler.Callback callback) {
            delegate = callback;
        }

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what != MSG_CALL) return delegate.handleMessage(msg);
            final WVCallMethodContext h = (WVCallMethodContext) msg.obj;
            // Returning false makes the Handler fall back to its own handleMessage.
            if (h == null) return false;
            if (!enabledMethods.contains(h.d) && !enabledMethods.contains("*")) {
                return delegate.handleMessage(msg);
            }

            return dispatchCall(h);
        }

        private boolean dispatchCall(final WVCallMethodContext h) {
            PopLayerLog.logFormatted(LogCache.formatCallLog(h, null));
            // Both overrides log the call together with the data they receive, then pass it to the
            // base implementation.
            WVCallBackContext callbackContext = new WVCallBackContext(h.a, h.g, h.d, h.e) {
                @Override
                public void d(String data) {
                    PopLayerLog.printError(LogCache.formatCallLog(h, data));
                    super.d(data);
                }

                @Override
                public void k(String data) {
                    PopLayerLog.logFormatted(LogCache.formatCallLog(h, data));
                    super.k(data);
                }
            };
            // An empty argument string is sent as "{}". When execute returns false, the call goes
            // to WVJsBridge.h with the value 2.
            if(!((WVApiPlugin)h.b).execute(h.e, TextUtils.isEmpty(h.f) ? "{}" : h.f, callbackContext)) {
                WVJsBridge.h(2, h);
            }
            // Returning true marks the message as handled, so the Handler does not process it
            // again.
            return true;
        }
    }
}
