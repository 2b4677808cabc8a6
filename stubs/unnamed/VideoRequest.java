// Stand-in for the video player SDK's play request (outside player engine, not served here): the video to play; the
// values are taken and not kept, as no engine plays them.
package unnamed;

public class VideoRequest {
    public VideoRequest(String videoId) {
    }

    public VideoRequest setSessionId(String sessionId) {
        return this;
    }

    public VideoRequest setStartPosition(int startPosition) {
        return this;
    }
}
