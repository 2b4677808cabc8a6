// Stand-in for the cross-platform UI toolkit's key-event channel (io.flutter.embedding.engine.systemchannels).
package io.flutter.embedding.engine.systemchannels;

public class KeyEventChannel {
    public interface EventResponseHandler {
        void onFrameworkResponse(boolean isEventHandled);
    }
}
