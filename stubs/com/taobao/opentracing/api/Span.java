// Stand-in for the tracing API of the network analysis SDK (no package registry serves it): spans keep their own times and record nothing else.
package com.taobao.opentracing.api;

public interface Span {
    SpanContext context();

    void finish();

    void finish(long finishMicros);
}
