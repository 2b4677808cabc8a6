/*
 * Exposes the "meta" field as a grid whose rows are JSONArrays of cell objects, each wrapped as a
 * TableSlot on request. The rows are required at construction, and update keeps the old rows when
 * the new data lacks "meta".
 */
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

public class TableComponent extends Component {

	private JSONArray rows;
	
	public TableComponent(JSONObject data, BuyEngine engine) {
		super(data, engine);
		rows = super.fields.getJSONArray("meta");
		if (rows == null) {
			throw new IllegalStateException();
		}
	}

	@Override
	public void update(JSONObject data) {
		super.update(data);
		JSONArray metaArray = fields.getJSONArray("meta");
		if (metaArray != null) {
			rows = metaArray;
		}
	}
	
	/**
	 * A row past the end gives 0 columns; negative indexes are not range-checked.
	 */
	public int getColumnCount(int row) {
		if (row >= getRowCount()) {
			return 0;
		}
		// Each row element must be a JSONArray, or the cast throws.
		JSONArray currentRow = (JSONArray) rows.get(row);
		return currentRow.size();
	}
	
	public int getRowCount() {
		return rows.size();
	}
	
	/**
	 * Returns null outside the grid, and a new TableSlot on each call.
	 */
	public TableSlot getSlot(int row, int column) {
		TableSlot r = null;
		if (row < getRowCount() && column < getColumnCount(row)) {
			JSONArray currentRow = (JSONArray) rows.get(row);
			r = new TableSlot((JSONObject)currentRow.get(column));
		}
		return r;
	}
}
