package com.alipay.mobile.beehive.video.hwdec;

/** Stand-in for the Beehive video library's MediaCodec wrapper: it decodes nothing, so it reports nothing. */
public class MediacodecWrap {
    public interface IDecoderStatusListener {
        void onInitFailed(int errorCode, String errorMsg);

        void onRuntimeFailed(int errorCode, String errorMsg);
    }

    public void setDecoderStatusListener(IDecoderStatusListener listener) {
    }
}
