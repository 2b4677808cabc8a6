// Stand-in for the real-time media SDK's encoder factory (alipay.webrtc).
package alipay.webrtc;

public interface VideoEncoderFactory {
}
