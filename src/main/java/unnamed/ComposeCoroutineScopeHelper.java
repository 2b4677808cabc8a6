/*
 * Wraps a coroutine scope in a new CompositionScopedCoroutineScopeCanceller, stores it as the
 * composer's remembered value, and returns that same instance.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;

import kotlinx.coroutines.CoroutineScope;

public final class ComposeCoroutineScopeHelper {
    public static CompositionScopedCoroutineScopeCanceller rememberScopeCanceller(CoroutineScope scope, Composer composer) {
        CompositionScopedCoroutineScopeCanceller instance = new CompositionScopedCoroutineScopeCanceller(scope);
        composer.updateRememberedValue(instance);
        return instance;
    }
}
