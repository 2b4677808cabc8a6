/*
 * Holds the default and IO coroutine dispatchers from kotlinx Dispatchers in static fields,
 * resolved once when the class loads, and hands them out through static getters.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DispatcherHolder {
    public static final int DEFAULT_FLAG = 0;

    @NotNull
    public static final kotlinx.coroutines.CoroutineDispatcher defaultDispatcher;

    @NotNull
    public static final kotlinx.coroutines.CoroutineDispatcher ioDispatcher;

    static {
        // Both fields are assigned in this static block, so a getter call always sees them already
        // set.
        defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        // read only to initialize the dispatcher registry
        kotlinx.coroutines.Dispatchers coroutineDispatchers = kotlinx.coroutines.Dispatchers.INSTANCE;
        ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
    }


    @NotNull
    public final static kotlinx.coroutines.CoroutineDispatcher getDefaultDispatcher() {
        return defaultDispatcher;
    }

    @NotNull
    public final static kotlinx.coroutines.CoroutineDispatcher getIoDispatcher() {
        return ioDispatcher;
    }
}
