/*
 * Carries one event name and its string parameters. create builds an instance, and the two getters
 * return exactly what was stored. The parameter array is the same reference the caller passed if
 * they passed an array, so changes to it show through getEventParams.
 */
package com.taobao.movie.android.app.ui.filmdetail.block.common;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class BlockUTEvent {

    private String[] eventParams;

    private String eventName;

    /**
     * With no extra arguments, varargs stores an empty array, not null.
     */
    public BlockUTEvent(String str, String... strArr) {
        this.eventName = str;
        this.eventParams = strArr;
    }

    /**
     * Behaves like the constructor unless the runtime supplies a replacement through the dispatch
     * hook.
     */
    public static BlockUTEvent create(String str, String... strArr) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1876548498") ? (BlockUTEvent) ipChange.ipc$dispatch("-1876548498", new Object[]{str, strArr}) : new BlockUTEvent(str, strArr);
    }

    public String getEventName() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1971515476") ? (String) ipChange.ipc$dispatch("-1971515476", new Object[]{this}) : this.eventName;
    }

    public String[] getEventParams() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1411769757") ? (String[]) ipChange.ipc$dispatch("-1411769757", new Object[]{this}) : this.eventParams;
    }

    private static transient IpChange $ipChange;
}
