/*
 * Declares an event type with no fields or behaviour beyond the static hook.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.event;

import com.alibaba.surgeon.bridge.ISurgeon;

public class AmapCinemaListEvent {
    private static transient ISurgeon $surgeonFlag;
}
