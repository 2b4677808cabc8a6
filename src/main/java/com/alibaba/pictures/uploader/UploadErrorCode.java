package com.alibaba.pictures.uploader;

/** Why an upload failed. */
public enum UploadErrorCode {
    /** A file to upload is missing or cannot be read. */
    FILE_ERROR,
    /** The upload server could not be reached or refused the file. */
    UPLOAD_ERROR
}
