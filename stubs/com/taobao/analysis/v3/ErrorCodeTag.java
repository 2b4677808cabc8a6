// Stand-in for the tracing API of the network analysis SDK (no package registry serves it): spans keep their own times and record nothing else.
package com.taobao.analysis.v3;

/** The tag key under which a span carries its error code. */
public class ErrorCodeTag {
    private final String key;

    public ErrorCodeTag(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
