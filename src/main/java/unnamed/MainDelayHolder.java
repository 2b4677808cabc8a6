/*
 * Chooses the Delay returned by getDelay once, when the class loads. The choice is DefaultExecutor
 * unless the property enables main delay and the background dispatcher is non-immediate and
 * implements Delay, and it stays fixed for the process.
 */
package unnamed;

import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.Delay;

import org.jetbrains.annotations.NotNull;

public final class MainDelayHolder {

    @NotNull
    private static final Delay delay;

    private static final boolean mainDelayEnabled = SystemPropertiesKt.getBooleanProperty("kotlinx.coroutines.main.delay", false);

    static {
        Delay delay2 = DefaultExecutor.INSTANCE;
        if (mainDelayEnabled) {
            // touches DispatchersLoader before the main dispatcher is read
            int initToken = DispatchersLoader.initToken;
            kotlinx.coroutines.z mainDispatcher = BackgroundDispatcher.dispatcher;
            // An immediate dispatcher is skipped even if it implements Delay, which leaves
            // DefaultExecutor in place.
            if (!DispatcherUtils.isImmediateDispatcher(mainDispatcher) && mainDispatcher instanceof Delay) {
                delay2 = (Delay) mainDispatcher;
            }
        }
        delay = delay2;
    }

    @NotNull
    public static final Delay getDelay() {
        return delay;
    }
}
