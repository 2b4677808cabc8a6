// Stand-in for the media player kit (no package registry serves it): no music player, local proxy or media cache runs here.
package com.alipay.multimedia.excache.url;

/** Builds the local proxy address of a url; with no proxy, the url itself. */
public class UrlBuilder {

    public static UrlBuilder create(int type) {
        return new UrlBuilder();
    }

    public String buildLocalUrl(String url, String spmId, String util) {
        return url;
    }
}
