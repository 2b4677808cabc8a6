/*
 * Calls the listener's onPreExecute hook when a request starts.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.StartAction;
import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.taobao.movie.android.app.presenter.bricks.MtopMultiResultListener;

public final class PreExecuteAction implements StartAction {
    public final MtopMultiResultListener listener;
    public final int type;

    public PreExecuteAction(MtopMultiResultListener mtopMultiResultListener, int i) {
        this.type = i;
        this.listener = mtopMultiResultListener;
    }

    @Override
    public final void onRequestStart(DoloresRequest doloresRequest) {
        // Case 0 and default share one branch, so every type value behaves the same, and a null
        // listener makes the call do nothing.
        switch (this.type) {
            case 0:
            default:
                if (this.listener != null) {
                    this.listener.onPreExecute();
                    return;
                }
                return;
        }
    }
}
