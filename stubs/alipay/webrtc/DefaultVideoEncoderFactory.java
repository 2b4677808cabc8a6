// Stand-in for the real-time media SDK's hardware encoder factory (alipay.webrtc): no codecs here.
package alipay.webrtc;

public class DefaultVideoEncoderFactory implements VideoEncoderFactory {
    public DefaultVideoEncoderFactory(EglBase.Context eglContext, boolean enableIntelVp8Encoder, boolean enableH264HighProfile) {
    }
}
