/*
 * Declares a class implementing ITmsObserver with only the $surgeonFlag field and no members of
 * its own.
 */
package com.taobao.movie.android.commonui.skin.core;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.taobao.movie.android.sdk.infrastructure.tms.ITmsObserver;

public class SkinManager implements ITmsObserver {
    private static transient ISurgeon $surgeonFlag;
}
