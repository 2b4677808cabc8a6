/*
 * Holds one radio station's id, name, logo, category type, description and play count as plain
 * fields with matching getters and setters. The setters store values as given, with no checks.
 * Because the class is Serializable, instances can be written with Java serialization.
 */
package com.selvanix.sdk.entities;

import java.io.Serializable;

public class OnlineRadio implements Serializable {

	private int radioId;// 数字id
	private String radioName;// 电台名称
	private String radioLogo;// 电台图片
	private String categoryType;// 电台类型
	private String desc;// 电台描述
	/**
	 * playCount is an int, so it cannot hold counts above Integer.MAX_VALUE, and it reads as 0
	 * until set, like radioId.
	 */
	private int playCount;// 播放次数

	public String getCategoryType() {
		return categoryType;
	}

	public String getDesc() {
		return desc;
	}

	public int getPlayCount() {
		return playCount;
	}

	public int getRadioId() {
		return radioId;
	}

	public String getRadioLogo() {
		return radioLogo;
	}

	public String getRadioName() {
		return radioName;
	}

	public void setCategoryType(String categoryType) {
		this.categoryType = categoryType;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setPlayCount(int playCount) {
		this.playCount = playCount;
	}

	public void setRadioId(int radioId) {
		this.radioId = radioId;
	}

	public void setRadioLogo(String radioLogo) {
		this.radioLogo = radioLogo;
	}

	public void setRadioName(String radioName) {
		this.radioName = radioName;
	}

}
