/*
 * Reads the format of a network video through native code. getVideoInfo hands a non-empty url to
 * nativeParseUrl and returns its result as is; an empty or null url returns null without calling
 * native. The public fields are filled by the native side, so their names must stay unchanged.
 * errCode carries the native outcome, and toString prints every field for logging.
 */
package com.alipay.mediaflow;

import android.text.TextUtils;

import com.alipay.mediaflow.utils.SysLoadLib;

/**
 * 网络视频信息
 */
public class MFVideoInfo {

    private static native MFVideoInfo nativeParseUrl(String fileUrl);

    static {
        SysLoadLib.loadLibraries();
    }

    /**
     * Static and blocking on the caller's thread for as long as the native parse takes.
     */
    public static final MFVideoInfo getVideoInfo(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return nativeParseUrl(url);
    }

    /**
     * native中调用，不能改名
     * 错误码
     */
    public int errCode;

    /**
     * 网络视频的宽
     */
    public int width;

    /**
     * 网络视频的高
     */
    public int height;

    /**
     * 旋转角度
     */
    public int rotation;

    /**
     * 网络视频时长
     */
    public long   videoDuration;

    /**
     * 帧率
     */
    public int    frameRate;

    /**
     * 码率
     */
    public long   videoBitRate;

    /**
     * I帧间隔
     */
    public int    iFrameInterval;

    /**
     * 音频采样率
     */
    public int    sampleRate;

    /**
     * 音频声道数
     */
    public int    numberOfChannel;

    /**
     * 音频时长
     */
    public long   audioDuration;

    /**
     * 音频比特率
     */
    public int    audioBitRate;


    /**
     * Lists all twelve fields in declaration order.
     */
    @Override
    public String toString() {
        return "MFVideoInfo{" + "errCode=" + errCode + ", width=" + width + ", height=" + height + ", rotation="
                + rotation + ", videoDuration=" + videoDuration + ", frameRate=" + frameRate + ", videoBitRate="
                + videoBitRate + ", iFrameInterval=" + iFrameInterval  + ", sampleRate=" + sampleRate + ", numberOfChannel="
                + numberOfChannel  + ", audioDuration=" + audioDuration  + ", audioBitRate=" + audioBitRate + '}';
    }
}
