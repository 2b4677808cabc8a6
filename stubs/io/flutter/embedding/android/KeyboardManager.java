// Stand-in for the cross-platform UI toolkit's keyboard manager (io.flutter.embedding.android): only the callback type is used.
package io.flutter.embedding.android;

public class KeyboardManager {
    public interface Responder {
        interface OnKeyEventHandledCallback {
            void onKeyEventHandled(boolean canHandleEvent);
        }
    }
}
