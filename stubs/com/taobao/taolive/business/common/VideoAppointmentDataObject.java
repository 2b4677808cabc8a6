package com.taobao.taolive.business.common;

import com.taobao.movie.android.live.business.common.TypedObject;
import com.taobao.movie.android.live.business.common.VideoAppointmentItem;

import java.util.ArrayList;

/** Stand-in for the live SDK's row of live previews (as its server sends it). */
public class VideoAppointmentDataObject extends TypedObject {
    public ArrayList<VideoAppointmentItem> result;
}
