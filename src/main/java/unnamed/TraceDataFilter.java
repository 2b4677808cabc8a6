/*
 * Log interceptor step: with the event's config enabled, events passing an efs SDK check go to the
 * controller's b_3 with false; each path that does not throw ends in proceed.
 */
package unnamed;

import java.util.HashMap;
import java.util.Objects;

public final class TraceDataFilter extends BaseLogInterceptor {
    @Override
    public final void process(LogEvent logEvent) {
        // A disabled config skips the check entirely.
        if (!logEvent.config.enabled) {
            proceed(logEvent);
            return;
        }
        com.efs.sdk.base.core.e.a_2 controller = com.efs.sdk.base.core.e.a_2.a();
        Objects.requireNonNull(logEvent.config);
        // Only events that pass the SDK check are handed over
        if (!com.efs.sdk.base.core.e.b.a().c(logEvent.header.type, logEvent.payload())) {
            new HashMap();
        } else {
            controller.b_3.a(logEvent, false);
        }
        Objects.requireNonNull(logEvent.config);
        proceed(logEvent);
    }
}
