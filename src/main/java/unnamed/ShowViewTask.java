package unnamed;

import android.view.View;

import com.alipay.android.app.flybird.ui.event.FlybirdActionType;
import com.alipay.android.app.json.JSONObject;

/**
 * Builds a view for a template frame from its bizId, callbackId and result JSON, then shows it in
 * mode 1 and binds it to the frame. Then, when json is given and action.h() holds, it marks the
 * action with 300 and dispatches it. Any exception goes to ErrorHelper with the owner's bizId.
 */
class ShowViewTask implements Runnable {

    final MiniPayWindowManager owner;
    final PayFrame frame;
    final PayRequest request;
    final JSONObject json;
    final FlybirdActionType action;

    ShowViewTask(MiniPayWindowManager owner, PayFrame frame, PayRequest request, JSONObject json, FlybirdActionType action) {
        this.owner = owner;
        this.frame = frame;
        this.request = request;
        this.json = json;
        this.action = action;
    }

    @Override
    public void run() {
        try {
            // Runs before the view is created, so its effects are in place when createView uses
            // the activity and template listener.
            owner.prepareForRender();

            long start = System.currentTimeMillis();
            View v = AppContext.createView(frame.getBizId(), frame
                            .getCallbackId(), frame.getResultJson(), null,
                    owner.getPayService().getActivity(), owner.templateListener, null, request.getRequestId());
            // View creation time is logged as the response time, and the showContentView time
            // below is logged as the start time.
            LogManager.logResponseTime(System.currentTimeMillis() - start);
            long s = System.currentTimeMillis();
            owner.getPayService().showContentView(v, 1, frame);
            long time = System.currentTimeMillis() - s;
            LogUtil2.debug("msp", "show view time" + time + "msms");
            LogManager.logStartTime(time);
            // Bound only after the view has been shown, so a failed show leaves the frame without
            // this view.
            frame.bindContentView(v);

            // action must be non-null whenever json is. Only actions that pass h() get the value
            // 300 and are dispatched.
            if (json != null && action.h()) {
                action.a(300);
                owner.dispatchAction(action);
            }
        } catch (Exception e) {
            ErrorHelper.handleError(owner.getBizId(), e);
        }
    }
}
