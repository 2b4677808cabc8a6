// Stand-in for the tracing API of the network analysis SDK (no package registry serves it): spans keep their own times and record nothing else.
package com.taobao.analysis.v3;

import com.taobao.opentracing.api.Span;

public interface FalcoSpan extends Span {
    ErrorCodeTag ERROR_CODE = new ErrorCodeTag("errorCode");
}
