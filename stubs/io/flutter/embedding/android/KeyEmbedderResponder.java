// Stand-in for the cross-platform UI toolkit's key responder (io.flutter.embedding.android): remembers which keys are down; no framework is told.
package io.flutter.embedding.android;

import android.view.KeyEvent;

import java.util.HashMap;
import java.util.Map;

public class KeyEmbedderResponder {
    private final Map<Long, Long> pressingRecords = new HashMap<>();

    /** Synthesises the release of a key that is no longer held. */
    public static void a(KeyEmbedderResponder responder, KeyboardMap.KeyPair keyPair, KeyEvent event) {
        if (responder != null && keyPair != null) {
            responder.pressingRecords.remove(keyPair.physicalKey);
        }
    }

    /** Synthesises the press of a key that is held. */
    public static void c(KeyEmbedderResponder responder, KeyboardMap.KeyPair keyPair, long timestamp, KeyEvent event) {
        if (responder != null && keyPair != null) {
            responder.pressingRecords.put(keyPair.physicalKey, keyPair.logicalKey);
        }
    }
}
