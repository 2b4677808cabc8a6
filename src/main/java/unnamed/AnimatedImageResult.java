/*
 * Wraps a decoded animated image as a cached image result. The size it reports comes from the
 * wrapped image, not from the size passed to the constructor, and the drawable it produces is an
 * animated drawable built around that same image.
 */
package unnamed;

import android.content.res.Resources;

import com.taobao.pexode.animate.AnimatedImage;
import com.taobao.phenix.animate.AnimatedImageDrawable;

public class AnimatedImageResult extends BaseCachedImage {
    final AnimatedImage animatedImage;

    public AnimatedImageResult(final AnimatedImage animatedImage, final String url,
                               final String source, final int version, final int sizeInBytes) {
        super(url, source, version, sizeInBytes);
        this.animatedImage = animatedImage;
    }

    @Override
    public int getSizeInBytes() {
        // A null image reports zero bytes instead of failing.
        if (animatedImage == null) {
            return 0;
        }
        return animatedImage.getSizeInBytes();
    }

    @Override
    protected PhenixBitmapDrawable createDrawable(final String url, final String source, final int version, final int sizeInBytes, final boolean addToMemCache, final Resources res) {
        // addToMemCache and res are ignored; the animated drawable gets only the identifying data
        // and the wrapped image.
        return new AnimatedImageDrawable(url, source, version, sizeInBytes, animatedImage);
    }
}
