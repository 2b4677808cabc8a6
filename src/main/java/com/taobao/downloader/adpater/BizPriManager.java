package com.taobao.downloader.adpater;

import unnamed.DownloadParam;

/**
 * Supplies a pri value for a download, worked out from its parameters.
 */
public interface BizPriManager {
    int getPriBy(DownloadParam param);
}
