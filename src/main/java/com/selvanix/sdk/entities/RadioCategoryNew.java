/*
 * Describes one radio category. Gson's SerializedName binds each field to a snake_case JSON key,
 * so parsed JSON fills the fields directly.
 */
package com.selvanix.sdk.entities;

import com.google.gson.annotations.SerializedName;

public class RadioCategoryNew {

	/**
	 * If the category_id key is missing, Gson parsing leaves categoryId at 0, while missing string
	 * keys stay null.
	 */
	@SerializedName("category_id")
	private int categoryId;

	@SerializedName("category_name")
	private String categoryName;

	@SerializedName("category_type")
	private String categoryType;

	@SerializedName("radio_logo")
	private String radioLogo;

	public int getCategoryId() {
		return categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public String getCategoryType() {
		return categoryType;
	}

	public String getRadioLogo() {
		return radioLogo;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public void setCategoryType(String categoryType) {
		this.categoryType = categoryType;
	}

	public void setRadioLogo(String radioLogo) {
		this.radioLogo = radioLogo;
	}

}
