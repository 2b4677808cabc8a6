package unnamed;

import android.app.PendingIntent;
import android.os.Build;

/** PendingIntent flags with FLAG_IMMUTABLE added where Android 12 and later require a choice. */
public final class PendingIntentFlags {

    private PendingIntentFlags() {
    }

    public static int adjust(int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && (flags & PendingIntent.FLAG_MUTABLE) == 0) {
            return flags | PendingIntent.FLAG_IMMUTABLE;
        }
        return flags;
    }

    public static int withFlags(int flags) {
        return adjust(flags);
    }
}
