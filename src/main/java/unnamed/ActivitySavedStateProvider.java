/*
 * Adapts one of three owner objects to a SavedStateRegistry provider. Each constructor stores its
 * owner and sets a fixed kind tag: 0 for ComponentActivity, 1 for FragmentActivity and 2 for
 * FragmentManager. When the registry asks for state, saveState uses that tag to pick the static
 * save method on the owner's class and returns the Bundle it builds.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.savedstate.SavedStateRegistry;

public final class ActivitySavedStateProvider implements SavedStateRegistry.SavedStateProvider {
    public final int kind;
    public final Object owner;

    public ActivitySavedStateProvider(ComponentActivity componentActivity) {
        this.kind = 0;
        this.owner = componentActivity;
    }

    public ActivitySavedStateProvider(FragmentActivity fragmentActivity) {
        this.kind = 1;
        this.owner = fragmentActivity;
    }

    public ActivitySavedStateProvider(FragmentManager fragmentManager) {
        this.kind = 2;
        this.owner = fragmentManager;
    }

    @Override // androidx.savedstate.SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        // The tag chosen by the constructor decides which cast runs. Because kind is final and set
        // only next to a matching owner, each cast lines up with its owner. Any value other than 0
        // or 1 lands in the FragmentManager branch.
        switch (this.kind) {
            case 0:
                return ComponentActivity.b((ComponentActivity) this.owner);
            case 1:
                return FragmentActivity.f((FragmentActivity) this.owner);
            default:
                return FragmentManager.e((FragmentManager) this.owner);
        }
    }
}
