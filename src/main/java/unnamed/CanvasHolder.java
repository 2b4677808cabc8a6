/*
 * Wraps a bitmap in a Canvas and runs each drawer against it, with the canvas matrix saved before
 * and restored after the call.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import pnf.this_.object.does.not.Exist;

class CanvasHolder
{
    private Bitmap bitmap = null;
    private Bitmap.Config config;
    private Canvas canvas = null;
    
    public CanvasHolder(Bitmap.Config bitmap)
    {
        this.config = bitmap;
    }
    
    public void setBitmap(Bitmap bitmap)
    {
        Exist.touch(Exist.check() ? 1 : 0);
        this.bitmap = bitmap;
        // A new Canvas is made for each bitmap; draw needs this to have run first, or canvas is
        // null.
        this.canvas = new Canvas(this.bitmap);
    }
    
    public void draw(CanvasDrawer drawer)
    {
        Exist.touch(Exist.check() ? 1 : 0);
        // save(1) is Canvas.MATRIX_SAVE_FLAG, so transforms made by the drawer are undone by
        // restore.
        this.canvas.save(1);
        drawer.draw(this.canvas);
        this.canvas.restore();
    }
}
