/*
 * Drives the mini-app container's leave receiver with real waits and reads the process-level
 * config cache to see whether each leave was handled. A handled leave empties the cache, so a
 * value put back beforehand reads as "none" afterwards; a skipped leave leaves it at "cached". The
 * checks run in order and share one receiver, so each timing rests on the handled leave before it.
 */
package com.alipay.mobile.nebulax.integration;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.taobao.movie.android.utils.GlobalAppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The mini-app container's leave receiver: a leave clears the process-level config cache; a second
 * leave within a second of the last handled one is skipped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NebulaUserLeaveHintReceiverTest {

    @Test
    public void aLeaveClearsTheProcessConfigCacheUnlessWithinASecondOfTheLast() {
        Application app = RuntimeEnvironment.getApplication();
        GlobalAppUtil.setApplication(app);
        NebulaUserLeaveHintReceiver receiver = new NebulaUserLeaveHintReceiver();
        Intent leave = new Intent("com.alipay.mobile.framework.USERLEAVEHINT");

        // This first leave is handled and starts the one-second window; the value is cached only
        // afterwards, so this call cannot clear it.
        receiver.onReceive(app, leave);
        RVConfigService config = RVProxy.get(RVConfigService.class);
        config.putConfigCache("nx_leave_key", "cached");
        // Two seconds is well past the window, so the next leave is handled and clears the cache.
        SystemClock.sleep(2000);
        receiver.onReceive(app, leave);
        assertEquals("none", config.getConfigWithProcessCache("nx_leave_key", "none"));

        config.putConfigCache("nx_leave_key", "cached");
        // Only 500 ms after the handled leave, so this one is skipped and the cached value
        // survives.
        SystemClock.sleep(500);
        receiver.onReceive(app, leave);
        assertEquals("cached", config.getConfigWithProcessCache("nx_leave_key", "none"));

        // 500 + 600 = 1100 ms since the last handled leave, so this one is handled; the skipped
        // leave did not restart the window, or 600 ms would have been skipped too.
        SystemClock.sleep(600);
        receiver.onReceive(app, leave);
        assertEquals("none", config.getConfigWithProcessCache("nx_leave_key", "none"));
    }
}
