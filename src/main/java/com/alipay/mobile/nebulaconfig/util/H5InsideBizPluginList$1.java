/*
 * Default plugin registrations for host-side features: contacts, starting pages, scanning, config
 * queries and log upload. Entries are added only when InsideUtils.isInside() is true; otherwise
 * the list stays empty. Each config gives bundle, plugin class, scope and the handled action
 * names.
 */
package com.alipay.mobile.nebulaconfig.util;

import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.alipay.mobile.nebula.util.InsideUtils;

import java.util.LinkedList;

/**
 * 增加宿主业务相关插件的默认配置
 */
final class H5InsideBizPluginList$1 extends LinkedList<H5PluginConfig> {
    H5InsideBizPluginList$1() {
        if (InsideUtils.isInside()) {
            //通讯录
            add(new com.alipay.mobile.nebula.config.H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulax.inside.contact.H5ContactPlugin", "service", "contact"));

            add(new com.alipay.mobile.nebula.config.H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulax.inside.plugin.H5StartPagePlugin", "service", "startH5App"));

            add(new com.alipay.mobile.nebula.config.H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulax.inside.plugin.H5ScanPlugin", "service", "scan"));

            // Several actions for one plugin are joined with "|" into a single string.
            add(new com.alipay.mobile.nebula.config.H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulax.inside.plugin.H5ServicePlugin", "service", "getConfig" + "|" + "keyboardBecomeVisible"));

            add(new com.alipay.mobile.nebula.config.H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulax.inside.plugin.H5UploadLogPlugin", "page", "uploadLog"));
        }
    }
}
