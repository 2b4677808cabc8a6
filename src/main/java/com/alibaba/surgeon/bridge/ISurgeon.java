package com.alibaba.surgeon.bridge;

/**
 * A hot patch for one class. Surgeon sets a patched class's static {@code $surgeonFlag} field to
 * the patch, and each method of that class then hands its call to the patch by its method id.
 */
public interface ISurgeon {
    /** Whether the patch replaces the method with this id. */
    boolean isSupport(String methodId);

    /** Runs the patched method; args start with the receiver for an instance method. */
    Object surgeon$dispatch(String methodId, Object... args);
}
