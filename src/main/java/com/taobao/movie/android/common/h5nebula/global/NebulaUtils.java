/*
 * Installs the app's implementations of six Nebula provider interfaces into Nebula's global
 * provider manager. The six cover the user agent, page views, channel ID, key-value cache, image
 * loading and config lookups. Each is keyed by the fully qualified name of the interface it
 * implements. registerProviders only stores instances, so it has to run before Nebula looks these
 * providers up for the app's versions to take effect; each call creates new instances under the
 * same keys.
 */
package com.taobao.movie.android.common.h5nebula.global;

import com.alipay.mobile.nebula.provider.H5CacheProvider;
import com.alipay.mobile.nebula.provider.H5ChannelProvider;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.provider.H5ImageProvider;
import com.alipay.mobile.nebula.provider.H5UaProvider;
import com.alipay.mobile.nebula.provider.H5ViewProvider;
import com.alipay.mobile.nebulacore.Nebula;
import com.taobao.movie.android.common.h5nebula.global.provider.NebulaCacheProviderImpl;
import com.taobao.movie.android.common.h5nebula.global.provider.NebulaChannelProviderImpl;
import com.taobao.movie.android.common.h5nebula.global.provider.NebulaConfigProviderImpl;
import com.taobao.movie.android.common.h5nebula.global.provider.NebulaH5ViewProviderImpl;
import com.taobao.movie.android.common.h5nebula.global.provider.NebulaImageProviderImpl;
import com.taobao.movie.android.common.h5nebula.global.provider.NebulaUaProviderImpl;

public class NebulaUtils {

    /**
     * Using the interface's class name as the key ties each instance to the provider type Nebula
     * will ask for.
     */
    public static void registerProviders() {
        Nebula.getProviderManager().setProvider(H5UaProvider.class.getName(), new NebulaUaProviderImpl());
        Nebula.getProviderManager().setProvider(H5ViewProvider.class.getName(), new NebulaH5ViewProviderImpl());
        Nebula.getProviderManager().setProvider(H5ChannelProvider.class.getName(), new NebulaChannelProviderImpl());
        Nebula.getProviderManager().setProvider(H5CacheProvider.class.getName(), new NebulaCacheProviderImpl());
        Nebula.getProviderManager().setProvider(H5ImageProvider.class.getName(), new NebulaImageProviderImpl());
        Nebula.getProviderManager().setProvider(H5ConfigProvider.class.getName(), new NebulaConfigProviderImpl());
    }

}
