// Stand-in for the crash reporter's custom-error adapter (com.alibaba.motu.crashreportadapter): the business area an error report belongs to.
package com.alibaba.motu.crashreportadapter.module;

public enum BusinessType {
    IMAGE_ERROR
}
