/*
 * Handles a login-user event by forcing an experiment resync tagged "user". In push mode it also
 * forces a push-service resync, and when the whitelist config flag is off, a whitelist sync.
 */
package com.alibaba.ut.abtest.event.internal;

import com.alibaba.ut.abtest.UTABMethod;
import com.alibaba.ut.abtest.event.Event;
import com.alibaba.ut.abtest.event.EventListener;
import com.alibaba.ut.abtest.event.LoginUser;
import com.alibaba.ut.abtest.internal.ABContext;

public class UserEventListener implements EventListener<LoginUser> {
    @Override
    public void onEvent(Event<LoginUser> event) {
        // Runs in every mode and before the push-only steps; the event payload is never read.
        ABContext.getInstance().getExperimentService().syncExperiments(true, "user");

        if (ABContext.getInstance().getMethod() == UTABMethod.Push) {
            ABContext.getInstance().getPushService().syncExperiments(true, "user");

            if (!ABContext.getInstance().getConfigService().isAccsWhitelistEnable()) {
                ABContext.getInstance().getPushService().syncWhitelist(true);
            }
        }
    }
}
