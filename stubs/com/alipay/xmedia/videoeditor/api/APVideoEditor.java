package com.alipay.xmedia.videoeditor.api;

import android.content.Context;

import com.alipay.android.phone.mobilecommon.multimedia.video.APVideoCutCallback;
import com.alipay.android.phone.mobilecommon.multimedia.video.APVideoThumbnailListener;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoCutRsp;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoThumbnailReq;

/**
 * Stand-in for the wallet video editor SDK (a native transcoder, not shipped here): it reads no
 * video (its length is 0), makes no thumbnail, and a cut fails at once with code -1.
 */
public class APVideoEditor {
    private final APVideoInfo videoInfo = new APVideoInfo();

    public void init(Context context, String videoPath) {
    }

    public APVideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void setVideoThumbnalListener(APVideoThumbnailListener listener) {
    }

    public void getVideoThumbnail(APVideoThumbnailReq request) {
    }

    public void startEdit(APVideoEditReq request, APVideoCutCallback callback) {
        APVideoCutRsp rsp = new APVideoCutRsp();
        rsp.errCode = -1;
        callback.onVideoCutFinished(rsp);
    }

    public void release() {
    }
}
