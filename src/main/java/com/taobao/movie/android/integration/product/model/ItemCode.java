package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;

public class ItemCode implements Serializable{
	/*
	 * -5:未支付
	 * -10:冻结中
	 * 1:未使用
	 * 2:已使用
	 * 3:已过期
	 * 4:已退款
	 * 5:退款中
	 * 6:已消耗
	 * 7:失效
	 */
    public String name;
    public String code;
    /**
     * Values follow the list above, which includes the negative -5 and -10. The default 0 matches
     * none of them.
     */
    public int status;
    public int num;
	public String fCodeStatus;
	public long orderId;
	public long buyerId;
	public String statusDes;

}
