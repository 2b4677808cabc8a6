/*
 * Declares the server settings a build supplies: CDN and OSS CDN addresses, a config group, sync
 * host, port and SSL flag, and xianzhi host, product id and page URLs. MovieAppInfo hands one out,
 * from init or from the debug provider.
 */
package com.taobao.movie.appinfo;

import androidx.annotation.NonNull;

public interface MovieConfig {

    /**
     * xianzhi站点问题反馈
     */
    String XIANZHI_FEEDBACKS = "feedbacks";
    /**
     * xianzhi站点我的问题反馈
     */
    String XIANZHI_MY_FEEDBACKS = "myFeedbacks";

    /**
     * 取得CDN地址
     */
    @NonNull
    String getCDNAddress();

    @NonNull
    String getConfigGroup();

    @NonNull
    String getOSSCDNAddress();

    @NonNull
    String getSyncHost();

    int getSyncPort();

    /**
     * xianzhi站点host
     */
    @NonNull
    String getXianzhiHost();

    @NonNull
    String getXianzhiProductId();


    @NonNull
    String getXianzhiUrl(String page);

    boolean isSyncSSL();
}
