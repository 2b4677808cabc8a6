package unnamed;

import android.content.Context;
import android.text.TextUtils;

public class TnetHostConfigurer {

    private boolean customHost = false;
    private ConnectionConfig config;

    /**
     * The preference value is applied first and the config value second, so a valid config value
     * wins. Any non-empty value sets customHost, even one that fails to parse. A port that is not
     * a number is ignored; any other exception silently stops the remaining overrides.
     */
    public TnetHostConfigurer() {
        this.config = new ConnectionConfig();
        this.config.setHost("v6-stats.example");
        this.config.setRetryCount(1);
        try {
            Context context = com.alibaba.analytics.core.b.i().g();
            String settingHostPort = PreferenceReader.read(context, "utanalytics_tnet_host_port_ipv6");
            if (!TextUtils.isEmpty(settingHostPort)) {
                this.customHost = true;
            }
            applyHostPort(settingHostPort);
            String configHostPort = ConfigStore.get(context, "utanalytics_tnet_host_port_ipv6");
            if (!TextUtils.isEmpty(configHostPort)) {
                this.customHost = true;
            }
            applyHostPort(configHostPort);
        } catch (Throwable ignored) {

        }
    }

    synchronized private void applyHostPort(String hostPort) {
        if (!TextUtils.isEmpty(hostPort)) {
            hostPort = hostPort.trim();
            int semicolonPos = hostPort.indexOf(":");
            if (semicolonPos != -1) {
                String host = hostPort.substring(0, semicolonPos);
                int port;
                try {
                    port = Integer.parseInt(hostPort.substring(semicolonPos + 1, hostPort.length()));
                } catch (NumberFormatException e) {
                    return;
                }
                if (!TextUtils.isEmpty(host) && port > 0) {
                    config.setHost(host);
                    config.setPort(port);
                }
            }
        }
    }

    public ConnectionConfig getConfig() {
        if (customHost) {
            return config;
        } else {
            // Without a custom host, a disabled switch yields null.
            return NetworkSwitch.getInstance().isDisabled() ? null : this.config;
        }
    }
}
