/*
 * Coroutine context wrapper that carries a Throwable alongside another context. Each
 * CoroutineContext operation, namely fold, get, minusKey and plus, is forwarded unchanged to the
 * wrapped context. Their results are therefore the wrapped context's own and do not carry the
 * cause. Only code that holds this object can read it.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmField;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExceptionCoroutineContext implements CoroutineContext {
    private final CoroutineContext context;
    @JvmField
    @NotNull
    public final Throwable cause;

    public ExceptionCoroutineContext(@NotNull Throwable th, @NotNull CoroutineContext coroutineContext) {
        this.cause = th;
        this.context = coroutineContext;
    }

    @Override
    public <R> R fold(R r, @NotNull Function2<? super R, ? super Element, ? extends R> function2) {
        return this.context.fold(r, function2);
    }

    @Override
    @Nullable
    public <E extends Element> E get(@NotNull Key<E> key) {
        return this.context.get(key);
    }

    @Override
    @NotNull
    public CoroutineContext minusKey(@NotNull Key<?> key) {
        return this.context.minusKey(key);
    }

    @Override
    @NotNull
    public CoroutineContext plus(@NotNull CoroutineContext coroutineContext) {
        return this.context.plus(coroutineContext);
    }
}
