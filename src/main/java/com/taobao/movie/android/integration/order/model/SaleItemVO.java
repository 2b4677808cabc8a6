/*
 * Holds the sale products of an order together with purchase limits, promotion modules, expiry and
 * notice text, a refund flag and display info. getSaleShortcutList filters saleList down to the
 * entries whose hasShortcut is true, which means topShow is true.
 */
package com.taobao.movie.android.integration.order.model;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils6;

public class SaleItemVO implements Serializable {
	private static transient ISurgeon $surgeonFlag;
	public ArrayList<Sale69Mo> saleList;
	public Integer saleAmount;
	/**
	 * Every new instance starts with a limit of 5 until the field is assigned.
	 */
	public Integer maxSaleLimit = 5;
    public List<OrderingPromotionModuleVO> promotionModules; //营销数据结构
	public Integer maxTopShowLimit;
	public String expireTimeDesc;//有效期描述
	public String needNoticeTime; //非卖品下单超时时间
    public MoreSaleItemVO moreSaleItem; // 更多小食饮料
	public boolean saleRefundable;//不退不换
	public Integer virtualAmout;
	public String subTitle;
	public SalePromotionModel saleModule;
	public String endorseTitle;
	public String maxSaleLimitDesc;//最多购买n件
	public List<SchedulePageNotifyBannerViewMo> activityVos;
	public DisplayPromoInfoVO displayPromoInfo;


	@NonNull
	public List<Sale69Mo> getSaleShortcutList() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "1")) {
			return (List) surgeon.surgeon$dispatch("1", new Object[]{this});
		}
		// Builds a new list on every call and returns it empty rather than null when saleList has
		// no entries, as the @NonNull annotation promises.
		ArrayList<Sale69Mo> list = new ArrayList<>();
		if(CollectionUtils6.isEmpty(saleList)){
			return list;
		}
		// Keeps the order of saleList. For example, three sales with topShow true, null and true
		// give a list of the first and the third.
		for(Sale69Mo sale : saleList){
			if(sale.hasShortcut()){
				list.add(sale);
			}
		}
		return list;
	}

}
