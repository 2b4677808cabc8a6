/*
 * Answers Nebula config lookups from constants held in the code. Two keys map to fixed JSON
 * strings and every other key yields null. The location-permission and domain checks always report
 * false.
 */
package com.taobao.movie.android.common.h5nebula.global.provider;

import android.text.TextUtils;

import com.alipay.mobile.nebula.provider.H5ConfigProvider;

public class NebulaConfigProviderImpl implements H5ConfigProvider {

    @Override
    public String getConfig(String s) {
        // TextUtils.equals accepts null, so a null key matches neither constant and falls through
        // to return null.
        if(TextUtils.equals(s,"h5_webViewConfig")){
            return "{\"h5_enableExternalWebView\":\"YES\",\"h5_externalWebViewUsageRule\":{},\"h5_externalWebViewSdkVersion\":{\"min\":14,\"max\":24}}";
        }else if(TextUtils.equals(s,"h5_forceUc")){
            return "{\"globalFlag\":true}";
        }else{
            return null;
        }
    }

    @Override
    public boolean permitLocation(String s) {
        return false;
    }



    @Override
    public boolean isAliDomains(String s){
        return false;
    }

}
