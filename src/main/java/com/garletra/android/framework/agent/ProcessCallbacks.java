package com.garletra.android.framework.agent;

import com.garletra.android.framework.agent.api.ResultType;

/**
 * Callbacks interface for Fido actions.
 */
public interface ProcessCallbacks {
    /**
     * Fido calls this after a notified response is handled, and aStatus is the outcome.
     */
    public void NotifyResponseCompleted(ResultType aStatus);
}
