// Stand-in for the mini-app container (Nebula-X integration): its executors; none of its own
// (ExecutorUtils then uses its shared pool).
package com.alipay.mobile.nebulax.integration.base.proxy;

import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.service.executor.RVExecutorService;

import java.util.concurrent.Executor;

public class NXExecutorServiceProxy implements RVExecutorService {
    @Override
    public Executor getExecutor(ExecutorType type) {
        return null;
    }
}
