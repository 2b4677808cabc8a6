/*
 * Declares an empty class with no members, usable only as a marker type.
 */
package com.taobao.movie.android.common.h5windvane.event;

public class YoukuAccountBindFinishEvent {
}
