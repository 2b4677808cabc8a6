/*
 * Holds only the static ISurgeon hook field and declares nothing else.
 */
package com.taobao.movie.android.app.debug.presenter_debug;

import com.alibaba.surgeon.bridge.ISurgeon;

public class Debuger {
    private static transient ISurgeon $surgeonFlag;
}
