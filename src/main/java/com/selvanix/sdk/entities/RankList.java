/*
 * Groups a list of rank list entries under one category string.
 */
package com.selvanix.sdk.entities;

import java.util.List;

public class RankList {

	private String category;
	private List<RankListItem> items;

	public String getCategory() {
		return category;
	}

	public List<RankListItem> getItems() {
		return items;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * The caller's list is stored by reference, so later changes to it show through getItems.
	 */
	public void setItems(List<RankListItem> items) {
		this.items = items;
	}
}
