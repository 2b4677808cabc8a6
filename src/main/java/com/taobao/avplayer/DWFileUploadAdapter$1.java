/*
 * Relays mtop upload callbacks to a FileUploadListener. A finished upload reports the file path
 * and server result. A failed one reports only the path of the file captured at construction.
 * Start and progress events stop at the default listener.
 */
package com.taobao.avplayer;

import com.pnf.dex2jar;

import mtopsdk.mtop.upload.DefaultFileUploadListener;
import mtopsdk.mtop.upload.domain.UploadFileInfo;

import unnamed.DWFileUploadAdapter;
import unnamed.FileUploadListener;

public class DWFileUploadAdapter$1 extends DefaultFileUploadListener {
    final DWFileUploadAdapter this$0;
    final FileUploadListener listener;
    final UploadFileInfo fileInfo;

    public DWFileUploadAdapter$1(DWFileUploadAdapter adapter, FileUploadListener fileUploadListener, UploadFileInfo uploadFileInfo) {
        this.this$0 = adapter;
        this.listener = fileUploadListener;
        this.fileInfo = uploadFileInfo;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onProgress(int progress) {
        super.onProgress(progress);
    }

    @Override
    public void onFinish(UploadFileInfo uploadFileInfo, String result) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        super.onFinish(uploadFileInfo, result);
        // The path comes from the info handed to this callback, not from the captured fileInfo.
        this.listener.onUploadFinish(uploadFileInfo.getFilePath(), result);
    }

    @Override
    public void onError(String errorType, String errorCode, String errorMessage) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        super.onError(errorType, errorCode, errorMessage);
        // onError gets no file info, so the path comes from the fileInfo captured in the
        // constructor; error type, code and message are not forwarded.
        this.listener.onUploadError(this.fileInfo.getFilePath());
    }
}
