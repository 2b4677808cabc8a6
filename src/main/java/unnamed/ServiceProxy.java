package unnamed;

import com.alibaba.pictures.cornerstone.protocol.IInitProxy;

/**
 * Holds the implementation that a service proxy hands its calls to. The app installs it at start
 * with setImpl; until then getService() gives null and the proxies fall back to their defaults.
 */
public class ServiceProxy<T> {

    private T service;

    public T getService() {
        return service;
    }

    public void setService(T service) {
        this.service = service;
    }

    public boolean hasService() {
        return service != null;
    }

    /**
     * Installs impl. When an init proxy is given, it runs its three steps (preInit, init,
     * afterInit) with the application context right after.
     */
    public void setImpl(T impl, IInitProxy<T> initProxy) {
        this.service = impl;
        if (initProxy != null) {
            initProxy.preInit(AppContext2.getApplication(), this);
            initProxy.init(AppContext2.getApplication(), this);
            initProxy.afterInit();
        }
    }
}
