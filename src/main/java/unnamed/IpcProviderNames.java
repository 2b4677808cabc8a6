/*
 * Holds the fully qualified class name of ClientServiceProvider as a constant.
 */
package unnamed;

import com.taobao.aranger.core.ipc.provider.ClientServiceProvider;

public class IpcProviderNames {
    public static final String providerClassName = ClientServiceProvider.class.getName();
}
