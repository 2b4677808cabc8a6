package com.youku.middlewareservice.provider.task;

/**
 * ONE runs a delayed task once; FIXED_DELAY runs it again and again, the given time apart.
 */
public enum DelayType {
    ONE, FIXED_DELAY
}
