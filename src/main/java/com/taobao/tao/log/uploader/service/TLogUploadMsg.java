package com.taobao.tao.log.uploader.service;

/** A log upload order of the log SDK (stand-in: no upload is ever ordered in this build). */
public class TLogUploadMsg {
}
