// Stand-in for the native seat-map SVG decryption library: nothing is loaded or decrypted here; its
// load state stays 0 (not loaded).
package com.altarel.svg.decrypt;

public final class SvgDecrypt {
    public static int loadState = 0;

    private SvgDecrypt() {
    }
}
