// Stand-in for the tracing API of the network analysis SDK (no package registry serves it): spans keep their own times and record nothing else.
package com.taobao.analysis.v3;

import com.taobao.opentracing.api.Span;
import com.taobao.opentracing.api.SpanContext;

/** A tracer whose spans only remember their start and finish times. */
public class FalcoGlobalTracer {
    private static final FalcoTracer TRACER = new FalcoTracer() {
        @Override
        public FalcoSpanBuilder buildSpan(final String operationName, final String module) {
            return new FalcoSpanBuilder() {
                private long start = System.currentTimeMillis();
                private Span parent;

                @Override
                public FalcoSpanBuilder withStartTimestamp(long startTimestamp) {
                    start = startTimestamp;
                    return this;
                }

                @Override
                public FalcoSpanBuilder asChildOf(Span parent) {
                    this.parent = parent;
                    return this;
                }

                @Override
                public FalcoContainerSpan startContainerSpan() {
                    return new LocalSpan(start);
                }
            };
        }
    };

    public static FalcoTracer get() {
        return TRACER;
    }

    private static final class LocalSpan implements FalcoContainerSpan {
        private final long start;
        private long finish;
        private final SpanContext context = new SpanContext() {
        };

        LocalSpan(long start) {
            this.start = start;
        }

        @Override
        public SpanContext context() {
            return context;
        }

        @Override
        public void finish() {
            finish = System.currentTimeMillis();
        }

        @Override
        public void finish(long finishMicros) {
            finish = finishMicros;
        }
    }
}
