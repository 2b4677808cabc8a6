/*
 * Base for single-choice components that keep one chosen id in the "selectedId" field and a list
 * of options parsed by the subclass from "options". Subclasses supply parseOption, getOptionId and
 * getPriceById. select compares the new price to decide whether to store the id, register a
 * rollback for request linkage, and fire recalculation and linkage. update reprices from the
 * stored id.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngineContext;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageType;
import com.taobao.wireless.trade.mbuy.sdk.engine.RollbackProtocol;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectBaseComponent<T> extends Component {

	/**
	 * An option that throws or yields null is dropped by parseOptions.
	 */
	protected abstract T parseOption(JSONObject option) throws Exception;
	protected abstract String getOptionId(T o);
	protected abstract String getPriceById(String optionId);
	protected List<T> options;
	
	public SelectBaseComponent(JSONObject data, BuyEngine engine) {
		super(data, engine);
		// parseOption runs here, before any subclass constructor body, so implementations must not
		// rely on subclass fields; a missing "options" throws IllegalStateException.
		this.options = parseOptions(fields.getJSONArray("options"));
	}
	
	@Override
	public void update(JSONObject newData) {
		super.update(newData);

		try {
			this.options = parseOptions(fields.getJSONArray("options"));
		} catch (Throwable e) {	}

		// The stored id may be null, which getPriceById must handle.
		setPrice(getPriceById(getSelectedId()));
	}
	
	@Override
	protected String getDisplayValue() {
		String selectedId = getSelectedId();
		return selectedId == null ? "" : selectedId;
	}
	
	private List<T> parseOptions(JSONArray array) {
		if (array == null) {
			throw new IllegalStateException();
		}
		
		List<T> options = new ArrayList<T>(array.size());
		for (Object obj : array) {
			T item = null;
			try {
				item = parseOption((JSONObject)obj);
			} catch (Throwable e) {	}
			
			if (item != null) {
				options.add(item);
			}
		}
		return options;
	}
	
	/**
	 * Ignores null and the current id; the id and price are stored only when checkPrice reports a
	 * change.
	 */
	public void select(String optionId) {
		if (optionId == null || optionId.equals(getSelectedId())) {
			return;
		}
		
		BuyEngineContext context = engine.getContext();
		
		String finalPrice = getPriceById(optionId);
		final boolean isPriceChanged = checkPrice(this, finalPrice);
		
		if (isPriceChanged) {

			if (getLinkageType() == LinkageType.REQUEST) {
				// store old status for rollback
				final String oldPrice = getPrice();
				// May be null, so rollback can restore an empty selection.
				final String oldSelectedId = getSelectedId();
				final SelectBaseComponent<T> self = this;
				context.setRollbackProtocol(new RollbackProtocol() {
					
					@Override
					public void rollback() {
						self.setPrice(oldPrice);
						self.fields.put("selectedId", oldSelectedId);
					}
				});
			}
			// update component data
			fields.put("selectedId", optionId);
			this.setPrice(finalPrice);
			
			engine.setTrigger(this);
			this.recalculate();
			this.triggerLinkage();
		}
	}
	
	public T findOptionById(String idStr) {
		T found = null;
		// TextUtils.isEmpty covers both null and "".
		if (!TextUtils.isEmpty(idStr)) {
			for (T option : options) {
				if (idStr.equals(getOptionId(option))) {
					found = option;
					break;
				}
			}
		}
		return found;
	}
	
	public T getSelectedOption() {
		return findOptionById(getSelectedId());
	}
	
	public String getSelectedId() {
		return fields.getString("selectedId");
	}
	
	public String getTitle() {
		return fields.getString("title");
	}
	
	public List<T> getOptions() {
		return options;
	}
}
