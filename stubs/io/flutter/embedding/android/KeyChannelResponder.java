// Stand-in for the cross-platform UI toolkit's key-channel responder (io.flutter.embedding.android).
package io.flutter.embedding.android;

public class KeyChannelResponder {
    /** Passes the framework's answer on to the waiting callback. */
    public static void a(KeyboardManager.Responder.OnKeyEventHandledCallback callback, boolean handled) {
        if (callback != null) {
            callback.onKeyEventHandled(handled);
        }
    }
}
