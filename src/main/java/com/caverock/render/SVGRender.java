/*
 * Builds an SVGWrapper from an SVG input stream. When prescan is set, the stream is first run
 * through Prescanner and replaced by an in-memory byte stream. The stream is then read twice, once
 * for the scale and once for the SVG itself, with the scale handed to the wrapper. Any failure
 * prints its stack trace and returns null, and the stream that was read is closed in finally.
 */
package com.caverock.render;

import androidx.annotation.Nullable;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGWrapper;
import com.caverock.ext.SVGTransform;
import com.caverock.prescanner.Prescanner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class SVGRender {

    @Nullable
    public SVGWrapper createWrapper(InputStream stream, boolean prescan) {
        if (stream == null) {
            return null;
        }
        InputStream wrapStream = stream;
        if (prescan) {
            try {
                String inputString = Prescanner.prescan(stream);
                wrapStream = new ByteArrayInputStream(inputString.getBytes());
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // A ByteArrayInputStream rewinds to its start here; a plain InputStream without mark
            // support may throw, which leads to a null result.
            wrapStream.reset();
            float scale = SVGTransform.readScale(wrapStream);

            // Rewinds again because readScale may have consumed bytes needed by the SVG parser.
            wrapStream.reset();
            SVG svg = SVG.getFromInputStream(wrapStream);
            SVGWrapper wrapper = new SVGWrapper(svg);
            wrapper.j(scale);
            return wrapper;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                wrapStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
