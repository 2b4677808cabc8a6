/*
 * Declares a final class whose only member is the static surgeon hook field.
 */
package com.taobao.movie.android.utils.cityfilter;

import com.alibaba.surgeon.bridge.ISurgeon;

public final class CityChangedEvent {
    private static transient ISurgeon $surgeonFlag;
}
