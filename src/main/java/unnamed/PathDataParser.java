package unnamed;

import android.graphics.Path;

import androidx.core.graphics.PathParser;

/**
 * Turns the pathData string of a vector drawable (SVG path syntax) into a Path. A malformed
 * string throws.
 */
public final class PathDataParser {

    private PathDataParser() {
    }

    public static Path parse(String pathData) {
        return PathParser.createPathFromPathData(pathData);
    }
}
