package com.youku.middlewareservice.provider.youku.designatemode;

import android.content.Context;

/**
 * Whether the app runs in its designated browse-only mode, where nothing of the user's (such as the play history) is
 * kept or fetched. This app has no such mode.
 */
public class DesignateModeProviderProxy {
    public static boolean isBrowseMode(Context context) {
        return false;
    }
}
