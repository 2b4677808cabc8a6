/*
 * Abstract Executor that leaves execute to subclasses and adds only one static field.
 */
package com.taobao.movie.android.sdk.infrastructure.shawshank;

import com.android.alibaba.ip.runtime.IpChange;

import java.util.concurrent.Executor;

public abstract class MovieMtopTaskExecutorProvider$SerialExecutor implements Executor {
    /**
     * Never assigned here, so it defaults to null.
     */
    private static transient IpChange $ipChange;
}
