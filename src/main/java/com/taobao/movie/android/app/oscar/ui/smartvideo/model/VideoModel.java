package com.taobao.movie.android.app.oscar.ui.smartvideo.model;

import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

/**
 * Video model
 */
public class VideoModel extends SmartVideoMo{

}
