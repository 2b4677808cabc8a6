// Stand-in for ShortcutBadger's entry class under its shrunk name (the launcher badge library, a
// device service): no launcher here shows badges, so setting a count always throws
// ShortcutBadgeException and a notification's badge count is left as it is.
package me.leolin.shortcutbadger;

import android.app.Notification;
import android.content.Context;

public final class a_2 {
    /** The badge mode flag that the app reads before setting a count; no mode is in use (0). */
    public static int d;

    private a_2() {
    }

    public static void a(Context context, int badgeCount) throws ShortcutBadgeException {
        throw new ShortcutBadgeException("no launcher badge support");
    }

    public static void b(Notification notification, int badgeCount) {
    }
}
