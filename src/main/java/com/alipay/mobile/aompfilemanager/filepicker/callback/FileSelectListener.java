package com.alipay.mobile.aompfilemanager.filepicker.callback;

import com.alipay.mobile.aompfilemanager.filepicker.FileModel;

/** Hears the file list: a folder opened, the selected file changed. */
public interface FileSelectListener {
    void onDirectoryClick(FileModel fileModel);

    void onSelectionChanged(FileModel fileModel);
}
