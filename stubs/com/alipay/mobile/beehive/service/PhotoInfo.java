package com.alipay.mobile.beehive.service;

import java.io.Serializable;

/** Stand-in for the Beehive photo service's picked media: its file, size, length and time. */
public class PhotoInfo implements Serializable {
    /**
     * Only the path can be read back; the other fields have setters but no getter.
     */
    private String photoPath;
    private long photoSize;
    private long videoDuration;
    private int videoWidth;
    private int videoHeight;
    private long modifiedTime;

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoSize(long photoSize) {
        this.photoSize = photoSize;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }
}
