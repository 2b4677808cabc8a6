/*
 * Decodes image files into Bitmaps and maps between file paths and MediaStore URIs. decodeBitmap
 * reads the file directly before Android 10, and also for paths whose directory part contains the
 * app's package name. Otherwise it reads through the ContentResolver and uses getUri to turn a
 * plain path into a MediaStore URI, which may insert a new MediaStore row. getPathFromUri goes the
 * other way by reading the DATA column.
 */
package com.alibaba.pictures.cornerstone.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;

public class MediaUtil {

    public static Bitmap loadBitmap(Context context, String path) {
        return decodeBitmap(context, path, null);
    }

    public static Bitmap decodeBitmap(@NonNull Context context, String path, BitmapFactory.Options options) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        boolean needHack;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android 10 and above the path must contain a '/': lastIndexOf returns -1
            // otherwise, and substring(0, -1) throws. For example, a path under the app's own
            // files directory has the package name in its directory part, so needHack is true.
            String partPath = path.substring(0, path.lastIndexOf("/"));
            needHack = partPath.contains(context.getPackageName());
        } else {
            needHack = false;
        }

        // Android 10 以下使用旧版本加载图片
        // 且使用ContentProvider无法解析的本地图片也需要使用传统方法解析
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || needHack) {
            return BitmapFactory.decodeFile(path, options);
        }
        //Android 10 及其以上使用ContentProvider解析图片
        Uri uri = Uri.parse(path);
        //如果路径不是以content:///开头的 例如：/sdcard/xx.jpg 需要对路径进行处理成content uri
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            uri = getUri(context, path);
        }

        //file路径转uri失败
        if (uri == null) {
            return null;
        }

        try {
            // Mode "r" opens the URI read-only; a missing or unopenable URI raises
            // FileNotFoundException, an IOException, and the method returns null.
            ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            Bitmap bitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor(), null, options);
            parcelFileDescriptor.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Finds the image row whose DATA column equals the given path and builds a URI from its _ID;
     * for example, id 42 becomes the external images base URI with 42 appended. With no match, it
     * inserts a row for the path if the file exists and returns the inserted URI. It returns null
     * if the file is missing or the insert fails.
     */
    private static Uri getUri(Context context, String file) {
        Uri uri = null;
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.ImageColumns._ID},
                MediaStore.Images.ImageColumns.DATA + "=? ", new String[]{file}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            uri = Uri.withAppendedPath(Uri.parse("content://media/external/images/media"), "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            try {
                if (new File(file).exists()) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.ImageColumns.DATA, file);
                    uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return uri;
    }

    /**
     * 把uri转成文件路径 如果转换失败则返回空字符串
     *
     * @param context 上下文
     * @param uriStr  uri
     * @return 文件路径或空字符串，返回空字符串的时候不一定是出错，外部可以不用判空对待来对待返回参数。
     */
    public static String getPathFromUri(Context context, String uriStr) {
        if (TextUtils.isEmpty(uriStr)) {
            return "";
        }
        Uri mUri = Uri.parse(uriStr);
        if (mUri == null) {
            return "";
        }
        // The first row's DATA column becomes the path, and a null cursor or an empty result
        // leaves the empty string. A URI whose result lacks that column makes
        // getColumnIndexOrThrow throw after finally closes the cursor.
        Cursor cursor = context.getContentResolver().query(mUri, null, null, null, null);
        String path = "";
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
            } finally {
                cursor.close();
            }
        }
        return path;
    }
}
