/*
 * A FailAction that reports a failure to RequestTracker along with the stored key and the
 * FailInfo. Kind 0 calls onQueryFail, and every other kind calls onFetchFail. The constructor
 * takes the tracker, key and kind in that order.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.FailAction;

public final class LoadFailAction implements FailAction {
    public final int kind;
    public final RequestTracker tracker;
    public final String key;

    @Override
    public final void onFail(FailInfo info) {
        switch (this.kind) {
            case 0:
                RequestTracker.onQueryFail(this.tracker, this.key, info);
                return;
            default:
                RequestTracker.onFetchFail(this.tracker, this.key, info);
                return;
        }
    }

    public LoadFailAction(RequestTracker requestTracker, String str, int i) {
        this.kind = i;
        this.tracker = requestTracker;
        this.key = str;
    }
}
