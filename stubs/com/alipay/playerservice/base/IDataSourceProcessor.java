package com.alipay.playerservice.base;

import com.alipay.playerservice.data.SdkVideoInfo;

/* Stand-in for the wallet video SDK's play address builder. */
public interface IDataSourceProcessor {
    String getDataSource(SdkVideoInfo videoInfo);

    String buildDataSource(SdkVideoInfo videoInfo);
}
