/*
 * Stand-in for the instant-patch runtime (com.android.alibaba.ip), which no registry serves: the
 * interface that a patch implements. With no patch installed every method runs its own body.
 */
package com.android.alibaba.ip.runtime;

import com.alibaba.surgeon.bridge.ISurgeon;

/** A patch for one class, set into its static {@code $ipChange} field. */
public interface IpChange extends ISurgeon {
    /** Runs the patched method; args start with the receiver for an instance method. */
    Object ipc$dispatch(String methodId, Object... args);
}
