package android.taobao.windvane.file;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/** Content URIs of the container's files, through the app's file provider. */
public class WVFileUtils {
    private static String authority;

    /** Sets the file provider's authority. */
    public static void b(String fileAuthority) {
        authority = fileAuthority;
    }

    /** The content URI of a file; null without a file or an authority. */
    public static Uri a(Context context, File file) {
        if (context == null || file == null || authority == null) {
            return null;
        }
        return FileProvider.getUriForFile(context, authority, file);
    }
}
