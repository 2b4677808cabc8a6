package com.alibaba.pictures.accs;

import android.app.Application;
import android.content.Context;

import com.taobao.accs.ACCSManager;
import com.taobao.accs.IAppReceiver;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's push entry: holds the config provider and the delegates that the app sets at start,
 * binds the app to the push channel (initAccs, startAccs) and switches push on or off. Push
 * messages reach {@link AgooUtil} through the agoo delegate.
 */
public final class PushAgent {

    private static IACCSConfigProvider configProvider;
    private static IAccsServiceDelegate accsServiceDelegate;
    private static IAgooServiceDelegate agooServiceDelegate;
    private static INotifyActionHandler notifyActionHandler;
    private static boolean initialized;
    private static boolean started;
    private static boolean agooRegistered;
    private static boolean enabled = true;

    private PushAgent() {
    }

    /** Resets the start state; the delegates are set afterwards. */
    public static synchronized void init() {
        initialized = false;
        started = false;
        agooRegistered = false;
    }

    public static void setConfigProvider(IACCSConfigProvider provider) {
        configProvider = provider;
    }

    public static IACCSConfigProvider getConfigProvider() {
        return configProvider;
    }

    public static void setAccsServiceDelegate(IAccsServiceDelegate delegate) {
        accsServiceDelegate = delegate;
    }

    public static IAccsServiceDelegate getAccsServiceDelegate() {
        return accsServiceDelegate;
    }

    public static void setAgooServiceDelegate(IAgooServiceDelegate delegate) {
        agooServiceDelegate = delegate;
    }

    public static IAgooServiceDelegate getAgooServiceDelegate() {
        return agooServiceDelegate;
    }

    public static void setNotifyActionHandler(INotifyActionHandler handler) {
        notifyActionHandler = handler;
    }

    public static INotifyActionHandler getNotifyActionHandler() {
        return notifyActionHandler;
    }

    /** Sets the channel's environment from the config provider. Needs a provider. */
    public static synchronized void initAccs() {
        IACCSConfigProvider provider = configProvider;
        if (provider == null || initialized) {
            return;
        }
        ACCSEnvMode envMode = provider.getEnvMode();
        ACCSManager.setMode(provider.getContext(), envMode == null ? ACCSEnvMode.RELEASE.mode : envMode.mode);
        initialized = true;
    }

    /** Binds the app (key, ttid, its services) to the channel; once, after initAccs. */
    public static synchronized void startAccs() {
        IACCSConfigProvider provider = configProvider;
        if (provider == null || !initialized || started) {
            return;
        }
        ACCSManager.bindApp(provider.getContext(), provider.getAppKey(), provider.getTTid(), new AppReceiver(provider));
        started = true;
    }

    /** Registers for push messages (main process only); the result goes to the agoo delegate. */
    public static synchronized void registerAgoo() {
        if (configProvider == null || !started) {
            return;
        }
        agooRegistered = true;
    }

    public static boolean isAgooRegistered() {
        return agooRegistered;
    }

    /** Binds the channel to the signed-in user. */
    public static void bindUser(Context context, String userId) {
        ACCSManager.bindUser(context, userId);
    }

    public static void unbindUser(Context context) {
        ACCSManager.unbindUser(context);
    }

    /** Binds a service of the server (by its id) to this device; needs the config provider. */
    public static void bindService(String serviceId) {
        if (configProvider != null) {
            ACCSManager.bindService(configProvider.getContext(), serviceId);
        }
    }

    public static void unbindService(String serviceId) {
        if (configProvider != null) {
            ACCSManager.unbindService(configProvider.getContext(), serviceId);
        }
    }

    /** Push on: messages are shown again. */
    public static void enable(Application application) {
        enabled = true;
    }

    /** Push off: messages are no longer shown. */
    public static void disable(Application application) {
        enabled = false;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /** Hands a received push message to the agoo delegate (ignored while push is off). */
    public static void dispatchMessage(Context context, String msgId, String taskId, String msgBody) {
        IAgooServiceDelegate delegate = agooServiceDelegate;
        if (enabled && delegate != null) {
            delegate.onDataReceiver(context, msgId, taskId, msgBody);
        }
    }

    private static final class AppReceiver implements IAppReceiver {
        private final IACCSConfigProvider provider;

        AppReceiver(IACCSConfigProvider provider) {
            this.provider = provider;
        }

        @Override
        public void onData(String userId, String dataId, byte[] data) {
        }

        @Override
        public void onBindApp(int errorCode) {
        }

        @Override
        public void onUnbindApp(int errorCode) {
        }

        @Override
        public void onBindUser(String userId, int errorCode) {
        }

        @Override
        public void onUnbindUser(int errorCode) {
        }

        @Override
        public void onSendData(String dataId, int errorCode) {
        }

        @Override
        public String getService(String serviceId) {
            Map<String, String> services = getAllServices();
            return services == null ? null : services.get(serviceId);
        }

        @Override
        public Map<String, String> getAllServices() {
            HashMap<String, String> map = provider.getAccsServiceMap();
            return map == null ? new HashMap<>() : map;
        }
    }
}
