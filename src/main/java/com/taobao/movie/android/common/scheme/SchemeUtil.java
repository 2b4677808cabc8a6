package com.taobao.movie.android.common.scheme;

import android.content.Context;

import com.taobao.movie.android.integration.oscar.model.TppMovieMo;

/**
 * Opens the video-on-demand page of a film.
 */
public class SchemeUtil {

    public static void a(Context context, TppMovieMo vodMo) {
        NavigatorUtil.openVodVideo(context, vodMo);
    }
}
