package unnamed;

import android.graphics.Matrix;

/** Makes a new matrix that scales by the given factors. */
public final class MatrixFactory {

    private MatrixFactory() {
    }

    public static Matrix createScaled(float sx, float sy) {
        Matrix matrix = new Matrix();
        matrix.setScale(sx, sy);
        return matrix;
    }

    public static Matrix scaled(float sx, float sy) {
        return createScaled(sx, sy);
    }
}
