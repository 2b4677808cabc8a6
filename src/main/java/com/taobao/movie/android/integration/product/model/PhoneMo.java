/*
 * Serializable phone record whose four string parts all default to empty rather than null.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;

public class PhoneMo implements Serializable {
	public  String areaCode = "";
	public  String phoneNumber = "";
	public  String extensionNumber = ""; // 分机号
	public String phoneString = "";
}
