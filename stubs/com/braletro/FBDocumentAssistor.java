// Stand-in for the cashier's dynamic-UI engine (birdnest, com.braletro; no registry serves it; an
// engine is not rebuilt): the accessibility helper of a document; it sends nothing.
package com.braletro;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

public final class FBDocumentAssistor {
    private FBDocumentAssistor() {
    }

    public static void a(FBDocument document, AccessibilityManager manager, AccessibilityEvent event) {
    }
}
