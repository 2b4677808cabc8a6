/*
 * Lazily creates one shared instance that exposes the static proxy setting and whether NetConfig
 * is initialized; PasswordTokenRequest checks both before adding basic auth.
 */
package unnamed;

import com.selvanix.core.network.NetConfig;

import java.net.Proxy;

public class ProxyConfig {

    private static ProxyConfig instance;


    private static Proxy proxy = null;



    public static ProxyConfig getInstance() {
        if (instance == null) {
            instance = new ProxyConfig();
        }
        return instance;
    }

    public Proxy getProxy() {
        return proxy;
    }


    public boolean hasAuthCredentials() {
        return NetConfig.isInitialized();
    }
}
