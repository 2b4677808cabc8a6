// Stand-in for the tracing API of the network analysis SDK (no package registry serves it): spans keep their own times and record nothing else.
package com.taobao.analysis.v3;

public interface FalcoContainerSpan extends FalcoSpan {
}
