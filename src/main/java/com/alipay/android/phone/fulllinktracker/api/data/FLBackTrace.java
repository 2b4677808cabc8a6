package com.alipay.android.phone.fulllinktracker.api.data;

import java.io.Serializable;

/**
 * Where a task or message came from: the page id and extra info of the code that created it, the
 * calling frame and the trace it was created under. Travels in a Message's data (Serializable).
 */
public class FLBackTrace implements Serializable {

    public final String pageId;
    public final String ext;
    public final StackTraceElement caller;
    public final FLBackTrace parent;

    public FLBackTrace(String pageId, String ext, StackTraceElement caller, FLBackTrace parent) {
        this.pageId = pageId;
        this.ext = ext;
        this.caller = caller;
        this.parent = parent;
    }

    @Override
    public String toString() {
        return "FLBackTrace{pageId=" + pageId + ", ext=" + ext + ", caller=" + caller + ", parent=" + parent + "}";
    }
}
