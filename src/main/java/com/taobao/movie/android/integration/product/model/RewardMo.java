/*
 * Serializable reward entry with code, cost, type, description, count, expiry string and a drawn
 * flag; rewardType selects among the listed kinds.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;

public class RewardMo implements Serializable{

	public String code;//10000以下是积分的数量
	public long costPrice;
	public String codeType;
	/*
	 * 奖品类型
	 * -1-失效码
	 * 1-优惠劵
	 * 2-在线选座券
	 * 3-商品登记码
	 * 4-预售码
	 */
	public int rewardType;
	public String rewardDesc;
	public int rewardCount;
	public String gmtExpire;
	public String rewardId;
	public boolean isDraw;
}
