package com.taobao.movie.android.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.oscar.model.TppMovieMo;

/**
 * What the video module gives VideoUtils (set with setVideoHelper): opening a film's long video
 * and preloading a short video.
 */
public interface IVideoHelper {

    /** Opens the long video (or the video page) of the film. */
    void gotoPlayVodVideo(@NonNull Context context, @NonNull TppMovieMo showMo);

    /** Queues the video's play url for preloading; a null video does nothing. */
    void preDownLoadVideo(@Nullable SmartVideoMo model);
}
