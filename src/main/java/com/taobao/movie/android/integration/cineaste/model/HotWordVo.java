package com.taobao.movie.android.integration.cineaste.model;

import java.io.Serializable;

/**
 * 热搜词
 */
public class HotWordVo implements Serializable {

	/**
	 * 内容
	 */
	public String content;

	/**
	 * 类型
	 */
	public int type;

	/**
	 * 对应id
	 */
	public long targetId;

	/**
	 * 对应跳转url
	 */
	public String url;

	/**
	 * 主键
	 */
	public long id;
}
