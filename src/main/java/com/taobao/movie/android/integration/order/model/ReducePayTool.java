/*
 * One selectable reduction pay tool with an id, selection and disable flags, text, an icon, an
 * expiry time and brand info. It also holds nested member reduce sub-tools.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ReducePayTool implements Serializable {

	public String payToolId;
	public Integer selectFlag;
	public String title;
	public String subTitle;
	// 0-不禁用，1-禁用
	public Integer disableStatus;
	public String icon;
    public String reason;

    public ArrayList<MemberReduceSubPayTool> activityList;

    public String expireTime;
    // 品牌版本化
    public ActivityBrandMo activityBrand;

}
