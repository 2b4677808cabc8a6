/*
 * Plain mutable holder of upload settings; each field starts at zero or false until its setter is
 * called.
 */
package com.alibaba.pictures.uploader;

/** Settings of an uploader (FileUploader.withConfig): timeout in seconds, size limit of a picture in bytes. */
public class UploadConfig {

    private int timeout;
    private boolean weakNetwork;
    /**
     * FileUploader reads only this value: zero or below means no size check, while any other value
     * makes a file longer than this many bytes fail the upload with FILE_ERROR.
     */
    private int imgMaxSizeLimit;
    private boolean compressEnabled;

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public boolean isWeakNetwork() {
        return weakNetwork;
    }

    public void setWeakNetwork(boolean weakNetwork) {
        this.weakNetwork = weakNetwork;
    }

    public int getImgMaxSizeLimit() {
        return imgMaxSizeLimit;
    }

    public void setImgMaxSizeLimit(int imgMaxSizeLimit) {
        this.imgMaxSizeLimit = imgMaxSizeLimit;
    }

    public boolean isCompressEnabled() {
        return compressEnabled;
    }

    public void setCompressEnabled(boolean compressEnabled) {
        this.compressEnabled = compressEnabled;
    }
}
