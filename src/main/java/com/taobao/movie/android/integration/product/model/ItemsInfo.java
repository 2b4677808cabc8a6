/*
 * A cinema with its items; items starts as an empty list, so it is non-null unless reassigned.
 */
package com.taobao.movie.android.integration.product.model;

import com.taobao.movie.android.integration.oscar.model.CinemaMo;

import java.util.ArrayList;

public class ItemsInfo {
	public CinemaMo cinema;
	public ArrayList<ItemMo> items = new ArrayList<ItemMo>();
}
