package com.taobao.android.tlog.uploader;

import com.taobao.tao.log.ILogUploader;

/** Uploads log files; the app sends none itself. */
public class TLogUploader implements ILogUploader {
}
