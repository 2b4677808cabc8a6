package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Both dispatchers are resolved once, at class load, so every getter call returns the same
 * instance.
 */
public final class DispatcherHolder {
    public static final int DEFAULT_FLAG = 0;

    @NotNull
    private static final kotlinx.coroutines.h defaultDispatcher;

    @NotNull
    private static final kotlinx.coroutines.h ioDispatcher;

    static {
        defaultDispatcher = DefaultDispatcher.INSTANCE;
        // read only to initialize the dispatcher registry
        kotlinx.coroutines.h0 coroutineDispatchers = kotlinx.coroutines.h0.a;
        ioDispatcher = IoDispatcher.INSTANCE;
    }


    @NotNull
    public final static kotlinx.coroutines.h getDefaultDispatcher() {
        return defaultDispatcher;
    }

    @NotNull
    public final static kotlinx.coroutines.h getIoDispatcher() {
        return ioDispatcher;
    }
}
