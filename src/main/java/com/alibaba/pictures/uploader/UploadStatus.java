package com.alibaba.pictures.uploader;

/** Where one file of an upload stands. */
public enum UploadStatus {
    WAIT,
    START,
    PAUSE,
    RESUME,
    UPLOADING,
    SUCCESS,
    FAILURE
}
