/*
 * Defers applying a drawable's fit to a MoImageView. When run, it passes the stored drawable, view
 * and size to FitHeightListener.applyFitHeight if mode is 0, and to FitWidthListener.applyFitWidth
 * otherwise.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.alibaba.pictures.moimage.MoImageView;

public final class ImageSetRunnable implements Runnable {
    public final int mode;
    public final Drawable drawable;
    public final MoImageView imageView;
    /**
     * A boxed Integer, passed through as is, null included.
     */
    public final Integer size;

    public ImageSetRunnable(Drawable drawable, MoImageView moImageView, Integer num, int i) {
        this.mode = i;
        this.drawable = drawable;
        this.imageView = moImageView;
        this.size = num;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        Integer num = this.size;
        MoImageView moImageView = this.imageView;
        Drawable drawable = this.drawable;
        switch (i) {
            case 0:
                FitHeightListener.applyFitHeight(drawable, moImageView, num);
                return;
            // Any mode other than 0, negative values included, takes the fit-width path.
            default:
                FitWidthListener.applyFitWidth(drawable, moImageView, num);
                return;
        }
    }
}
