/*
 * Sends a failed API result to one of two static PresentListener handlers, chosen by index. Index
 * 0 means a first-load failure; any other value, for example 1, goes to onReloadFail.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.FailAction;

public final class BusinessFailAction implements FailAction {
    public final int index;
    public final PresentListener listener;

    public BusinessFailAction(PresentListener presentListener, int index) {
        this.index = index;
        this.listener = presentListener;
    }

    @Override // com.alibaba.pictures.dolores.business.FailAction
    public final void onFail(ApiResult2 apiResult2) {
        int i = this.index;
        if (i == 0) {
            PresentListener.onLoadFail(this.listener, apiResult2);
        } else {
            PresentListener.onReloadFail(this.listener, apiResult2);
        }
    }
}
