/*
 * Holds a static AtomicBoolean that starts false and a static runOnce method with no body.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.JvmStatic;

public final class RunOnceGuardKt {

    private static AtomicBoolean started = new AtomicBoolean(false);

    @JvmStatic
    public static final void runOnce() {
    }
}
