package com.taobao.movie.android.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.InputStream;

/**
 * Reads images given as a file path or a content:// uri string.
 */
public class MediaUtil {

    private static boolean isContentUri(String path) {
        return path != null && path.startsWith("content://");
    }

    /** Null when nothing can be decoded; with inJustDecodeBounds only the options are filled. */
    public static Bitmap decodeBitmap(Context context, String path, BitmapFactory.Options options) {
        if (path == null) {
            return null;
        }
        if (!isContentUri(path)) {
            return BitmapFactory.decodeFile(path, options);
        }
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(path))) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            LogUtil.logError("MediaUtil", String.valueOf(e));
            return null;
        }
    }

    public static Bitmap loadBitmap(Context context, String path) {
        return decodeBitmap(context, path, null);
    }

    /** The file path behind a content:// uri string; a plain path is returned as it is. */
    public static String getFilePath(Context context, String path) {
        if (!isContentUri(path)) {
            return path;
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(Uri.parse(path), projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            LogUtil.logError("MediaUtil", String.valueOf(e));
        }
        return path;
    }
}
