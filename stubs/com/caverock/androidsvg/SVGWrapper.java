// Stand-in for the seat map's wrapper around an androidsvg document (part of the shipped, modified
// androidsvg; the served androidsvg has no such class): it holds the parsed SVG and the scale read
// from its outer transform.
package com.caverock.androidsvg;

public class SVGWrapper {
    private final SVG svg;
    private float scale = 1f;

    public SVGWrapper(SVG svg) {
        this.svg = svg;
    }

    /** Sets the scale read from the outer svg element's transform. */
    public void j(float scale) {
        this.scale = scale;
    }
}
