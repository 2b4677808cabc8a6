/*
 * Names the two kinds of source a video reference can carry: a video id or a direct address.
 */
package com.taobao.movie.android.integration.oscar.model.enums;

public enum MVSrcType {
    /**
     * 优酷视频
     */
    YOUKU_VID,

    /**
     * TPP视频地址
     */
    TPP_URL;
}
