/*
 * Immutable holder for a nullable Intent, exposed through a public final field.
 */
package unnamed;

import android.content.Intent;

import androidx.annotation.Nullable;

public class IntentWrapper {
    public final Intent intent;

    public IntentWrapper(@Nullable String action, @Nullable String data,
                         @Nullable String type, @Nullable Intent intent) {
        this.intent = intent;
    }
}
