package com.taobao.avplayer.interactive;

import com.taobao.avplayer.component.DWComponent;

/**
 * 组件信息
 *
 */
public class DWComponentInfo {

	/**
	 * 组件
	 */
	public DWComponent component;
	/**
	 * 布局模式
	 */
	public String layout = "relative";

	/**
	 * 布局align
	 */
	public int align = 5;
}
