/*
 * Two static hooks taking a menu provider and a menu; both bodies are empty, so the menu is left
 * unchanged.
 */
package unnamed;

import android.view.Menu;

import androidx.annotation.NonNull;
import androidx.core.view.MenuProvider;

public final class MenuProviderHelper {

    public static void onPrepareMenuCompat(@NonNull MenuProvider menuProvider,
            Menu menu) {
    }

    public static void onCreateMenuCompat(@NonNull MenuProvider menuProvider, Menu menu) {
    }
}
