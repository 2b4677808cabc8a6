// Stand-in for the dynamic-UI engine's template context (com.alibaba.gaiax.context): passed to the views it styles; no templates run here.
package com.alibaba.gaiax.context;

public class GXTemplateContext {
    /** How many images of the template have finished loading. */
    private int imageLoadCount;

    /** The count of images loaded. */
    public int c() {
        return imageLoadCount;
    }

    /** Sets the count of images loaded. */
    public void E(int count) {
        imageLoadCount = count;
    }
}
