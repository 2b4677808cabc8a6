/*
 * Wraps a given coroutine context as a CoroutineScope, so code that needs a scope can run in that
 * context; the context is stored once and handed back unchanged.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

public final class CoroutineScopeHolder implements CoroutineScope {
    @NotNull
    private final CoroutineContext _context;

    public CoroutineScopeHolder(@NotNull CoroutineContext context) {
        this._context = context;
    }

    @Override
    @NotNull
    public CoroutineContext getCoroutineContext() {
        return this._context;
    }

    @Override
    @NotNull
    public String toString() {
        // Builds text of the form CoroutineScope(coroutineContext=<context>), with the context
        // rendered by its own toString.
        return StringBuilderUtil2.createBuilder("CoroutineScope(coroutineContext=")
                .append(_context)
                .append(')')
                .toString();
    }
}
