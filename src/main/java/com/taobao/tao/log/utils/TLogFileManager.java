package com.taobao.tao.log.utils;

import java.io.File;

/**
 * Moves and cleans the log SDK's own files. Stand-in of the log SDK: the app's log files are
 * kept by com.taobao.tao.log.file.LogFileManager, so this step has nothing to do.
 */
public class TLogFileManager {
    public static void c(File first, File second, File third, File fourth) {
    }
}
