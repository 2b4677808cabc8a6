/*
 * WindVane plugin that maps a JS action name to a component class registered in the RpConfigHolder
 * singleton. It builds that class by reflection with the holder's bizModule, fills its callback,
 * params, config, start time and context, then invokes it. execute returns true only when all of
 * this finishes without throwing. An unmatched action returns false. A failure is logged and
 * reported through bizEntry with an SDK exception track log.
 */
package unnamed;

import android.content.Context;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.text.TextUtils;

import com.alibaba.security.realidentity.biz.config.RPBizConfig;
import com.alibaba.security.realidentity.service.track.model.TrackLog;

import java.lang.reflect.Constructor;
import java.util.Arrays;

public class JsApiBridgePlugin extends WVApiPlugin {

    @Override
    public boolean execute(final String action, final String params, final WVCallBackContext callbackContext) {
        boolean handled = false;
        RpConfigHolder jsApiHandler = RpConfigHolder.SingletonHolder.INSTANCE;

        Context context = this.mContext;
        // Each execute call gets its own callback, which passes WVResult.c to the JS side when a
        // callback context exists.
        CallbackWrapper callback = new CallbackWrapper() {
            @Override
            public void onResult() {
                if (callbackContext != null) {
                    callbackContext.j(WVResult.c);
                }
            }

        };
        Class<?> componentClz = null;
        for (RpConfigHolder.ComponentEntry componentEntry : jsApiHandler.components) {
            boolean isApiName = false;
            if (componentEntry.name != null) {
                // A name may list several actions split by commas. For example, "a,b" matches
                // action "b", but "a, b" does not, because " b" keeps its space.
                String[] actions = componentEntry.name.split(",");
                isApiName = TextUtils.equals(action, componentEntry.name) || Arrays.asList(actions).contains(action);
            }
            if (isApiName) {
                componentClz = componentEntry.type;
                // The first matching entry wins; later entries with the same action are never
                // tried.
                break;
            }
        }
        if (componentClz != null) {
            try {
                // The class must declare a constructor taking exactly that one parameter type;
                // setAccessible lets a non-public one be used.
                Constructor<?> constructor = componentClz
                    .getDeclaredConstructor(a.a.a.b.g.c.d.class);
                constructor.setAccessible(true);
                BaseJsApi transmitter
                    = (BaseJsApi) constructor.newInstance(jsApiHandler.bizModule);
                // The config is created once and stored on the shared singleton, so later calls
                // reuse the same RPBizConfig.
                if (jsApiHandler.bizConfig == null) {
                    jsApiHandler.bizConfig = RPBizConfig.create();
                }
                RPBizConfig bizConfig = jsApiHandler.bizConfig;
                transmitter.callback = callback;
                transmitter.params = params;
                transmitter.bizConfig = bizConfig;
                transmitter.startTime = System.currentTimeMillis();
                transmitter.context = context;
                transmitter.invoke(params, callback);
                handled = true;
            } catch (final Throwable throwable) {
                String exceptionInfo = a.a.a.a.c.c.b(throwable);
                a.a.a.a.a.a_2.a("JsApiManager", throwable);
                if (jsApiHandler.bizEntry != null) {
                    // The verify token is null when bizConfig was never created, for example when
                    // the constructor lookup failed on the first call.
                    jsApiHandler.bizEntry.a(
                        jsApiHandler.bizConfig != null
                            ? jsApiHandler.bizConfig.getBasicsConfig().getVerifyToken() : null,
                        TrackLog.createSdkExceptionLog(action, params, exceptionInfo));
                }
            }
        }
        return handled;
    }

}
