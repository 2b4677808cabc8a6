/*
 * Serializable banner data for a member card; price starts at -1, so an unset price can be told
 * apart from zero.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class MemberCardBannerMo implements Serializable{

	public String title;

	public String desc;
	public String mcardDetailUrl;
    public int type;
    public String actionTitle;

	/**
	 * 会员卡价格
	 */
	public int price = -1;

}
