/*
 * Downloads the library from soInfo.downloadUrl into targetFile, then passes soInfo and that file
 * to SoUtils.downloadSo. Only an identical SoStatus.SUCCESS moves the source to PREPARED. Any
 * other status leaves the state untouched, while an exception marks it FAILED and records the
 * stack trace in the state's error field.
 */
package com.taobao.soloader.impl.sosource;

import com.taobao.soloader.SoSource;
import com.taobao.soloader.SoStatus;
import com.taobao.soloader.SoStatus.StatusInfo;
import com.taobao.soloader.SoUtils;

class HttpSoSource$1 implements Runnable {
    final HttpSoSource httpSoSource;

    HttpSoSource$1(HttpSoSource httpSoSource) {
        this.httpSoSource = httpSoSource;
    }

    @Override
    public void run() {
        try {
            SoUtils.download(this.httpSoSource.soInfo.downloadUrl, this.httpSoSource.targetFile);
            StatusInfo statusInfo = SoUtils.downloadSo(this.httpSoSource.soInfo, this.httpSoSource.targetFile);
            if (statusInfo == SoStatus.SUCCESS) {
                this.httpSoSource.state = SoSource.SourceState.PREPARED;
            }
        } catch (Exception e) {
            this.httpSoSource.state = SoSource.SourceState.FAILED;
            this.httpSoSource.state.error = SoUtils.stackTrace(e);
            e.printStackTrace();
        }
    }
}
