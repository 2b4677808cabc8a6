/*
 * Adapts a SavedStateHandle to the SavedStateRegistry provider interface, so the registry can pull
 * the handle's Bundle when state is saved. Both mode branches return the same
 * SavedStateHandle.a(handle) result, so mode does not change the output.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

public final class HandleStateProvider implements SavedStateRegistry.SavedStateProvider {
    public final int mode;
    public final SavedStateHandle handle;

    public HandleStateProvider(SavedStateHandle savedStateHandle, int i) {
        this.mode = i;
        this.handle = savedStateHandle;
    }

    @Override // androidx.savedstate.SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        switch (this.mode) {
            case 0:
                return SavedStateHandle.a(this.handle);
            default:
                return SavedStateHandle.a(this.handle);
        }
    }
}
