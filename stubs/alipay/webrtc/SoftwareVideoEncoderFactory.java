// Stand-in for the real-time media SDK's software encoder factory (alipay.webrtc): no codecs here.
package alipay.webrtc;

public class SoftwareVideoEncoderFactory implements VideoEncoderFactory {
}
