/*
 * Plain event holder whose public, mutable video field carries one VideoMo to receivers.
 */
package com.taobao.movie.android.app.common.event;

import com.taobao.movie.android.integration.oscar.model.VideoMo;

public class CurrentVideoEvent {
    public VideoMo video;
}
