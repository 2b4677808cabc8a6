/*
 * Holds a single non-null InteractOptions reference, fixed at construction.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * 交互参数
 */
public class InteractParams {
    @NonNull
    public final InteractOptions options;

    public InteractParams(@NonNull InteractOptions options) {
        this.options = options;
    }
}
