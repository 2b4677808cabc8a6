// Stand-in for the pull-to-refresh widget library 1.x (com.scwang.smartrefresh.layout): the style tag a header or footer gives itself; the stand-in layout always moves header and footer with the pull, so the tag is only kept.
package com.scwang.smartrefresh.layout.constant;

public class SpinnerStyle {
    public static final SpinnerStyle Translate = new SpinnerStyle();
}
