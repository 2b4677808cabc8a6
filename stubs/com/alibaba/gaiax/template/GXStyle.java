// Stand-in for the dynamic-UI engine's parsed style (com.alibaba.gaiax.template): only the image mode is read.
package com.alibaba.gaiax.template;

public class GXStyle {
    private GXMode mode;

    public GXStyle(GXMode mode) {
        this.mode = mode;
    }

    /** The image mode, or null when the style gives none. */
    public GXMode M() {
        return mode;
    }
}
