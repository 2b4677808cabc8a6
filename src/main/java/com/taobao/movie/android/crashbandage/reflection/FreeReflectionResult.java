package com.taobao.movie.android.crashbandage.reflection;

/**
 * Outcome of lifting the hidden-API reflection limits. NOT_ALLOWED means the feature is switched
 * off; NO_NEED means the platform has no such limits.
 */
public enum FreeReflectionResult {
    SUCCESS(true),
    NO_NEED(true),
    FAILED(false),
    NOT_ALLOWED(false);

    private final boolean success;

    FreeReflectionResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
