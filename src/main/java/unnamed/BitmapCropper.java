package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.alibaba.pictures.moimage.MoImageViewState;
import com.taobao.phenix.bitmap.BitmapSupplier;

/**
 * Cuts a cached bitmap to an image view's rounding: a circle when the params round as a circle,
 * otherwise the four corner radii (px). The result is a new bitmap of the same size from the
 * supplier; without params the source comes back unchanged.
 */
public final class BitmapCropper {
    public static final BitmapCropper INSTANCE = new BitmapCropper();

    private BitmapCropper() {
    }

    public Bitmap crop(BitmapSupplier supplier, Bitmap source, MoImageViewState.RoundingParams params) {
        if (source == null || params == null) {
            return source;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = supplier.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(params.isPaintFilterBitmap());
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        if (params.isRoundAsCircle()) {
            canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, paint);
        } else {
            float[] r = params.getCornersRadii();
            Path path = new Path();
            path.addRoundRect(new RectF(0, 0, width, height), new float[]{r[0], r[0], r[1], r[1], r[2], r[2], r[3], r[3]}, Path.Direction.CW);
            canvas.drawPath(path, paint);
        }
        return result;
    }
}
