// Stand-in for the real-time media SDK's media track (alipay.webrtc): only its media kinds are used.
package alipay.webrtc;

public class MediaStreamTrack {
    public enum MediaType {
        MEDIA_TYPE_AUDIO,
        MEDIA_TYPE_VIDEO
    }
}
