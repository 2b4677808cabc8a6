/*
 * Holds only the $ipChange field and an empty GlobalEvent interface.
 */
package com.taobao.movie.android.common.weex;

import com.android.alibaba.ip.runtime.IpChange;

public class TppWxConstants {
    public static transient volatile IpChange $ipChange;

    public interface GlobalEvent {
    }
}
