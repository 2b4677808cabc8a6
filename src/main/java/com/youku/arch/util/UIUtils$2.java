/*
 * Deletes a named file from UIUtils.cacheDir while holding UIUtils.cacheWriteLock. It then reports
 * the outcome to an optional Callback by posting a UIUtils$2$1, or a UIUtils$2$2 after an
 * exception, to the main-thread handler.
 */
package com.youku.arch.util;

import com.youku.middlewareservice.provider.info.AppInfo;

import java.io.File;

final class UIUtils$2 implements Runnable {
        final String val$filename;
        final UIUtils.Callback val$callback;

        UIUtils$2(String str, UIUtils.Callback callback) {
            this.val$filename = str;
            this.val$callback = callback;
        }

        @Override
        public void run() {
            // Starts true, so a missing directory or a missing file counts as success; only a
            // failed delete makes it false.
            boolean z = true;
            try {
                UIUtils.cacheWriteLock.lock();
                File file = new File(UIUtils.cacheDir);
                if (file.exists()) {
                    File file2 = new File(UIUtils.cacheDir, this.val$filename);
                    if (file2.exists()) {
                        z = file2.delete();
                    }
                }
                if (AppInfo.isDebuggable()) {
                    OneArchLogger.debug("OneArch.UIUtils", "deleteUrlCacheToLocal().filename:" + this.val$filename);
                }
                // A null callback skips the report, but the delete still happens.
                if (this.val$callback != null) {
                    UIUtils.mainHandler.post(new UIUtils$2$1(this, z));
                }
            } catch (Exception e) {
                if(AppInfo.isDebuggable())OneArchLogger.error("OneArch.UIUtils", "deleteUrlCacheToLocal()", e);
                if (this.val$callback != null) {
                    UIUtils.mainHandler.post(new UIUtils$2$2(this));
                }
            } finally {
                // Released on every path, including after an exception.
                UIUtils.cacheWriteLock.unlock();
            }
        }
    }
