/*
 * Serializable display settings for a bullet-screen wall: two titles, start and end color strings,
 * and a button image URL.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.danmakuwall.model;

import java.io.Serializable;

public class DanmakuConfigVO implements Serializable {
	public String title;
	public String subTitle;
	public String startColor;
	public String endColor;
	public String btnImageUrl;
}
