/*
 * Parses a braced, comma-separated bounds string into a BoundsRect; null or empty input gives
 * null.
 */
package unnamed

fun parseBounds(bounds: String?) = if (bounds != null && bounds.isNotEmpty()) {
    // Values 1, 3, 0 and 2 go to the constructor in that order; fewer than four values throws.
    bounds.replace("{", "").replace("}", "").split(",").let { values ->
        BoundsRect(
            TargetSize.parseSize(values[1]), TargetSize.parseSize(values[3]),
            TargetSize.parseSize(values[0]), TargetSize.parseSize(values[2])
        )
    }
} else null
