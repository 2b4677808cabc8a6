/*
 * Reports to Nebula the channel ID held by the app-wide MovieAppInfo singleton.
 */
package com.taobao.movie.android.common.h5nebula.global.provider;

import com.alipay.mobile.nebula.provider.H5ChannelProvider;
import com.taobao.movie.appinfo.MovieAppInfo;

public class NebulaChannelProviderImpl implements H5ChannelProvider {

    @Override
    public String getChannelId() {
        return MovieAppInfo.getInstance().getChannelId();
    }

}
