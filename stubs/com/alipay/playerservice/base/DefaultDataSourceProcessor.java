package com.alipay.playerservice.base;

import com.alipay.playerservice.data.SdkVideoInfo;

/* Stand-in for the wallet video SDK's play address builder: the address the video info holds. */
public class DefaultDataSourceProcessor implements IDataSourceProcessor {
    @Override
    public String getDataSource(SdkVideoInfo videoInfo) {
        return videoInfo != null ? videoInfo.getUrl() : null;
    }

    @Override
    public String buildDataSource(SdkVideoInfo videoInfo) {
        return getDataSource(videoInfo);
    }
}
