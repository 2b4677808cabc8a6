package com.taobao.tao.log.interceptor;

/**
 * Uploads log lines to the log server as they are written. Stand-in of the log SDK: there is no
 * log server in this build, so nothing is uploaded.
 */
public class RealTimeLogMtopUploader {
    /** The upload step of the uploader: nothing to send. */
    public static void a(RealTimeLogMtopUploader uploader) {
    }

    /** Uploads one message: nothing is sent. */
    public static void c(RealTimeLogMtopUploader uploader, String message) {
    }
}
