/*
 * Declares config lookups that return either a String or an object of the requested class.
 */
package com.taobao.movie.appinfo.orangeHelper;

public interface OrangeFetcher {

    String getOrangeConfig(String s, String s2);

    <T> T getConfigCenterObj(Class<T> cls, String s);

    <T> T getConfigCenterObj(Class<T> cls, String s, String def);
}
