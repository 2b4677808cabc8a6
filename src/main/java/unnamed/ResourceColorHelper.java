package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** A color by id, from the given context's resources. */
public final class ResourceColorHelper {

    private ResourceColorHelper() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
