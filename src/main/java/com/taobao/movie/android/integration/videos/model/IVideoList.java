/*
 * Common accessor for any type that exposes a list of SmartVideoMo.
 */
package com.taobao.movie.android.integration.videos.model;

import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import java.util.List;

public interface IVideoList {
    List<SmartVideoMo> getVideoList();
}
