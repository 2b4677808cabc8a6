package com.taobao.tao.log.upload;

/**
 * Uploads log files that the log server asked for. Stand-in of the log SDK: there is no log
 * server in this build, so nothing is uploaded.
 */
public class LogFileUploadManager {
    public static void a(LogFileUploadManager manager) {
    }
}
