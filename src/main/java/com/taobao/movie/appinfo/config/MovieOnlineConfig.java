/*
 * Lazily created singleton that supplies fixed production endpoints. The image and file CDN bases
 * take their scheme from a cloud switch. It also returns the sync host and port and the config
 * group, and it builds survey page URLs from the survey host, the product id and the current
 * network type.
 */
package com.taobao.movie.appinfo.config;

import androidx.annotation.NonNull;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.movie.appinfo.MovieConfig;
import com.taobao.movie.appinfo.NetworkUtil;

public class MovieOnlineConfig implements MovieConfig{
    @Override
    public boolean isSyncSSL(){
        return true;
    }

    private MovieOnlineConfig(){}

    private static MovieConfig instance;

    @NonNull
    public static MovieConfig getInstance(){
        if(instance == null)
            instance = new MovieOnlineConfig();
        return instance;
    }

    @NonNull
    private String getHttpPrefix(){
        // Only the exact string "true" selects https, and that is also the default; "TRUE" or
        // "false" both give http.
        return "true".equals(Cornerstone.getCloudConfigProxy().getString("use_https_load_img", "true")) ? "https://" : "http://";
    }

    @NonNull
    @Override
    public String getCDNAddress() {
        return getHttpPrefix() + "images.example/tfscom/";
    }

    @NonNull
    @Override
    public String getOSSCDNAddress() {
        return getHttpPrefix() + "files.example/";
    }

    @NonNull
    @Override
    public String getXianzhiUrl(String id) {
        // Always http, whatever the cloud switch says; networkType is empty when the type is
        // unknown.
        return "http://" + getXianzhiHost() + "/h5/m/" + id + "?productId=" + getXianzhiProductId() + "&source=Wireless&networkType=" + NetworkUtil.getNetworkTypeName();
    }

    @NonNull
    @Override
    public String getConfigGroup(){
        return "android_movie_config";
    }

    @Override
    @NonNull
    public String getSyncHost(){
        return "push.example";
    }

    @Override
    public int getSyncPort(){
        return 443;
    }

    @NonNull
    @Override
    public String getXianzhiHost() {
        return "survey.example";
    }

    @NonNull
    @Override
    public String getXianzhiProductId() {
        return "279";
    }
}
