/*
 * Declares how a business-specific priority number is obtained for a download parameter.
 */
package com.taobao.downloader.adpater;

import com.taobao.downloader.request.Param;

public interface BizPriManager {
    int getPriority(Param param);
}
