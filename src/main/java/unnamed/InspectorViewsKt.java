/*
 * Static helpers that look up the compose view and root view for an inspector root; both getters
 * return null for every input.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.ViewRootForInspector;

import org.jetbrains.annotations.Nullable;

public final class InspectorViewsKt {

    /**
     * Delegates to getComposeView, so it also returns null.
     */
    public static AbstractComposeView findComposeView(ViewRootForInspector inspector) {
        return getComposeView(inspector);
    }

    /**
     * Delegates to getRootView, so it also returns null.
     */
    public static View findRootView(ViewRootForInspector inspector) {
        return getRootView(inspector);
    }

    @Nullable
    public static AbstractComposeView getComposeView(ViewRootForInspector inspector) {
        return null;
    }

    @Nullable
    public static View getRootView(ViewRootForInspector inspector) {
        return null;
    }
}
