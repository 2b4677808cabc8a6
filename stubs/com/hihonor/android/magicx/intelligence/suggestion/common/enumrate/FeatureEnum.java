// Stand-in for a phone maker's on-device suggestion service (no package registry serves it): no feature is supported, so callers stop before sending; feedback calls report failure.
package com.hihonor.android.magicx.intelligence.suggestion.common.enumrate;

public enum FeatureEnum {
    FEEDBACK_ORDER("feedback_order"),
    FEEDBACK_PLAN("feedback_plan");

    private final String value;

    FeatureEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
