// Stand-in for the pull-to-refresh widget library 1.x (com.scwang.smartrefresh.layout): the same paint drawable under its short name, its Paint reachable as field a; a(int) sets the colour.
package com.scwang.smartrefresh.layout.internal;

import android.graphics.Paint;

public abstract class a_2 extends PaintDrawable {

    protected final Paint a = mPaint;
}
