/*
 * Map that gets two fixed entries on construction; one of its keys is a string read from the bar's
 * resources, so the bar must be able to supply resources at that point.
 */
package com.taobao.movie.android.commonui.widget;

import com.taobao.movie.android.R;

import java.util.HashMap;

@SuppressWarnings("serial")
class LetterAliases extends HashMap<String, String> {

	/*
	 * 将索引栏上显示的条目映射为回调给监听器的文字
	 */

	final QuickAlphabeticBar bar;

	LetterAliases(QuickAlphabeticBar bar) {
		this.bar = bar;
		put("热", "热门");
		put(bar.getResources().getString(R.string.iconf_nearby), "GPS定位城市");
	}
}
