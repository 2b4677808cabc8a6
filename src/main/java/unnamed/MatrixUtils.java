/*
 * Builds a new Matrix holding only a scale by the given x and y factors.
 */
package unnamed;

import android.graphics.Matrix;

public final class MatrixUtils {

    public static Matrix createScaleMatrix(float scaleX, float scaleY){
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        return matrix;
    }
}
