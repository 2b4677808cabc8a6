/*
 * Implements SpanContext without declaring any fields or methods of its own.
 */
package unnamed;

import com.taobao.opentracing.api.SpanContext;

public class TracingSpanContext implements SpanContext {
}
