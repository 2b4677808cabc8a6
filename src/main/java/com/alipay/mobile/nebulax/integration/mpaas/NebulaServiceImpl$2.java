/*
 * Background initialization task that onCreate queues on the task scheduler's executor. It first
 * calls doInit, which does nothing if an event callback already ran it. It then does
 * process-specific setup. A tiny process initializes the runtime and group permissions and posts
 * activity pre-creation to the main thread. An inside-mode process gets the same two
 * initializations but no pre-creation, and any other process stops after doInit.
 */
package com.alipay.mobile.nebulax.integration.mpaas;

import com.alibaba.ariver.integration.RVInitializer;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.ProcessUtils;
import com.alibaba.ariver.permission.model.RVGroupInit;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.nebula.util.InsideUtils;
import com.alipay.mobile.nebulax.integration.base.security.group.GroupInitHelper;

final class NebulaServiceImpl$2 implements Runnable {
    final NebulaServiceImpl service;


    NebulaServiceImpl$2(NebulaServiceImpl service) {
        this.service = service;
    }
    @Override
    public final void run() {
        service.doInit();
        if (ProcessUtils.isTinyProcess()) {
            LauncherApplicationAgent.getInstance();
            RVInitializer.init(LauncherApplicationAgent.getInstance().getApplicationContext());
            RVGroupInit.init(GroupInitHelper.getInstance().getInitParam());
            // preload the activity on the main thread in tiny process
            ExecutorUtils.runOnMain(new NebulaServiceImpl$2$1(this));
        }
        else if (InsideUtils.isInside()) {
            RVInitializer.init(LauncherApplicationAgent.getInstance().getApplicationContext());
            RVGroupInit.init(GroupInitHelper.getInstance().getInitParam());
        }

    }

}
