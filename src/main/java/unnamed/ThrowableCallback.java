/*
 * Abstract Kotlin Function1 from Throwable to Unit. Subclasses supply invoke and onThrowable, and
 * onThrowable accepts null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public abstract class ThrowableCallback implements Function1<Throwable, Unit> {
    public abstract void onThrowable(@Nullable Throwable th);
}
