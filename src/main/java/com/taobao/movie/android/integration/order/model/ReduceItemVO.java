/*
 * Describes a reduction block: titles, icon, tips, use and status flags, an activity discount
 * amount, the reason it cannot be used, and the ReducePayTool entries it contains.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ReduceItemVO implements Serializable {

	public String title;
	public String icon;
	public String subTitle;
	public String description;
    public String useTip;
    public String popUpTips;
	public Integer useFlag;
	public Integer itemStatus;
    // 1-耗权益（可展开），0-不耗权益
    public boolean needExpandse;
	// 1-耗权益（不跳转权益详情），则展示这个字段
	public Integer useActivityFlag;
	public Integer activityDiscountAmount;
    // 不可使用原因
    public String restrictDescription;

	public ArrayList<ReducePayTool> reduceList;

}
