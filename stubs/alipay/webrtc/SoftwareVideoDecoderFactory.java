// Stand-in for the real-time media SDK's software decoder factory (alipay.webrtc): no codecs here.
package alipay.webrtc;

public class SoftwareVideoDecoderFactory implements VideoDecoderFactory {
}
