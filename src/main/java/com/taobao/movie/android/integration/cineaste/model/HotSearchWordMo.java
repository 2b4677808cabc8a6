/*
 * Serializable wrapper for the list of hot search words.
 */
package com.taobao.movie.android.integration.cineaste.model;

import java.io.Serializable;
import java.util.List;

/**
 * 电影搜索热搜词
 */
public class HotSearchWordMo implements Serializable {

	public List<HotWordVo> hotwordList;
}
