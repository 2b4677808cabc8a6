// Stand-in for internals of the Huawei location kit (no package registry serves it): no request is made; calls return at once.
package com.huawei.location.vdr.file;

import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean;

public class yn {
    /** No file download is supported. */
    public static boolean a(yn owner, DownLoadFileBean bean) {
        return false;
    }
}
