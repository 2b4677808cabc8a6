/*
 * Installs the app's UA, view, channel and cache providers in the Nebula provider manager. Each
 * one is keyed by the class name of the provider interface it implements, so the container finds
 * it through that interface. Every call to registerProviders creates new instances of all four.
 */
package unnamed;

import com.alipay.mobile.nebula.provider.H5CacheProvider;
import com.alipay.mobile.nebula.provider.H5ChannelProvider;
import com.alipay.mobile.nebula.provider.H5UaProvider;
import com.alipay.mobile.nebula.provider.H5ViewProvider;
import com.alipay.mobile.nebulacore.Nebula;

public class NebulaProviderRegistry {

    /**
     * 注册各种provider
     */
    public static void registerProviders(){
        // 设置UA provider
        Nebula.getProviderManager().setProvider(H5UaProvider.class.getName(), new H5UaProviderImpl());
        // 设置view相关的provider
        Nebula.getProviderManager().setProvider(H5ViewProvider.class.getName(), new H5ViewProviderImpl());
        // 设置渠道id provider
        Nebula.getProviderManager().setProvider(H5ChannelProvider.class.getName(), new H5ChannelProviderImpl());
        // 设置缓存provider
        Nebula.getProviderManager().setProvider(H5CacheProvider.class.getName(), new H5CacheProviderImpl());

    }
}
