package com.alipay.playerservice.error;

import com.alipay.playerservice.data.SdkVideoInfo;
import com.youku.upsplayer.data.ConnectStat;

/** Stand-in for the wallet video SDK's failed video lookup (see stubs/com/alipay/uplayer/MediaPlayerProxy). */
public class VideoRequestError {
    private SdkVideoInfo videoInfo;
    private int errorCode;
    private String errorMsg;

    public VideoRequestError() { }

    public VideoRequestError(SdkVideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public SdkVideoInfo getVideoInfo() { return videoInfo; }
    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public String getErrorMsg() { return errorMsg; }
    public void setErrorMessage(String message) { this.errorMsg = message; }
    public void setResponseCode(int code) { }
    public void setNote(String note) { }
    public void setConnectStat(ConnectStat stat) { }
}
