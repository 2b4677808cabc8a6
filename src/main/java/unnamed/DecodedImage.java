/*
 * Holds one decode result, which is either a static Bitmap or an AnimatedImage, plus a Rect and a
 * reference to the encoded source. The type is fixed at construction by whether a bitmap was
 * passed, and hasImage checks the matching field against it. release frees the encoded reference
 * and disposes the animated image; the bitmap is not touched by release.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.taobao.pexode.animate.AnimatedImage;
import com.taobao.rxm.common.Releasable;

public class DecodedImage implements Releasable {
    private final AnimatedImage animatedImage;
    private final Bitmap bitmap;
    private final Rect bitmapRect;
    private EncodedImageRef encodedImageRef;
    /**
     * Set to 1 when a bitmap was given and 2 otherwise. If both are passed, the type stays 1, so
     * hasImage looks only at the bitmap.
     */
    private final int type;

    public DecodedImage(EncodedImageRef encodedImageRef, Bitmap bitmap, AnimatedImage animatedImage, Rect rect) {
        this.type = bitmap != null ? 1 : 2;
        this.encodedImageRef = encodedImageRef;
        this.bitmap = bitmap;
        this.animatedImage = animatedImage;
        this.bitmapRect = rect;
    }

    public AnimatedImage getAnimatedImage() {
        return this.animatedImage;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public Rect getRect() {
        return this.bitmapRect;
    }

    public EncodedImageRef getEncodedImageRef() {
        return this.encodedImageRef;
    }

    public boolean hasImage() {
        // Example: built with a null bitmap and a null animated image, the type is 2 and this
        // returns false.
        return (this.type == 1 && this.bitmap != null) || (this.type == 2 && this.animatedImage != null);
    }

    public boolean isBitmapType() {
        return this.type == 1;
    }

    public boolean isEncodedAvailable() {
        EncodedImage encodedImage = this.encodedImageRef;
        // With no encoded reference this returns true; otherwise the reference's own available
        // flag decides.
        return encodedImage == null || encodedImage.available;
    }

    @Override
    public String toString() {
        return "DecodedImage(type=" + this.type + ", bitmap=" + this.bitmap + ", animated=" + this.animatedImage + ")";
    }

    @Override // com.taobao.rxm.common.Releasable
    public void release() {
        // Each resource is null-checked on its own, so an image holding only one of them releases
        // just that one.
        EncodedImage encodedImage = this.encodedImageRef;
        if (encodedImage != null) {
            encodedImage.release();
        }
        AnimatedImage animatedImage = this.animatedImage;
        if (animatedImage != null) {
            animatedImage.dispose();
        }
    }
}
