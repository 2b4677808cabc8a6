/*
 * On each user event, calls syncExperiments(true, "user") through i().e(). When i().c() is
 * UTABMethod.Push, it also syncs experiments through i().l(), and it syncs the whitelist there as
 * well unless i().a() reports isAccsWhitelistEnable.
 */
package unnamed;

import com.alibaba.ut.abtest.UTABMethod;
import com.alibaba.ut.abtest.event.EventListener;

public class ExperimentSyncListener implements EventListener<UserEventValue> {

    @Override
    public void onEvent(ExperimentEvent<UserEventValue> event) {
        com.alibaba.ut.abtest.internal.a_2.i().e().syncExperiments(true, "user");
        if (com.alibaba.ut.abtest.internal.a_2.i().c() == UTABMethod.Push) {
            com.alibaba.ut.abtest.internal.a_2.i().l().syncExperiments(true, "user");
            if (!com.alibaba.ut.abtest.internal.a_2.i().a().isAccsWhitelistEnable()) {
                com.alibaba.ut.abtest.internal.a_2.i().l().syncWhitelist(true);
            }
        }
    }
}
