// Stand-in for the crash reporter's custom-error adapter (com.alibaba.motu.crashreportadapter): how reports of one error are grouped.
package com.alibaba.motu.crashreportadapter.module;

public enum AggregationType {
    CONTENT
}
