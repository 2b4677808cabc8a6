/*
 * Wraps a decode's output as either a bitmap or an animated image. Each factory sets exactly one
 * field and turns a null input into a null result rather than an empty wrapper.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;

import com.taobao.pexode.animate.AnimatedImage;

public class PexodeResult {
    public Bitmap bitmap;
    public AnimatedImage animatedImage;

    public static PexodeResult ofBitmap(Bitmap bitmap)
    {
        if (bitmap == null )
        {
            return null;
        }
        PexodeResult result = new PexodeResult();
        result.bitmap = bitmap;
        // Only above API 23, that is from Android 7.0 on, is the bitmap asked to prepareToDraw.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
        {
            result.bitmap.prepareToDraw();
        }
        return result;
    }

    public static PexodeResult ofAnimatedImage(AnimatedImage animatedImage)
    {
        if (animatedImage == null )
        {
            return null;
        }
        PexodeResult result = new PexodeResult();
        result.animatedImage = animatedImage;
        return result;
    }

    @Override
    public String toString() {
        return StringBuilderUtil2.createBuilder("PexodeResult(bitmap=").append(bitmap).append(", animated=").append(animatedImage).append(")").toString();
    }
}
