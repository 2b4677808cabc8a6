package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * Reading a picked photo: its EXIF orientation, the decoded bitmap, and the bitmap turned upright
 * for that orientation (the photo picker plugin's steps).
 */
public final class ImageUtil {

    private ImageUtil() {
    }

    /**
     * The EXIF orientation tag of the file (ExifInterface.ORIENTATION_NORMAL, 1, when it has none
     * or cannot be read).
     */
    public static int getImageDegree(Context context, String path) {
        try {
            return new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            return ExifInterface.ORIENTATION_NORMAL;
        }
    }

    /** The file decoded with the given options (null for the defaults); null when it cannot be. */
    public static Bitmap getBitmap(Context context, String path, BitmapFactory.Options options) {
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The bitmap turned by the angle of an EXIF orientation (6: 90, 3: 180, 8: 270 degrees); other
     * orientations and a null bitmap come back unchanged.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
        int angle;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                angle = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                angle = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                angle = 270;
                break;
            default:
                return bitmap;
        }
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
