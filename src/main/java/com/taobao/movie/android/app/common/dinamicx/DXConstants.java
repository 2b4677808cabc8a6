/*
 * Holds a shared IpChange field and an empty Template interface.
 */
package com.taobao.movie.android.app.common.dinamicx;

import com.android.alibaba.ip.runtime.IpChange;

public class DXConstants {

    /**
     * Static and volatile, so every thread sees one shared value.
     */
    public static transient volatile IpChange $ipChange;

    public interface Template {

    }
}
