/*
 * Span tag key for Integer values; set() casts its Object argument to Integer, so any other type
 * throws ClassCastException.
 */
package unnamed;

import com.taobao.opentracing.api.Span;

public class IntegerTagSetter extends SpanTagKey {
    public IntegerTagSetter(String str) {
        super(str);
    }

    public void setIntTag(Span span, Integer num) {
        span.setTag(this.key, num);
    }

    @Override
    public void set(Span span, Object obj) {
        span.setTag(this.key, (Integer) obj);
    }
}
