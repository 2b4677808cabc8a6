package unnamed;

import com.alibaba.pictures.dolores.business.ICDNRequestConfigurator;
import com.alibaba.pictures.dolores.business.IRequestInterceptor;
import com.alibaba.pictures.dolores.config.IGlobalConfig;

/**
 * The request layer's (Dolores) app-wide settings, given once at start: the interceptor every
 * request passes, the switches, and the CDN configurator. Each is null until set.
 */
public final class AppEnvironment2 {
    private static volatile IRequestInterceptor globalInterceptor;
    private static volatile IGlobalConfig globalConfig;
    private static volatile ICDNRequestConfigurator cdnRequestConfigurator;

    private AppEnvironment2() {
    }

    public static void setGlobalInterceptor(IRequestInterceptor interceptor) {
        globalInterceptor = interceptor;
    }

    public static IRequestInterceptor getGlobalInterceptor() {
        return globalInterceptor;
    }

    public static void setGlobalConfig(IGlobalConfig config) {
        globalConfig = config;
    }

    public static IGlobalConfig getGlobalConfig() {
        return globalConfig;
    }

    /** The switch's value, or defaultValue when no config is set or it has none. */
    public static String getGlobalConfig(IGlobalConfig.Key key, String defaultValue) {
        IGlobalConfig config = globalConfig;
        String value = config == null ? null : config.getGlobalConfig(key, defaultValue);
        return value == null ? defaultValue : value;
    }

    public static void setCdnRequestConfigurator(ICDNRequestConfigurator configurator) {
        cdnRequestConfigurator = configurator;
    }

    public static ICDNRequestConfigurator getCdnRequestConfigurator() {
        return cdnRequestConfigurator;
    }
}
