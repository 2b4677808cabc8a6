/*
 * Sets a content description or tooltip text on a support menu item and returns the MenuItem that
 * the setter returns, so the calls can be chained.
 */
package unnamed;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.internal.view.SupportMenuItem;

public final class MenuItemTooltips {
    @NonNull
    public static MenuItem withContentDescription(@Nullable SupportMenuItem supportMenuItem, CharSequence charSequence) {
        return supportMenuItem.setContentDescription(charSequence);
    }

    @NonNull
    public static MenuItem withTooltip(@Nullable SupportMenuItem supportMenuItem, CharSequence charSequence) {
        return supportMenuItem.setTooltipText(charSequence);
    }
}
