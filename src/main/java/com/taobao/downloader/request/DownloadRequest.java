package com.taobao.downloader.request;

import android.text.TextUtils;

import java.util.List;

/**
 * The files to download and the settings they share.
 */
public class DownloadRequest {
    public List<Item> downloadList;
    public Param downloadParam;

    /** Valid with a store folder and at least one item, each with a url. */
    public boolean isValid() {
        if (downloadParam == null || TextUtils.isEmpty(downloadParam.fileStorePath)
                || downloadList == null || downloadList.isEmpty()) {
            return false;
        }
        for (Item item : downloadList) {
            if (item == null || TextUtils.isEmpty(item.url)) {
                return false;
            }
        }
        return true;
    }
}
