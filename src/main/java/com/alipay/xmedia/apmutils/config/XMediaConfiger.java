/*
 * Holds one config register per cloud key (network, query cache, link, domain convergence and
 * common settings) in a lazily created singleton and exposes the current values through static
 * getters. Constructing the instance only builds the registers; registerConfig() on getInstance()
 * must be called separately to register them. The convergence register has a listener that
 * rebuilds convergeDomainConf from each delivered string, and getConvergeTargetDomain reads that
 * rebuilt object.
 */
package com.alipay.xmedia.apmutils.config;

import com.alipay.xmedia.apmutils.net.ConvergeDomainConf;
import com.alipay.xmedia.common.basicmodule.configloader.loader.APMConfigRegisterListener;
import com.alipay.xmedia.common.basicmodule.configloader.loader.ConfigRegister;

/**
 * 统一配置管理
 */

public class XMediaConfiger {

    public final static String MULTIMEDIA_CONVERGE_DOMAIN = "APMULTIMEDIA_CONVERGE_DOMAIN";

    private ConfigRegister<Net> netRegister;            // net配置
    private ConfigRegister<QueryCacheConf> queryCacheRegister;
    private ConfigRegister<AftsLinkConf> aftsLinkRegister;
    private ConfigRegister<String> convergeDomainRegister;
    /**
     * Starts as an empty-rule ConvergeDomainConf and is replaced as a whole on each update, never
     * mutated in place.
     */
    ConvergeDomainConf convergeDomainConf;
    private ConfigRegister<CommonConf> commonConfRegister;  // 通用配置

    private XMediaConfiger(){
        // net
        netRegister = new ConfigRegister<>("APM_XMEDIA_CONFIG_NET", new Net());

        // query http cache
        queryCacheRegister = new ConfigRegister<>("APM_XMEDIA_CONFIG_QUERY", new QueryCacheConf());

        aftsLinkRegister = new ConfigRegister<>("APM_AFTS_NETLINK", new AftsLinkConf());

        // 多媒体域名收敛
        convergeDomainRegister = new ConfigRegister<>(MULTIMEDIA_CONVERGE_DOMAIN, new String(""));
        convergeDomainConf = new ConvergeDomainConf("");
        convergeDomainRegister.setConfigListener(new APMConfigRegisterListener<String>() {
            @Override
            public void onUpdateConfig(String convergeDomainString) {
                // Builds a fresh object rather than changing the old one, so readers holding the
                // previous reference keep a consistent rule set.
                convergeDomainConf = new ConvergeDomainConf(convergeDomainString);
            }
        });

        // 通用配置
        commonConfRegister = new ConfigRegister<>("APM_XMEDIA_CONFIG_UTIL_CONF", new CommonConf());
    }

    /**
     * Registers the five registers in a fixed order; none of the getters calls this, so it must be
     * invoked explicitly.
     */
    public void registerConfig() {
        netRegister.registerConfig();
        queryCacheRegister.registerConfig();
        aftsLinkRegister.registerConfig();
        convergeDomainRegister.registerConfig();
        commonConfRegister.registerConfig();
    }

    /**
     * Holder idiom: the JVM creates the instance on first access to InnerClass, so it is built
     * once without explicit locking.
     */
    private static class InnerClass {
        private static final XMediaConfiger instance = new XMediaConfiger();
    }

    public static XMediaConfiger getInstance() {
        return InnerClass.instance;
    }

    public static Net getNetConf() {
        return InnerClass.instance.netRegister.getConfig();
    }

    public static QueryCacheConf getQueryConf() {
        return InnerClass.instance.queryCacheRegister.getConfig();
    }

    public static AftsLinkConf getAftsConf() {
        return InnerClass.instance.aftsLinkRegister.getConfig();
    }

    public static CommonConf getUtilConf(){
        return InnerClass.instance.commonConfRegister.getConfig();
    }

    public static String getConvergeTargetDomain(String urlString) {
        // Copied into a local so the null check and the lookup use the same object even if the
        // listener swaps the field in between.
        ConvergeDomainConf convergeDomainConf = InnerClass.instance.convergeDomainConf;
        String targetDomain = null;
        if (convergeDomainConf != null) {
            targetDomain = convergeDomainConf.getConvergeTargetDomain(urlString);
        }
        // Null when no conf object is present; otherwise whatever the conf returns for this URL.
        return targetDomain;
    }
}
