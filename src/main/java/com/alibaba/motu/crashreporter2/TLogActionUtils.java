/*
 * Copies an ANR trace file into a small on-disk cache, logging its name first and keeping at most
 * four cached copies through TLogAnrFileManager. Each call builds a new manager, which reloads the
 * cache folder, and skips the copy when a file of the same name is already tracked. Otherwise it
 * copies through file channels and registers the copy, and the manager deletes any file the store
 * hands back. All errors are swallowed.
 */
package com.alibaba.motu.crashreporter2;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

class TLogActionUtils {

    private static final int KEEP_SIZE = 4;

    public static void doTLogAction(Context context, File file) {
        try {
            TLogAdapter.log("ANR", file.getName());
            TLogAnrFileManager fileManager = new TLogAnrFileManager(context, KEEP_SIZE);
            File f = fileManager.makeFile(file.getName());
            if (fileManager.contains(f)) {
                return;
            }
            if (file.isFile() && fastCopy(file, f)) {
                fileManager.addFile(f);
            }
        } catch (Throwable t) {
        }
    }

    // Copies src to dst through file channels; returns false on any failure.
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean fastCopy(File src, File dst) {
        try (FileInputStream inputStream = new FileInputStream(src); FileOutputStream outputStream = new FileOutputStream(dst)) {
            FileChannel inChannel = inputStream.getChannel();
            FileChannel outChannel = outputStream.getChannel();
            long size = inChannel.size();
            long position = 0;
            while (position < size) {
                // transferTo may move fewer bytes than asked, so the loop resumes from the new
                // position; a zero count counts as failure so the loop cannot spin forever.
                long count = inChannel.transferTo(position, size - position, outChannel);
                if (count <= 0) {
                    return false;
                }
                position += count;
            }
            return true;
        } catch (Throwable t) {
            Logger.printThrowable(t);
            return false;
        }
    }

}
