/*
 * Callback that draws onto a Canvas supplied by its caller, such as CanvasHolder.
 */
package unnamed;

import android.graphics.Canvas;

abstract interface CanvasDrawer
{
    abstract void draw(Canvas canvas);
}
