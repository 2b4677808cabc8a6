package com.alibaba.pictures.moimage;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

/** Rewrites of local file uris before they are handed to the image pipeline. */
public class ImageLoaderUtils {

    /**
     * Whether a file path must go through the scoped-storage scheme ("file_q://"). The pipeline of
     * this build opens file paths directly on every Android version, so none does.
     */
    public static boolean needsFileQScheme(@Nullable Context context, @Nullable String path) {
        return false;
    }

    /** A file uri is loaded as "file://" plus its path; any other uri keeps the url (null). */
    @Nullable
    public static String handleFileUriOnLoading(@Nullable Uri uri, @Nullable String url) {
        if (uri == null || !"file".equals(uri.getScheme()) || uri.getPath() == null) {
            return null;
        }
        return "file://" + uri.getPath();
    }
}
