package com.alibaba.ariver.kernel.common.service.executor;

import java.util.concurrent.Executor;

/**
 * Gives the executor of each kind; the host may set its own through RVProxy.
 */
public interface RVExecutorService {

    Executor getExecutor(ExecutorType type);
}
