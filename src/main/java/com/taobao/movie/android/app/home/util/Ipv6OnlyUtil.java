/*
 * Installs fixed dispatch domains and one of two fixed server tables into DispatchConstants, then
 * registers a NetworkStatusHelper listener, but only when the config switch ipv4_ipv6_fix allows
 * it. Which table is chosen depends on what Inet64Util.i() returns at the moment fixDispatchConfig
 * runs.
 */
package com.taobao.movie.android.app.home.util;

import android.text.TextUtils;

import anet.channel.util.NetworkStatusHelper;
import anet.channel.strategy.dispatch.DispatchConstants;
import anet.channel.util.Inet64Util;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.orange.ConfigUtil;

import unnamed.MessageFormatter;
import unnamed.NetworkListener;

public class Ipv6OnlyUtil {
    /**
     * Three groups holding four, one and one addresses; passed whole to DispatchConstants.b when
     * Inet64Util.i() is not 2.
     */
    public static final String[][] ipv4Servers = {new String[]{"203.0.113.1", "203.0.113.2", "203.0.113.3", "203.0.113.4"}, new String[]{"203.0.113.5"}, new String[]{"203.0.113.6"}};
    /**
     * Two groups holding two and one addresses, used when Inet64Util.i() returns 2.
     */
    public static final String[][] ipv6Servers = {new String[]{"203.0.113.7", "203.0.113.8"}, new String[]{"203.0.113.9"}};
    private static transient ISurgeon $surgeonFlag;

    public static void fixDispatchConfig() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[0]);
        } else if (!ConfigUtil.getConfigCenterString("ipv4_ipv6_fix", "true").equals("true")) {
        } else {
            // Reached only when ipv4_ipv6_fix reads exactly "true" (case-sensitive); a missing key
            // defaults to "true", and any other value leaves DispatchConstants untouched.
            String[] domains = {"dispatch-a.example", "dispatch-b.example", "dispatch-c.example"};
            String[] defaultDomains = DispatchConstants.a;
            // Rejects an empty entry before DispatchConstants.b is assigned, so a partly filled
            // list is never installed; the bound 3 matches the domains array length.
            for (int i = 0; i < 3; i++) {
                if (TextUtils.isEmpty(domains[i])) {
                    throw new IllegalArgumentException(MessageFormatter.format("domains[", i, "] is null or empty"));
                }
            }
            DispatchConstants.b = domains;
            if (Inet64Util.i() == 2) {
                DispatchConstants.b(ipv6Servers);
            } else {
                DispatchConstants.b(ipv4Servers);
            }
            NetworkStatusHelper.addListener(NetworkListener.listener);
        }
    }
}
