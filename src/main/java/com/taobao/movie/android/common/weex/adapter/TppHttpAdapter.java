/*
 * Rewrites the host of outgoing Weex HTTP requests before handing them to the stock WXHttpAdapter.
 * On the first request that has a host, it loads a config model named weexOfflineCacheConfig,
 * falling back to a default JSON chosen by environment mode. When that model is enabled and its
 * domain list holds the request host, the host is replaced by the first domain in the list.
 * Requests with a blank URL or no host pass through unchanged.
 */
package com.taobao.movie.android.common.weex.adapter;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.aliweex.adapter.adapter.WXHttpAdapter;
import com.taobao.movie.android.common.orangemodel.TppWeexOfflineOrangeModel;
import com.taobao.movie.android.common.util.ConfigUtil;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.DataUtil;
import com.taobao.weex.adapter.IWXHttpAdapter;
import com.taobao.weex.common.WXRequest;

import mtopsdk.mtop.domain.EnvModeEnum;

public class TppHttpAdapter extends WXHttpAdapter {
    private TppWeexOfflineOrangeModel orangeModel;
    private String defaultConfig = "{\"enable\":true , \"domainlist\":[\"h5.m.taobao.com\",\"h5.m.taopiaopiao.com\",\"wapp.m.taobao.com\"]}";
    @Override
    public void sendRequest(WXRequest request, final IWXHttpAdapter.OnHttpListener listener) {
        // A null request or listener is dropped without calling the listener or the base adapter.
        if (null == listener || null == request) {
            return;
        }
        String strUrl = request.url.trim();
        if (!TextUtils.isEmpty(strUrl)) {
            EnvModeEnum eme = MovieAppInfo.getInstance().getEnvMode();
            // The environment default only matters until the model is first loaded, because the
            // loaded model is kept in orangeModel for later requests; in PREPARE the default has
            // enable set to false.
            switch (eme) {
                case PREPARE:
                    defaultConfig = "{\"enable\":false , \"domainlist\":[\"h5.wapa.taobao.com\",\"wapp.wapa.taobao.com\"]}";
                    break;
                case TEST:
                    defaultConfig = "{\"enable\":true , \"domainlist\":[\"h5.waptest.taobao.com\",\"wapp.waptest.taobao.com\"]}";
                    break;
                default:
                    break;
            }
            String host = Uri.parse(strUrl).getHost();
            if (!TextUtils.isEmpty(host)){
                if (null == orangeModel){
                     orangeModel = ConfigUtil.getConfigModel(TppWeexOfflineOrangeModel.class,"weexOfflineCacheConfig",defaultConfig);
                }
                // a host found in the list is rewritten to the first domain of the list
                if (null != orangeModel && orangeModel.enable && !DataUtil.isEmpty(orangeModel.domainlist)) {
                        // A host equal to the first entry maps onto itself, so the URL is rebuilt
                        // unchanged.
                        for (int i = 0; i < orangeModel.domainlist.size(); i++){
                            if (host.equalsIgnoreCase(orangeModel.domainlist.get(i))){
                                // Example: with domainlist [x, y], a request to host y goes to x.
                                // Only the host part of the URL is changed; path and query stay as
                                // they are.
                                int start = strUrl.indexOf(host, strUrl.indexOf("//") + 2);
                                // The host is searched for only after the first "//", so a match
                                // inside the scheme is never used; with no "//" in the URL,
                                // indexOf gives -1 and the search starts at index 1.
                                request.url = strUrl.substring(0, start) + orangeModel.domainlist.get(0)
                                        + strUrl.substring(start + host.length());
                                break;
                            }
                        }
                }
            }
        }
        // Every non-null request reaches the base adapter, whether or not its URL was rewritten.
        super.sendRequest(request, listener);
    }
}
