/*
 * Serializable delivery address record with public string fields for region, recipient, contact
 * and status; it only holds data and has no methods or checks.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class AddressMo implements Serializable{

    /**
     * 地址Id
     */
    public String deliverId;
    /**
     * 省
     */
    public String province;

    /**
     * 市
     */
    public String city;
    /**
     *
     * 区域编码
     */
    public String area;
    /**
     * Plain string with no format check, like every field in this class.
     */
    public String divisionCode;

    public String town;
//二级乡镇编码
    public String townDivisionCode;
    /**
     * 邮编
     */
    public String post;

    /**
     * 详细信息
     */
    public String addressDetail;

    /**
     * 收货人的名称
     */
    public String fullName;

    /**
     * 手机号
     */
    public String mobile;

    /**
     * 地址类型
     */
    public String addressType;

    /**
     * 地址状态状态码
     */
    public  String status;
	
}
