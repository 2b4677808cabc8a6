// Stand-in for the crash/performance reporting SDK (no package registry serves it): accepts the configuration and reports, and drops them; nothing is uploaded.
package com.alibaba.ha.adapter;

import java.util.EnumSet;
import java.util.Set;

/** Keeps the configuration and the chosen plugins; starts no reporter. */
public class AliHaAdapter {
    private static final AliHaAdapter INSTANCE = new AliHaAdapter();

    public final TLogService tLogService = new TLogService();
    private final Set<Plugin> removed = EnumSet.noneOf(Plugin.class);
    private AliHaConfig config;
    private String channel;
    private String userNick;

    public static AliHaAdapter getInstance() {
        return INSTANCE;
    }

    public synchronized void removePugin(Plugin plugin) {
        removed.add(plugin);
    }

    public synchronized void start(AliHaConfig config) {
        this.config = config;
    }

    public synchronized void startWithPlugin(AliHaConfig config, Plugin plugin) {
        this.config = config;
    }

    public synchronized void updateChannel(String channel) {
        this.channel = channel;
    }

    public synchronized void updateUserNick(String userNick) {
        this.userNick = userNick;
    }

    /** Remote log settings; they are kept and not used. */
    public static class TLogService {
        private String accsServiceId;
        private String rasPublishKey;
        private String remoteDebugOssBucket;

        public void changeAccsServiceId(String accsServiceId) {
            this.accsServiceId = accsServiceId;
        }

        public void changeRasPublishKey(String rasPublishKey) {
            this.rasPublishKey = rasPublishKey;
        }

        public void changeRemoteDebugOssBucket(String bucket) {
            this.remoteDebugOssBucket = bucket;
        }
    }
}
