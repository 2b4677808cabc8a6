/*
 * Process-wide registry of network hosts. It keeps a fixed, sorted preset host list, remembers
 * which hosts were already checked, and forwards host reports to a delayed updater unless
 * reporting is switched off. The single instance is created through a holder class on the first
 * getInstance call. Set access goes through synchronized methods, while the volatile enabled flag
 * lets setEnabled from any thread reach reportHosts without a lock.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class DomainConfigManager {
    private DelayedHostsUpdater reporter = new DelayedHostsUpdater();

    private volatile boolean enabled = true;

    private Set<String> checkedHosts = new TreeSet<String>();
    private Set<String> presetHosts = new TreeSet<String>();

    static class InstanceHolder {
        static DomainConfigManager INSTANCE = new DomainConfigManager();
    }

    private DomainConfigManager() {
        presetHosts.add("pages.mall.example");
        presetHosts.add("gateway.cdn.example");
        presetHosts.add("assets.cdn.example");
        presetHosts.add("web.mall.example");
        presetHosts.add("api.mall.example");
        presetHosts.add("upload.mall.example");
        presetHosts.add("www.mall.example");
        presetHosts.add("tms.cdn.example");
        presetHosts.add("img.cdn.example");
        presetHosts.add("source.cdn.example");
        presetHosts.add("stats.mall.example");
        presetHosts.add("g.cdn.example");
        presetHosts.add("mobilegw.pay.example");
        presetHosts.add("device.pay.example");
        presetHosts.add("log.stats.example");
    }

    public static DomainConfigManager getInstance() {

        return InstanceHolder.INSTANCE;
    }

    /**
     * Reports are dropped while disabled or when the set is null or empty. Otherwise hosts, preIp
     * and cv go into one map for the updater, with cv as a string, so 3 becomes "3".
     */
    public void reportHosts(Set<String> hosts, String preIp, int cv) {

        if (!enabled)
            return;

        if (hosts == null || hosts.isEmpty())
            return;

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("hosts", hosts);
        params.put("preIp", preIp);
        params.put("cv", String.valueOf(cv));
        reporter.updateHosts(params);
    }

    public void registerListener(DispatchEventListener listener) {

        EventBus.getInstance().addListener(listener);
    }

    public void setEnabled(boolean enabled) {

        this.enabled = enabled;
    }

    /**
     * Returns a fresh copy, so callers can change it without touching the preset list.
     */
    public synchronized Set<String> getPresetHosts() {
        return new HashSet<String>(presetHosts);
    }

    /**
     * Returns true only the first time a non-empty host is seen: markChecked("a") gives true, a
     * second call gives false, and null or "" always gives false.
     */
    public synchronized boolean markChecked(String host) {
        if (!TextUtils.isEmpty(host)) {
            boolean alreadyChecked = checkedHosts.contains(host);
            if (!alreadyChecked) {
                checkedHosts.add(host);
            }

            return !alreadyChecked;
        }
        return false;
    }
}
