/*
 * Writes a text string to a named file in UIUtils.cacheDir, then trims that directory. run creates
 * the directory when it is missing, writes the content as UTF-8, closes the stream and passes the
 * directory and the new file to UIUtils.trimCacheDir.
 */
package com.youku.arch.util;

import com.youku.middlewareservice.provider.info.AppInfo;

import java.io.File;
import java.io.FileOutputStream;

final class UIUtils$1 implements Runnable {
        final String val$content;
        final String val$filename;

        /**
         * The first argument is the file name and the second the content, the reverse of the field
         * order above.
         */
        UIUtils$1(String str, String str2) {
            this.val$filename = str;
            this.val$content = str2;
        }

        @Override
        public void run() {
            FileOutputStream fileOutputStream = null;
            File file = null;
            File file2 = null;
            try {
                // If UIUtils.cacheDir is null, this constructor throws, file2 stays null and the
                // trim at the end returns at once.
                file2 = new File(UIUtils.cacheDir);
                if (!file2.exists()) {
                    boolean mkdir = file2.mkdir();
                    OneArchLogger.debug("OneArch.UIUtils", "make dir " + mkdir);
                }
                file = new File(UIUtils.cacheDir, this.val$filename);
                fileOutputStream = new FileOutputStream(file);
                fileOutputStream.write(this.val$content.getBytes("utf-8"));
            } catch (Exception e) {
                try {
                    // A failed write is logged only in debuggable builds and is not rethrown, so
                    // the stream is still closed and the trim below still runs.
                    if (AppInfo.isDebuggable()) OneArchLogger.error("OneArch.UIUtils", "saveUrlCacheToLocal()", e);
                } catch (Throwable th2) {
                    IoUtils.closeQuietly(fileOutputStream);
                    throw th2;
                }
            } catch (Throwable th3) {
                IoUtils.closeQuietly(fileOutputStream);
                throw th3;
            }
            IoUtils.closeQuietly(fileOutputStream);
            UIUtils.trimCacheDir(file2, file);
        }
    }
