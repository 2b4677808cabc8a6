/*
 * A StartAction that sends a request-start event to one of two static ListLoadController
 * callbacks, chosen by the kind given at construction. Both the owner and the request are passed
 * along.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.StartAction;
import com.alibaba.pictures.dolores.request.DoloresRequest;

public final class RequestStartHandler implements StartAction {
    public final int kind;
    public final ListLoadController owner;

    public RequestStartHandler(ListLoadController listLoadController, int i) {
        this.kind = i;
        this.owner = listLoadController;
    }

    @Override
    public final void onRequestStart(DoloresRequest doloresRequest) {
        switch (this.kind) {
            case 0:
                ListLoadController.onRefreshRequestStart(this.owner, doloresRequest);
                return;
            // Every non-zero kind lands here, not only 1.
            default:
                ListLoadController.onLoadMoreRequestStart(this.owner, doloresRequest);
                return;
        }
    }
}
