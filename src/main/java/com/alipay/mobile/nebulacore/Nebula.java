package com.alipay.mobile.nebulacore;

import com.alipay.mobile.nebula.provider.H5ProviderManager;

/** Entry of the web container's core (stand-in): the host app's providers. */
public class Nebula {
    private static final H5ProviderManager providerManager = new H5ProviderManager();

    public static H5ProviderManager getProviderManager() {
        return providerManager;
    }

    private static final Service service = new Service();

    /** The container core's service; no web kernel or debug tool runs here. */
    public static Service getService() {
        return service;
    }

    /** No log handler is registered here. */
    public static LogHandler getH5LogHandler() {
        return null;
    }

    public static class Service {
        private final BugMeManager bugMeManager = new BugMeManager();

        public BugMeManager getBugMeManager() {
            return bugMeManager;
        }

        public void fireUrgentUcInit() {
        }

        public void initServicePlugin() {
        }
    }

    public static class BugMeManager {
        public void setUp() {
        }
    }

    public interface LogHandler {
        void upload();
    }
}
