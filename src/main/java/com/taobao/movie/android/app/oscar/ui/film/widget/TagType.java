package com.taobao.movie.android.app.oscar.ui.film.widget;

/**
 * 标签
 */
public enum TagType {
    // 折扣标签，如 特价、包场 等，灰底白字
    DISCOUNT,
    // 服务标签，如 退票、3D等
    SERVICE,
    // 基础标签，如 可预约、已售罄
    BASIC,
    // 明星影人
    CELEBRITY
}
