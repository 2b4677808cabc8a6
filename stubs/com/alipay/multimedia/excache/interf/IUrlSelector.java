// Stand-in for the media player kit (no package registry serves it): no music player, local proxy or media cache runs here.
package com.alipay.multimedia.excache.interf;

public interface IUrlSelector {
    void onUrlSelected(String rawUrl, String url, boolean isNative, boolean isAvailable);
}
