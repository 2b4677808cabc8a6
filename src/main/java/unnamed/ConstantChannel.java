/*
 * Subclasses AbstractChannel, passing the optional element callback straight to the super
 * constructor and overriding four hooks, l, m, v and w, each of which returns true
 * unconditionally.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.AbstractChannel;

import org.jetbrains.annotations.Nullable;

public class ConstantChannel<E> extends AbstractChannel<E> {
    public ConstantChannel(@Nullable
    Function1<? super E, Unit> function1) {
        super(function1);
    }

    @Override
    protected final boolean l() {
        return true;
    }

    @Override
    protected final boolean m() {
        return true;
    }

    @Override
    protected final boolean v() {
        return true;
    }

    @Override
    protected final boolean w() {
        return true;
    }
}
