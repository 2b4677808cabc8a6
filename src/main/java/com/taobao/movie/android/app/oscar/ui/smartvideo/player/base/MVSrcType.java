package com.taobao.movie.android.app.oscar.ui.smartvideo.player.base;

/**
 * 视频源类型
 */
public enum MVSrcType {
	// 视频源为优酷视频ID
	YOUKU_VID,
	// 视频源为视频URL
	TPP_URL
}
