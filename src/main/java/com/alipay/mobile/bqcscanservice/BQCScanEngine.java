package com.alipay.mobile.bqcscanservice;

/** A recognition engine the scan service feeds with camera frames. */
public interface BQCScanEngine {
    /** Marker for the callbacks an engine reports its results to. */
    interface EngineCallback {
    }
}
