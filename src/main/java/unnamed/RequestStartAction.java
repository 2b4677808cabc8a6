/*
 * Forwards a request-start event to the HomepageCallback. Both index branches make the same
 * onRequestStart call, so index does not change what happens.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.StartAction;
import com.alibaba.pictures.dolores.request.DoloresRequest;

public final class RequestStartAction implements StartAction {
    public final int index;
    public final CommunityHomePresenter.HomepageCallback callback;

    public RequestStartAction(CommunityHomePresenter.HomepageCallback homepageCallback, int index) {
        this.index = index;
        this.callback = homepageCallback;
    }

    @Override // com.alibaba.pictures.dolores.business.StartAction
    public final void onRequestStart(DoloresRequest doloresRequest) {
        int i = this.index;
        if (i == 0) {
            this.callback.onRequestStart(doloresRequest);
        } else {
            this.callback.onRequestStart(doloresRequest);
        }
    }
}
