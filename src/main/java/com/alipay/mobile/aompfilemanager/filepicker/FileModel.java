package com.alipay.mobile.aompfilemanager.filepicker;

import com.alipay.mobile.aompfilemanager.R;

/** A file or folder of the picker's list. */
public class FileModel {
    public final String path;
    public final String name;
    public final boolean isDirectory;

    public FileModel(String path, String name, boolean isDirectory) {
        this.path = path;
        this.name = name;
        this.isDirectory = isDirectory;
    }

    /** The icon kind of a file name; the picker has one icon for every kind. */
    public static int getIconType(String fileName) {
        return 0;
    }

    public static int getIconResource(int iconType) {
        return R.drawable.common_icon;
    }
}
