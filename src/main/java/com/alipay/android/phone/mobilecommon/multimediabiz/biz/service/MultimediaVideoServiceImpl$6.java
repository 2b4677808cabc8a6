/*
 * Disk cache query filter that picks the first of the matching cache models.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.service;

import com.alipay.xmedia.cache.api.disk.DiskCache;
import com.alipay.xmedia.cache.api.disk.model.FileCacheModel;

import java.util.List;

class MultimediaVideoServiceImpl$6 implements DiskCache.QueryFilter {
    final MultimediaVideoServiceImpl service;

    MultimediaVideoServiceImpl$6(MultimediaVideoServiceImpl service) {
        this.service = service;
    }

    public FileCacheModel parse(List<FileCacheModel> list) {
        FileCacheModel result;
        // A null or empty match list yields null instead of failing on get(0).
        if (list != null && !list.isEmpty()) {
            result = list.get(0);
        } else {
            result = null;
        }
        return result;
    }
}
