/*
 * Carries no state: both constructors have empty bodies, including the one that accepts an rx
 * Scheduler.
 */
package unnamed;

import org.greenrobot.greendao.annotation.apihint.Experimental;
import org.greenrobot.greendao.annotation.apihint.Internal;

import rx.Scheduler;

@Internal
class SchedulerHint {

    SchedulerHint() {
    }

    @Experimental
    SchedulerHint(Scheduler scheduler) {
    }
}
