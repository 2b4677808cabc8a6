package com.alipay.mobile.beehive.photo.data;

import com.alipay.mobile.beehive.service.PhotoInfo;

import java.io.Serializable;

/** Stand-in for the Beehive photo library's video to edit: its file, length and size. */
public class VideoEditInfo implements Serializable {
    public String path;
    public long videoDuration;
    public int videoWidth;
    public int videoHeight;

    /** The picked media this video stands for. */
    public static PhotoInfo rollback(VideoEditInfo info) {
        PhotoInfo photo = new PhotoInfo();
        photo.setPhotoPath(info.path);
        photo.setVideoDuration(info.videoDuration);
        photo.setVideoWidth(info.videoWidth);
        photo.setVideoHeight(info.videoHeight);
        return photo;
    }
}
