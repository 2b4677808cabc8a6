// Stand-in for the SVG pre-scanner of the shipped, modified androidsvg (no registry serves it): it
// reads the whole stream as UTF-8 text and hands it back unchanged; the served androidsvg reads the
// document's own <style> rules itself.
package com.caverock.prescanner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class Prescanner {
    private Prescanner() {
    }

    public static String prescan(InputStream stream) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = stream.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
