package com.taobao.tao.log.uploader.service;

/** Told the end of a log file upload (stand-in: no upload runs in this build). */
public interface TLogFileUploaderCallBack {
}
