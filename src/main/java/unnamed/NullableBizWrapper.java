/*
 * Passes a possibly null response object to the BaseEventHandler constructor, typed by
 * BizResponse.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public final class NullableBizWrapper<BizResponse> extends BaseEventHandler<Object, BizResponse> {
    public NullableBizWrapper(@Nullable Object resp) {
        super(resp);
    }
}
