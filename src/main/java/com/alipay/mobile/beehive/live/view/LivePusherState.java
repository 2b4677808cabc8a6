package com.alipay.mobile.beehive.live.view;

/**
 * Names of the live-push states that LiveStateUtils moves between, for its log lines. States whose
 * meaning the push view does not spell out are named by their number.
 */
public final class LivePusherState {
    private LivePusherState() {
    }

    public static String getStateName(int state) {
        switch (state) {
            case 1000:
                return "INIT";
            case 1001:
                return "PREVIEW";
            case 1002:
                return "PREPARED";
            case 1003:
                return "PUBLISHING";
            case 1005:
                return "FINISHED";
            case -1:
                return "ERROR";
            default:
                return String.valueOf(state);
        }
    }
}
