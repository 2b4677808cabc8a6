// Stand-in for the media player kit (no package registry serves it): no music player, local proxy or media cache runs here.
package com.alipay.multimedia.common.config.item;

/** Player settings: no cache proxy is wanted, nothing is excluded. */
public class PlayerConf {

    public boolean isNeedCachedProxy() {
        return false;
    }

    public boolean inExcludedCachedProxyBz(String bz) {
        return false;
    }

    public boolean inExcudedCachedProxyDomain(String domain) {
        return false;
    }
}
