/*
 * Forwards a feedback result code for a ticket grabbing bean to one of two static
 * TicketGrabbingFeedback handlers.
 */
package unnamed;

import cn.ixtanix.liveview.LiveViewTicketGrabbingLocalBean;

import com.hihonor.android.magicx.intelligence.suggestion.callback.FeedbackCallback;

public final class TicketGrabbingCallback implements FeedbackCallback {
    public final int kind;
    public final LiveViewTicketGrabbingLocalBean bean;

    public TicketGrabbingCallback(LiveViewTicketGrabbingLocalBean liveViewTicketGrabbingLocalBean, int i) {
        this.kind = i;
        this.bean = liveViewTicketGrabbingLocalBean;
    }

    @Override // com.hihonor.android.magicx.intelligence.suggestion.callback.FeedbackCallback
    public final void onResult(int result) {
        // Kind 0 selects the main result handler; any other value selects the fallback handler.
        switch (this.kind) {
            case 0:
                TicketGrabbingFeedback.onFeedbackResult(this.bean, result);
                return;
            default:
                TicketGrabbingFeedback.onFallbackFeedbackResult(this.bean, result);
                return;
        }
    }
}
