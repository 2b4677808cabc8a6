/*
 * Wraps a tracing span from the global tracer so callers can start, nest and finish spans without
 * checking whether tracing is present. start and startChild return the shared NOOP instance when
 * the tracing library lacks FalcoSpan.ERROR_CODE, when no global tracer exists, or when the
 * operation name is empty. NOOP has a null span, so finish does nothing on it, and children asked
 * of it are NOOP as well. Real spans are container spans built with "Apm" as the second buildSpan
 * argument.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.taobao.analysis.v3.FalcoContainerSpan;
import com.taobao.analysis.v3.FalcoGlobalTracer;
import com.taobao.analysis.v3.FalcoSpan;
import com.taobao.analysis.v3.FalcoTracer;
import com.taobao.opentracing.api.Span;

public class ApmSpan {
    public static final ApmSpan NOOP = new ApmSpan();

    /**
     * Set once by the static block; when false, start and startChild always return NOOP and finish
     * does nothing.
     */
    private static boolean enabled;
    private long startTime;
    private FalcoSpan span;

    private ApmSpan() {

    }

    static {
        boolean available;
        try {
            // Fails when the tracing library in use lacks this field
            ErrorCodeTag errorCode = FalcoSpan.ERROR_CODE;
            available = true;
        } catch (Throwable e) {
            available = false;
        }
        enabled = available;
    }

    @NonNull
    public static ApmSpan start(java.lang.String operationName, long startTimestamp) {
        if (enabled && !TextUtils.isEmpty(operationName)) {
            FalcoTracer tracer = FalcoGlobalTracer.get();
            if (tracer == null) {
                return NOOP;
            }

            FalcoTracer.FalcoSpanBuilder spanBuilder = tracer.buildSpan(operationName, "Apm");
            spanBuilder.withStartTimestamp(startTimestamp);
            FalcoContainerSpan span = spanBuilder.startContainerSpan();

            ApmSpan apmSpan = new ApmSpan();
            apmSpan.span = span;
            return apmSpan;
        }

        return NOOP;
    }

    /**
     * Returns this for chaining; on NOOP, or when tracing is disabled, nothing is finished.
     */
    public ApmSpan finish(long finishTimestamp) {
        if (enabled) {
            Span span = this.span;
            if (span != null) {
                span.finish(finishTimestamp);
            }
        }

        return this;
    }

    public long getStartTime() {
        return startTime;
    }

    @NonNull
    public ApmSpan startChild(java.lang.String operationName, long startTimestamp) {
        // A NOOP parent has no span, so this whole branch is skipped and NOOP is returned.
        if (enabled && this.span != null) {
            if (TextUtils.isEmpty(operationName)) {
                return NOOP;
            }

            FalcoTracer tracer = FalcoGlobalTracer.get();
            if (tracer == null) {
                return NOOP;
            }

            FalcoTracer.FalcoSpanBuilder spanBuilder = tracer.buildSpan(operationName, "Apm");
            spanBuilder.withStartTimestamp(startTimestamp);
            // Links the new span under this instance's span as its parent.
            spanBuilder.asChildOf(this.span);
            FalcoContainerSpan span = spanBuilder.startContainerSpan();

            ApmSpan apmSpan = new ApmSpan();
            apmSpan.span = span;
            apmSpan.startTime = startTimestamp;
            return apmSpan;
        }

        return NOOP;
    }
}
