// Stand-in for a phone maker's on-device suggestion service (no package registry serves it): no feature is supported, so callers stop before sending; feedback calls report failure.
package com.hihonor.android.magicx.intelligence.suggestion.callback;

public interface FeedbackCallback {
    void onResult(int result);
}
