// Stand-in for the real-time media SDK's hardware decoder factory (alipay.webrtc): no codecs here.
package alipay.webrtc;

public class DefaultVideoDecoderFactory implements VideoDecoderFactory {
    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
    }
}
