// Stand-in for the interactive-video player SDK (com.taobao.avplayer engine pieces absent from the tree): the SDK's cache folder and file removal.
package com.taobao.avplayer.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

public class DWFileUtil {
    public static File getCacheFolder(Context context, Locale locale) {
        return context.getCacheDir();
    }

    public static void deleteFile(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }
}
