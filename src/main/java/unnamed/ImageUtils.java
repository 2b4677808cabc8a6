/*
 * Loads bitmaps from a file path or a content Uri string, and resolves content Uris back to file
 * paths. decodeBitmap reads the file directly below Android Q, or when the path's directory
 * contains the app's package name. Otherwise it finds or creates a media store Uri for the path
 * and decodes through a read-only file descriptor. Each method and sub-step can be taken over by
 * the $surgeonFlag hook when it supports that step's key. Failures give null, or an empty string
 * from getImagePath.
 */
package unnamed;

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

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;

public class ImageUtils {
    private static transient ISurgeon $surgeonFlag;

    public static Bitmap loadBitmap(Context context, String path) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Bitmap) surgeon.surgeon$dispatch("2", new Object[]{context, path});
        }
        // Null options make BitmapFactory decode at full size with default settings.
        return decodeBitmap(context, path, null);
    }

    public static Bitmap decodeBitmap(@NonNull Context context, String path, BitmapFactory.Options opts) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Bitmap) surgeon.surgeon$dispatch("5", new Object[]{context, path, opts});
        }
        Bitmap result = null;
        // A null or empty path returns null before any file or resolver access.
        if (TextUtils.isEmpty(path)) {
            return result;
        }

        boolean isLowerThanAndroidQ;
        ISurgeon directReadSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(directReadSurgeon, "4")) {
            // The hook's boolean answer is negated to become the direct-read flag.
            isLowerThanAndroidQ = !((Boolean) directReadSurgeon.surgeon$dispatch("4", new Object[]{context, path}))
                    .booleanValue();
        } else {
            // Before Android Q, or inside the app's own directory, the file path can be read directly
            isLowerThanAndroidQ = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                    || path.substring(0, path.lastIndexOf("/")).contains(context.getPackageName());
        }
        if (isLowerThanAndroidQ) {
            result = BitmapFactory.decodeFile(path, opts);
        } else {
            // A path that already parses with the content scheme is opened as is.
            Uri uri = Uri.parse(path);
            // A plain file path is resolved to a media store Uri first
            if (!"content".equals(uri.getScheme())) {
                ISurgeon uriSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(uriSurgeon, "3")) {
                    uri = (Uri) uriSurgeon.surgeon$dispatch("3", new Object[]{context, path});
                } else {
                    // The images table is searched for a row whose DATA column equals the exact
                    // path, and only its _ID is fetched.
                    Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            new String[]{MediaStore.Images.Media._ID},
                            MediaStore.Images.Media.DATA + "=? ",
                            new String[]{path}, null);

                    if (cursor != null && cursor.moveToFirst()) {
                        int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                        cursor.close();
                        // The row id becomes the last path segment of the external images Uri; for
                        // example, id 42 is appended as "42".
                        uri = Uri.withAppendedPath(Uri.parse("content://media/external/images/media"), "" + id);
                    } else {
                        if (cursor != null) {
                            cursor.close();
                        }
                        try {
                            // With no matching media row, an existing file is registered by
                            // inserting its path as DATA, and the Uri of the new row is used. A
                            // missing file, or any exception, gives a null Uri.
                            if (new File(path).exists()) {
                                ContentValues values = new ContentValues();
                                values.put(MediaStore.Images.Media.DATA, path);
                                uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                            } else {
                                uri = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            uri = null;
                        }
                    }
                }
            }
            // A null Uri means neither the lookup nor the insert produced one, so decoding is
            // skipped and null is returned.
            if (uri == null) {
                return result;
            }
            try {
                // The descriptor is opened read-only. An IOException, including a file-not-found
                // on open, makes the result null.
                ParcelFileDescriptor parcelFD = context.getContentResolver().openFileDescriptor(uri, "r");
                FileDescriptor fd = parcelFD.getFileDescriptor();
                result = BitmapFactory.decodeFileDescriptor(fd, null, opts);
                parcelFD.close();
            } catch (IOException e) {
                e.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    public static String getImagePath(Context context, String uriStr) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{context, uriStr});
        }
        String file_path = "";
        if (TextUtils.isEmpty(uriStr)) {
            return file_path;
        }
        Uri uri = Uri.parse(uriStr);
        if (uri == null) {
            return file_path;
        }
        // All columns of the Uri's rows are queried. The DATA column must exist or
        // getColumnIndexOrThrow throws, and an empty cursor leaves the empty string.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    file_path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
            } finally {
                // The finally block closes the cursor even when the column lookup throws.
                cursor.close();
            }
        }
        return file_path;
    }

}
