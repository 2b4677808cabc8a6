// Stand-in for a phone maker's on-device suggestion service (no package registry serves it): no feature is supported, so callers stop before sending; feedback calls report failure.
package com.hihonor.android.magicx.intelligence.suggestion.api;

import android.content.Context;
import com.hihonor.android.magicx.intelligence.suggestion.callback.FeedbackCallback;
import com.hihonor.android.magicx.intelligence.suggestion.model.OrderFeedbackReq;
import com.hihonor.android.magicx.intelligence.suggestion.model.PlanFeedbackReq;

public class FeedbackClient {
    /** The shared client, set by its callers. */
    public static FeedbackClient h;

    /** The result code of every call: the service is not available. */
    public static final int UNAVAILABLE = -1;

    private final Context context;

    public FeedbackClient(Context context) {
        this.context = context;
    }

    /** Order feedback: not sent. */
    public void d(OrderFeedbackReq req, FeedbackCallback callback) {
        if (callback != null) {
            callback.onResult(UNAVAILABLE);
        }
    }

    /** Plan feedback: not sent. */
    public void e(PlanFeedbackReq req, FeedbackCallback callback) {
        if (callback != null) {
            callback.onResult(UNAVAILABLE);
        }
    }
}
