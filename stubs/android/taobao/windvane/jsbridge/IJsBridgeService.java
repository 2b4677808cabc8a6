// Stand-in for the WindVane H5 container's bridge-service interface (android.taobao.windvane.jsbridge):
// a service that gives the plugin class for a plugin name (the SDK's shipped name for it is "a").
package android.taobao.windvane.jsbridge;

public interface IJsBridgeService {

    Class<? extends WVApiPlugin> a(String pluginName);
}
