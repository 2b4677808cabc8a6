/*
 * Looks up preset IP lists for a host from the bundled asset oversea_vips.json. The asset is
 * parsed once into an OverseaConfig stored in the static config. Each entry of its data array
 * becomes a RegionConfig keyed by its lowercased region name, and each country in that entry's
 * covers is mapped to the region in domainRegionMap. getOverseaPreIps picks a region from
 * countryIso, then countryCode, then the default region, and returns that region's IPs for the
 * host. It returns null on any miss or error.
 */
package unnamed;

import anet.channel.GlobalAppRuntimeInfo;
import anet.channel.util.ALog;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * PreStrategy模型
 */
public class PreStrategyParser {
    /**
     * Filled lazily by loadConfig. It stays null if reading the asset throws, so a later call
     * tries again.
     */
    public static OverseaConfig config;  //全局读取只需一次

    public static String[] getOverseaPreIps(String host, String countryIso, String countryCode) {
        try {
            if (host == null || host.isEmpty()) {
                return null;
            }

            // loadConfig repeats this null check under its lock, so threads that arrive here
            // together still build the config only once.
            if (config == null) {
                config = loadConfig();
            }
            if (null == config || null == config.regions) {
                return null;
            }

            String region = null;
            // Keys are lowercased because RegionConfig stores covers in lowercase. Example:
            // countryIso "SG" looks up "sg", and if that gives no region, countryCode is tried the
            // same way.
            if (null != config.domainRegionMap && null != countryIso && !countryIso.isEmpty()) {
                region = config.domainRegionMap.get(countryIso.toLowerCase());
            }

            if (null == region || region.isEmpty()) {
                if (null != config.domainRegionMap && null != countryCode && !countryCode.isEmpty()) {
                    region = config.domainRegionMap.get(countryCode.toLowerCase());
                }
                if (null == region || region.isEmpty()) {
                    ALog.d("anet.PreStrategyParser", "[oversea pre ] region is null. use defaultRegion=" + config.defaultRegion, null,
                            "countryIso", countryIso,
                            "countryCode", countryCode,
                            "host", host
                    );
                }
            }

            // Only a null region falls back to defaultRegion; an empty region string is looked up
            // as it is. A null defaultRegion looks up the null key of the HashMap.
            RegionConfig regionInfo = (region != null ? config.regions.get(region.toLowerCase()) : config.regions.get(config.defaultRegion == null ? null : config.defaultRegion.toLowerCase()));
            if (null != regionInfo) {
                // Server keys were lowercased when parsed, but host is used as given, so host has
                // to be lowercase already to match.
                ServerIps serverIps = regionInfo.servers.get(host);
                if (null != serverIps && null != serverIps.ips) {
                    // 匹配成功
                    return serverIps.ips;
                }
            }

        } catch (Throwable throwable) {
            ALog.d("anet.PreStrategyParser", ErrorMessageBuilder.appendThrowable(throwable, new StringBuilder("[oversea] getOverseaPreIpsByHost error.")), null);
        }
        return null;
    }

    /**
     * Returns the existing config if there is one. A failure while reading the asset is logged and
     * leaves config null. Malformed JSON still gives a non-null, empty OverseaConfig, because its
     * constructor catches its own errors.
     */
    public synchronized static OverseaConfig loadConfig() {
        try {
            if (config == null) {
                String strategyJson = AssetTextLoader.readAssetText(GlobalAppRuntimeInfo.h(), "oversea_vips.json");
                config = new OverseaConfig(strategyJson);
            }
        } catch (Throwable e) {
            ALog.d("anet.PreStrategyParser", "[oversea] parseConfig fail! error=" + e.toString(), null);
        }
        return config;
    }

    /**
     * 代表每个server的配置内容：域名对应的ip列表
     */
    public static class ServerIps {

        public String[] ips = null; // 对应的 ip 列表
        /**
         * A null array leaves ips null, which getOverseaPreIps treats as no match. Each entry is
         * stored in its string form through optString.
         */
        public ServerIps(String host, JSONArray port) {
            if (port != null) {
                int len = port.length();
                ips = new String[len];
                for (int j = 0; j < len; j++) {
                    ips[j] = port.optString(j);
                }
            }
        }
    }

    /**
     * 代表每个region的解析配置：region，covers，servers
     */
    public static class RegionConfig {

        public String region = null; // region 名称,类型： String
        public String[] covers; // 该region覆盖的国家,对应 countryIso,类型： String[]
        public HashMap<String, ServerIps> servers = new HashMap<String, ServerIps>(); // 该region 下面的 所有 host 的ip配置,json格式： Map<域名,String[]>

        RegionConfig(JSONObject item, HashMap<String, String> domainRegionMap) {
            // A null item leaves region null. The caller's region.region.toLowerCase() then
            // throws, which ends the parse loop and keeps only the regions parsed before it.
            if (null == item) {
                return;
            }
            try {
                JSONObject tmp = null;
                this.region = item.optString("region");

                tmp = item.optJSONObject("servers");
                if (tmp != null) {
                    Iterator<String> it = tmp.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        if (key != null) {
                            JSONArray array = tmp.optJSONArray(key);
                            ServerIps serverIps = new ServerIps(key, array);
                            this.servers.put(key.toLowerCase(), serverIps);
                        }
                    }
                }
                JSONArray array = item.optJSONArray("covers");
                if (null != array) {
                    int len = array.length();
                    this.covers = new String[len];
                    for (int j = 0; j < len; j++) {
                        this.covers[j] = array.optString(j);
                        // The region name is stored in its original case, and getOverseaPreIps
                        // lowercases it before reading regions. A country listed by two regions
                        // maps to the region parsed later.
                        domainRegionMap.put(covers[j].toLowerCase(), region);
                    }
                } else {
                    this.covers = null;
                }

            } catch (Throwable e) {
                // A failure part-way through keeps the servers and covers that were already
                // stored.
                ALog.c("awcn.PreStrategyData", "[oversea] Parse PreStrategyData failed.", null, e, "JSON Content", item.toString());
            }
        }
    }

    public static class OverseaConfig {
        public String defaultRegion = null; // 默认使用的region
        public HashMap<String, RegionConfig> regions = new HashMap<String, RegionConfig>(); // region的配置：域名配置等
        public HashMap<String, String> domainRegionMap = new HashMap<String, String>(); // 国家代码到region的映射

        public OverseaConfig(String strategyJson) {

            if (strategyJson != null && !strategyJson.isEmpty()) {
                try {
                    JSONObject json = new JSONObject(strategyJson);
                    JSONObject item = null; // 临时变量

                    String version = json.optString("version");
                    // defaultRegion is kept in its original case, and lookups lowercase it when
                    // they read it.
                    this.defaultRegion = json.optString("default");

                    JSONArray data = json.optJSONArray("data");
                    if (null == data) {
                        return;
                    }
                    for (int i = 0; i < data.length(); i++) {
                        item = data.optJSONObject(i);
                        RegionConfig region = new RegionConfig(item, domainRegionMap);
                        regions.put(region.region.toLowerCase(), region);
                    }

                    String ttlStr = json.optString("ttl");
                    if (!ttlStr.isEmpty()) {
                        long ttl = Long.parseLong(ttlStr);
                    }
                } catch (Throwable e) {
                    ALog.c("awcn.PreStrategy", "[oversea] Parse PreStrategy failed.", null, e, "JSON Content", strategyJson);
                }
            }
        }
    }
}
