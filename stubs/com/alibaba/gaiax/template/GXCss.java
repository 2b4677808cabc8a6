// Stand-in for the dynamic-UI engine's css of a node (com.alibaba.gaiax.template): holds the parsed style.
package com.alibaba.gaiax.template;

public class GXCss {
    private final GXStyle style;

    public GXCss(GXStyle style) {
        this.style = style;
    }

    /** The style part. */
    public GXStyle b() {
        return style;
    }
}
