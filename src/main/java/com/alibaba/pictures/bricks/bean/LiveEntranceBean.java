/*
 * Describes a live-page entrance card with display texts, a link, a tab type, a sale tag, price
 * parts and a picture list. It tells calendar and group-buy tabs apart by comparing tabType with
 * two fixed strings.
 */
package com.alibaba.pictures.bricks.bean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.ArrayList;

public class LiveEntranceBean implements Serializable {
	public static final String TAB_TYPE_CALENDAR = "CALENDER";

	public static final String TAB_TYPE_GROUP_BUY = "GROUPBUY";

	public String icon;

	public String title;

	public String subTitle;

	public String subTitleColor;

	public String schema;

	public String tabType;

	public String day;

	public DiscoverCouponBeanSaleTag saleTag;

	public DiscoverCouponBeanPrice price;

	public ArrayList<String> picList;

	public static class DiscoverCouponBeanSaleTag implements Serializable {

		public String source;

		public String text;
	}

	public static class DiscoverCouponBeanPrice implements Serializable {

		public String priceBefore;

		public String priceAfter;

		public String currencyIcon;

		public String suffix;

		public String priceText;
	}

	/**
	 * Calling equals on the constant makes a null tabType return false; the match is
	 * case-sensitive against the exact literal "CALENDER".
	 */
	public boolean isCalendar() {
		if (InstrumentAPI.support($surgeonFlag, "1")) {
			return (boolean) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
		}
		return TAB_TYPE_CALENDAR.equals(tabType);
	}

	public boolean isGroupBuy() {
		if (InstrumentAPI.support($surgeonFlag, "2")) {
			return (boolean) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
		}
		return TAB_TYPE_GROUP_BUY.equals(tabType);
	}

	/**
	 * The field is static, so it is shared by all instances and not serialized; a non-null hook
	 * can take over either check.
	 */
	private static transient ISurgeon $surgeonFlag;
}
