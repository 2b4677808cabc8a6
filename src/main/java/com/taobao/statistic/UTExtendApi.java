/*
 * Static pass-through that hands the next-page Properties unchanged to
 * TBS.updateNextPageProperties.
 */
package com.taobao.statistic;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.util.Properties;

public class UTExtendApi {
    public static void updateNextPageProperties(Properties properties) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
        TBS.updateNextPageProperties(properties);
    }
}
