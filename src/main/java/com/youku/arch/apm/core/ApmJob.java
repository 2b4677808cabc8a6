/*
 * Declares a monitoring job that APM initializes with the application and stores under its type,
 * one job per type.
 */
package com.youku.arch.apm.core;

import android.app.Application;

/**
 * ApmJob
 */
public interface ApmJob {

    void init(Application application);

    Type type();

    enum Type {
        MEMORY,
        JUDGE,
        SKATE
    }
}
