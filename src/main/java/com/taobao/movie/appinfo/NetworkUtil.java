/*
 * Turns the numeric network type reported by the network info provider into a short lowercase
 * label.
 */
package com.taobao.movie.appinfo;

import androidx.annotation.NonNull;

import com.youku.middlewareservice.provider.info.NetworkInfoProviderProxy;

public class NetworkUtil {
    @NonNull
    public static String getNetworkTypeName(){
        // Codes 1 to 5 map to wifi, 2g, 3g, 4g and 5g; any other code gives an empty string, never
        // null.
        int type = NetworkInfoProviderProxy.getNetworkType();
        switch (type){
            case 1:
                return "wifi";
            case 2:
                return "2g";
            case 3:
                return "3g";
            case 4:
                return "4g";
            case 5:
                return "5g";
            default:
                return "";
        }
    }
}
