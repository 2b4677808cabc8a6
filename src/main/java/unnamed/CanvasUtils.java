/*
 * Canvas and path helpers: version-aware layer saving, quiet closing, a cached screen density,
 * trimming a path to part of its length, two matrix checks and bitmap rescaling. Scratch
 * PathMeasure, Path and float[4] objects live in ThreadLocals, so each thread reuses its own
 * instances instead of allocating on every call. applyTrimPath uses the path caches and the two
 * matrix methods share the float array, so a result is copied out before the next call on the same
 * thread.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Build;

import java.io.Closeable;

public final class CanvasUtils {
    public static final int NO_VALUE = 0;
    private static final float HALF_SQRT2 = ((float) (Math.sqrt(2.0d) / 2.0d));
    private static final ThreadLocal<PathMeasure> pathMeasureCache = new ThreadLocal<PathMeasure>() {
        @Override
        protected PathMeasure initialValue() {
            return new PathMeasure();
        }
    };
    private static final ThreadLocal<Path> pathCache = new ThreadLocal<Path>() {
        @Override
        protected Path initialValue() {
            return new Path();
        }
    };
    private static final ThreadLocal<Path> tempPathCache = new ThreadLocal<Path>() {
        @Override
        protected Path initialValue() {
            return new Path();
        }
    };
    private static final ThreadLocal<float[]> floatArrayCache = new ThreadLocal<float[]>() {
        @Override
        protected float[] initialValue() {
            return new float[4];
        }
    };
    /**
     * -1 marks "not read yet"; getDensity fills it on first call and reuses it afterwards.
     */
    private static float density = -1.0f;

    public static void saveLayer(Canvas canvas, RectF rectF, Paint paint, int i) {
        // The int flags argument is used only below API 23; newer levels call the overload without
        // it.
        if (Build.VERSION.SDK_INT < 23) {
            canvas.saveLayer(rectF, paint, i);
        } else {
            canvas.saveLayer(rectF, paint);
        }
        LottieFetcherProvider.decrementDepth("Utils#saveLayer");
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception unused) {
            }
        }
    }

    public static float getDensity() {
        if (density == -1.0f) {
            // Reads the system display metrics, not an activity's, so the value is the device
            // default density.
            density = Resources.getSystem().getDisplayMetrics().density;
        }
        return density;
    }

    /**
     * f and f2 times the path length give the two ends, and f3 times the length is a shift added
     * to both; path is replaced in place by the kept part.
     */
    public static void applyTrimPath(Path path, float f, float f2, float f3) {
        PathMeasure pathMeasure = pathMeasureCache.get();
        Path path2 = pathCache.get();
        Path path3 = tempPathCache.get();
        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();
        // Leaves path untouched when f is 1 and f2 is 0, when the path is shorter than 1, or when
        // f2 - f is within 0.01 of 1. Each exit, including these, calls decrementDepth once.
        if (f == 1.0f && f2 == 0.0f) {
            LottieFetcherProvider.decrementDepth("applyTrimPathIfNeeded");
        } else if (length < 1.0f || ((double) Math.abs((f2 - f) - 1.0f)) < 0.01d) {
            LottieFetcherProvider.decrementDepth("applyTrimPathIfNeeded");
        } else {
            float f4 = f * length;
            float f5 = length * f2;
            float min = Math.min(f4, f5);
            float max = Math.max(f4, f5);
            float f6 = length * f3;
            float f7 = min + f6;
            float f8 = max + f6;
            // Both ends are passed through MiscUtils3.floorMod only when both reach the length; a
            // single end past the length is handled by the extra segment below.
            if (f7 >= length && f8 >= length) {
                f7 = MiscUtils3.floorMod(f7, length);
                f8 = MiscUtils3.floorMod(f8, length);
            }
            if (f7 < 0.0f) {
                f7 = MiscUtils3.floorMod(f7, length);
            }
            if (f8 < 0.0f) {
                f8 = MiscUtils3.floorMod(f8, length);
            }
            if (f7 == f8) {
                path.reset();
                LottieFetcherProvider.decrementDepth("applyTrimPathIfNeeded");
                return;
            }
            // A start at or after the end is shifted back by one length so the range wraps across
            // the path's start. Example: length 100, f7 80 and f8 30 give f7 -20; getSegment pins
            // the first piece to 0..30, and the f7 < 0 branch adds 80..100.
            if (f7 >= f8) {
                f7 -= length;
            }
            path2.reset();
            pathMeasure.getSegment(f7, f8, path2, true);
            // Example: length 100, f 0.2, f2 0.9 and f3 0.3 give f7 50 and f8 120; the first
            // getSegment is pinned to 50..100, and this branch adds 0..20.
            if (f8 > length) {
                path3.reset();
                pathMeasure.getSegment(0.0f, f8 % length, path3, true);
                path2.addPath(path3);
            } else if (f7 < 0.0f) {
                path3.reset();
                pathMeasure.getSegment(f7 + length, length, path3, true);
                path2.addPath(path3);
            }
            // Copies into the caller's path, so the cached path2 stays free for the next call on
            // this thread.
            path.set(path2);
            LottieFetcherProvider.decrementDepth("applyTrimPathIfNeeded");
        }
    }

    public static boolean isMatrixDegenerate(Matrix matrix) {
        float[] fArr = floatArrayCache.get();
        fArr[0] = 0.0f;
        fArr[1] = 0.0f;
        fArr[2] = 37394.73f;
        fArr[3] = 39575.234f;
        // Maps the origin and a fixed distant point; if the mapped points share an x or a y, the
        // matrix is reported as degenerate.
        matrix.mapPoints(fArr);
        if (fArr[0] == fArr[2] || fArr[1] == fArr[3]) {
            return true;
        }
        return false;
    }

    public static float getMatrixScale(Matrix matrix) {
        float[] fArr = floatArrayCache.get();
        fArr[0] = 0.0f;
        fArr[1] = 0.0f;
        // The point (√2/2, √2/2) has length 1, so the mapped distance is the scale along the
        // diagonal; a uniform scale of 3 returns 3.
        float f = HALF_SQRT2;
        fArr[3] = f;
        fArr[2] = f;
        matrix.mapPoints(fArr);
        return (float) Math.hypot((double) (fArr[2] - fArr[0]), (double) (fArr[3] - fArr[1]));
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int i, int i2) {
        // Returns the input unchanged when the size already matches; otherwise the input is
        // recycled, so callers use only the returned bitmap.
        if (bitmap.getWidth() == i && bitmap.getHeight() == i2) {
            return bitmap;
        }
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, i, i2, true);
        bitmap.recycle();
        return createScaledBitmap;
    }
}
