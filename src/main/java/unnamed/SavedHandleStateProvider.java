/*
 * Saved-state provider that builds its bundle by asking the stored SavedStateHandle for its own
 * provider and calling saveState on it at each save.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

public final class SavedHandleStateProvider implements SavedStateRegistry.SavedStateProvider {
    public final int kind;
    public final SavedStateHandle handle;

    public SavedHandleStateProvider(SavedStateHandle savedStateHandle, int i) {
        this.kind = i;
        this.handle = savedStateHandle;
    }

    /**
     * Kind is ignored: every value saves through the stored handle's savedStateProvider().
     */
    @Override
    public final Bundle saveState() {
        switch (this.kind) {
            default:
                // The bundle is built when saveState runs, not when this object is constructed, so
                // it holds the handle's contents as of that call.
                return this.handle.savedStateProvider().saveState();
        }
    }
}
