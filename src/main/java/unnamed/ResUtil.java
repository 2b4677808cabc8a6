package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Colors by id and resource ids by name. */
public final class ResUtil {

    private ResUtil() {
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(AppContext2.getContext(), id);
    }

    /** The id of the named resource of this type in the app's package; 0 when there is none. */
    public static int getIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
