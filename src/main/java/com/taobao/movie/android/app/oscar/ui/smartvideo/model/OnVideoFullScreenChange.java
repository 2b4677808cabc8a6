package com.taobao.movie.android.app.oscar.ui.smartvideo.model;

/**
 * 横竖屏切换
 */
public class OnVideoFullScreenChange {
}
