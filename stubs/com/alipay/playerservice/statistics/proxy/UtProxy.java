package com.alipay.playerservice.statistics.proxy;

import java.util.Map;
import java.util.Set;

/** Stand-in for the wallet video SDK's statistics hook (see stubs/com/alipay/uplayer/MediaPlayerProxy): the player reports nothing. */
public class UtProxy {
    private static final UtProxy instance = new UtProxy();

    /** Where the player would send its statistics. */
    public interface UtEventSender {
        void register(Set<String> dimensionKeySet, Set<String> measureKeySet);

        void commit(Map<String, String> dimensionMap, Map<String, Double> measureMap);

        void sendEvent(Map<String, String> hitMap);
    }

    public static UtProxy getInstance() {
        return instance;
    }

    private String utdid;

    public void init(String ccode, String appId, String version, String clientIp, String utdid, UtEventSender sender) {
        this.utdid = utdid;
    }

    public String getUtdid() {
        return utdid;
    }

    public void commitEvent(String page, String arg1, String arg2, Map<String, String> args) {
    }
}
