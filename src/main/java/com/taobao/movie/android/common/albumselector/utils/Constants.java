/*
 * Builds fixed lists of absolute folder paths where camera photos and screenshots are commonly
 * stored, all built once when the class loads. storageRoot ends with a separator, so each entry is
 * the root plus a relative folder.
 */
package com.taobao.movie.android.common.albumselector.utils;

import android.os.Environment;

import java.io.File;

/**
 * 相册选择器器中相册，相机相关常量
 *
 */
public class Constants {
    public static final String[] cameraDirs;
    public static final String[] screenshotDirs;
    public static String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;

    static {
        // The first camera entry is a fixed absolute path that does not depend on storageRoot.
        String[] strArr = new String[5];
        strArr[0] = "/storage/extSdCard/DCIM/Camera";
        strArr[1] = storageRoot + "DCIM/Camera";
        strArr[2] = storageRoot + "DCIM/100MEDIA";
        strArr[3] = storageRoot + "DCIM/100ANDRO";
        strArr[4] = storageRoot + "Camera";
        cameraDirs = strArr;

        String[] strArr2 = new String[3];
        strArr2[0] = storageRoot + "Screenshots";
        strArr2[1] = storageRoot + "Pictures/Screenshots";
        strArr2[2] = storageRoot + "DCIM/Screenshots";
        screenshotDirs = strArr2;
    }
}
