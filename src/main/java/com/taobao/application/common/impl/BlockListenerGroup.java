/*
 * Forwards each block report to every registered block listener. The loop runs as a task on the
 * monitor executor that the base class also uses for list changes.
 */
package com.taobao.application.common.impl;

import com.taobao.application.common.IBlockListener;

import java.util.Map;

public class BlockListenerGroup extends BaseListenerGroup<IBlockListener> implements IBlockListener {
    @Override
    public void onBlock(final Map<String, Object> blockInfo) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                for (IBlockListener item : listeners) {
                    item.onBlock(blockInfo);
                }
            }
        };
        ApplicationMonitorImpl.dispatcher.executor.execute(runnable);
    }
}
