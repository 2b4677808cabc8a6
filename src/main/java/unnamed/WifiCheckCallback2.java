/*
 * Evaluates the stored Callable on each call and throws a RuntimeException when it returns false;
 * a null Callable lets the call pass.
 */
package unnamed;

import android.webkit.ValueCallback;

import java.util.concurrent.Callable;

final class WifiCheckCallback2
implements ValueCallback {
    final Callable condition;

    WifiCheckCallback2(Callable callable) {
        this.condition = callable;
    }

    public final void onReceiveValue(Object value) {
        try {
            if (this.condition != null && ((Boolean) this.condition.call()).booleanValue() == false) {
                throw new RuntimeException("Update should be in wifi network.");
            }
            return;
        }
        catch (Exception e) {
            // Rewraps every failure, including the one thrown above, keeping only its message.
            throw new RuntimeException(e.getMessage());
        }
    }
}
