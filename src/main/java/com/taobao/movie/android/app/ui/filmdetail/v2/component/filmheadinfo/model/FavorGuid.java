/*
 * Serializable holder of three strings: icon, lottie and tip.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.filmheadinfo.model;

import java.io.Serializable;

public class FavorGuid implements Serializable {
	public String icon;
	public String lottie;
	public String tip;

}
