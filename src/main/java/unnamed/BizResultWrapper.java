/*
 * Typed event handler that passes its optional argument straight to the base handler.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public final class BizResultWrapper<BizResponse> extends BaseEventHandler<Object, BizResponse> {
    public BizResultWrapper(@Nullable Object args) {
        super(args);
    }
}
