package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

/**
 * 影院页面公用的过滤器数据模型
 */
public class CinemasFilterValues implements Serializable {
}
