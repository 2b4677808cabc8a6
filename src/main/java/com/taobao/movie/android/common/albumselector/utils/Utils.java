/*
 * Static helpers for the album selector. They close cursors even when null and format dates with
 * an empty-string fallback. They change visibility and report whether anything changed, and find
 * parent paths. They also pick cache and album folders lazily, keep them in static fields, and
 * check whether any activity can handle an intent.
 */
package com.taobao.movie.android.common.albumselector.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import unnamed.StringCutter;

/**
 * Description: 通用工具类<br>
 */
public class Utils {
    /**
     * Set by getCacheDir and reused for as long as its path is non-empty.
     */
    private static File cacheDir;

    private static File albumDir;


    public static final void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Uses the default locale and time zone, and any exception is printed and turns into an empty
     * string.
     */
    public static String formatDateTime(long time) {

        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            Date date = new Date(time);
            return dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String formatDate(long time, String format) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format);
            Date date = new Date(time);
            return dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns true only when the view exists and its visibility actually changed.
     */
    public static boolean setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
            return true;
        }
        return false;
    }

    /**
     * 获取相对于当前目录的上级路径
     */
    public static String getParentPath(String currentPath) {
        if (!TextUtils.isEmpty(currentPath)) {
            if (currentPath.endsWith("/")) {
                currentPath = StringCutter.cut(currentPath, 1, 0);
            }
            // Keeps everything up to and including the last slash, e.g. "/a/b/c" gives lastIndexOf
            // 4 and "/a/b/". A path with no slash gives an empty string, which becomes "/".
            String path = currentPath.substring(0, currentPath.lastIndexOf("/") + 1);
            if (TextUtils.isEmpty(path)) {
                path = "/";
            }
            return path;
        }
        return "/";
    }

    public static File getCacheDir(Context context) {
        // A folder is chosen only when none is cached or its path is empty. It is the external
        // cache dir when external storage is mounted and the internal files dir otherwise. Once
        // set, later mount changes do not alter it.
        if (cacheDir == null || TextUtils.isEmpty(cacheDir.getAbsolutePath())) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                if (null == cacheDir) {
                    cacheDir = context.getExternalCacheDir();
                }
            } else {
                cacheDir = context.getFilesDir();
            }
        }
        return cacheDir;
    }

    public static File getAlbumDir(@NonNull Context context) {
        // The folder is chosen once per process, but its existence is checked on every call so it
        // is recreated if deleted.
        if (albumDir == null) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                albumDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/moviebox/myalbum");
            } else {
                albumDir = new File(context.getFilesDir() + "/moviebox/myalbum");
            }
        }
        if (!albumDir.exists()) {
            albumDir.mkdirs();
        }
        return albumDir;
    }


    /**
     * 特定的Intent，检查是否有APP能够Handler
     */
    public static boolean canHandleIntent(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 及以上不做查询，直接认为可处理
            return true;
        }
        boolean handled = false;
        List<ResolveInfo> resList = context.getPackageManager().queryIntentActivities(
                intent, 0);
        if (resList.size() > 0) {
            handled = true;
        }
        return handled;
    }

}
