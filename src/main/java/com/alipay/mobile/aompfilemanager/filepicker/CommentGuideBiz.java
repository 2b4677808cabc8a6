/*
 * Gives the file picker its shared helpers: service lookup through the launcher's application
 * context, background work on one cached thread pool, main-thread posting through one handler, and
 * a sorted listing of a folder's visible entries.
 */
package com.alipay.mobile.aompfilemanager.filepicker;

import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The file picker's helpers: services, background and main-thread work, and the folder listing. */
public class CommentGuideBiz {
    /**
     * Shared by every caller; a cached pool reuses idle threads and starts new ones when all are
     * busy.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so posted tasks run on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Object getService(String interfaceName) {
        return LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(interfaceName);
    }

    public static void schedule(Runnable task, TaskScheduleService.ScheduleType type) {
        EXECUTOR.execute(task);
    }

    public static void scheduleDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static void runOnMainThread(Runnable task) {
        MAIN.post(task);
    }

    /** The visible entries of a folder, folders first, each group by name; empty when it cannot be read. */
    public static List<FileModel> listFiles(String dirPath) {
        List<FileModel> result = new ArrayList<FileModel>();
        File[] files = new File(dirPath).listFiles();
        // File.listFiles gives null when the path is not a readable folder.
        if (files == null) {
            return result;
        }
        // Folders sort before files, then by name ignoring case: folder "b" comes before file
        // "A.txt", and "apple" comes before "Banana".
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                if (a.isDirectory() != b.isDirectory()) {
                    return a.isDirectory() ? -1 : 1;
                }
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        for (File file : files) {
            // Hidden entries are dropped after sorting, so the kept ones stay in sorted order.
            if (!file.isHidden()) {
                result.add(new FileModel(file.getAbsolutePath(), file.getName(), file.isDirectory()));
            }
        }
        return result;
    }
}
