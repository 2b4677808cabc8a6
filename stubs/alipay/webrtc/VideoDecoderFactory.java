// Stand-in for the real-time media SDK's decoder factory (alipay.webrtc).
package alipay.webrtc;

public interface VideoDecoderFactory {
}
