/*
 * Adapts an androidx context-available callback to one of two activity hooks: the constructor
 * records which activity type is held, and the callback casts the stored activity back to that
 * type.
 */
package unnamed;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;

public final class ContextAvailableListener implements OnContextAvailableListener {
    public final int index;

    public final Object activity;

    public ContextAvailableListener(ComponentActivity componentActivity) {
        this.index = 0;
        this.activity = componentActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Index 0 is set only by the ComponentActivity constructor and 1 only by the
        // FragmentActivity one, so each cast matches the stored object.
        switch (this.index) {
            case 0:
                ComponentActivity.a((ComponentActivity) this.activity, context);
                return;
            default:
                FragmentActivity.e((FragmentActivity) this.activity, context);
                return;
        }
    }

    public ContextAvailableListener(FragmentActivity fragmentActivity) {
        this.index = 1;
        this.activity = fragmentActivity;
    }
}
