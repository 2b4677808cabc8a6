package com.taobao.tao.log.uploader.service;

import android.content.Context;

/**
 * Uploads user-defined files for the log server. Stand-in of the log SDK: there is no log server
 * in this build, so nothing is uploaded and the callback is never called.
 */
public class CommonUDFUploader {
    public static void a(Context context, TLogUploadMsg msg, TLogFileUploaderCallBack callBack) {
    }
}
