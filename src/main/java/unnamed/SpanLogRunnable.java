/*
 * Runnable that logs one tracing Span through SpanLogger, recording its creation for index 0 or
 * its finish for any other index, so the logging can be queued and run later.
 */
package unnamed;

import com.taobao.opentracing.api.Span;
import com.taobao.tao.log.logger.SpanLogger;

public final class SpanLogRunnable implements Runnable {
    public final int index;

    public final Span span;

    public SpanLogRunnable(Span span, int i) {
        this.index = i;
        this.span = span;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                SpanLogger.logSpanCreated(this.span);
                return;
            default:
                SpanLogger.logSpanFinished(this.span);
                return;
        }
    }
}
