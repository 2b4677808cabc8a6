/*
 * Models an installment-payment choice kept in JSON fields: "checked", "valid", "selectedNum",
 * "coType" and a "details" list parsed into InstallmentOption objects. Construction and reload use
 * "valid" and the two static switches to show the component normally, disable it, or reject it
 * with IllegalArgumentException. Changing setters register a rollback holding the old value before
 * writing, then mark the component changed and request a refresh. Validity also drives mutex
 * registration under this component's key.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar0;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngineContext;
import com.taobao.wireless.trade.mbuy.sdk.engine.MutexProtocol;
import com.taobao.wireless.trade.mbuy.sdk.engine.RollbackProtocol;

import java.util.ArrayList;
import java.util.List;

public class InstallmentComponent extends Component implements MutexProtocol {
	
	//是否支持任性付
	public static boolean tryAndBuyEnabled = false;
	//是否允许不可用之后设置为DisableStatus
	public static boolean disableAllowed = false;

	/**
	 * Null for TRY_AND_BUY components and for components invalid at construction, until a reload
	 * with valid data parses them.
	 */
	private List<InstallmentOption> options;

	public InstallmentComponent(JSONObject data, BuyEngine engine) {
		super(data, engine);
		if (getCoType() == InstallmentCoType.TRY_AND_BUY && !tryAndBuyEnabled) {
			throw new IllegalArgumentException();
		}
		// Checks run in order: a disallowed TRY_AND_BUY type fails first, then an invalid
		// component fails unless disableAllowed keeps it as DISABLE.
		if (!isValid()) {
			if (!disableAllowed) {
				throw new IllegalArgumentException();
			} else {
				setStatus(ComponentStatus.DISABLE);
			}
		} else {
			setStatus(ComponentStatus.NORMAL);
		}
		if (getCoType() != InstallmentCoType.TRY_AND_BUY && isValid()) {
			// parseOptions throws IllegalStateException when "details" is missing, and that
			// escapes the constructor.
			options = parseOptions(fields.getJSONArray("details"));
		}
	}


	@Override
	public void reload(JSONObject newData) {
		dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
		super.reload(newData);
		// Valid data locks the component, registers its key as a mutex and sets that mutex to the
		// current "checked" value; a failed parse leaves the earlier options in place.
		if (isValid()) {
			setLocked(true);
			engine.registerMutex(getKey());
			engine.setMutexState(isChecked(), getKey());
			try {
				if (getCoType() != InstallmentCoType.TRY_AND_BUY) {
					options = parseOptions(fields.getJSONArray("details"));
				}
			} catch (Throwable e) {}
		} else {
			setLocked(false);
			// Invalid data disables and unchecks the component, clears the mutex state, then
			// unregisters the key.
			engine.setMutexState(false, getKey());
			engine.unregisterMutex(getKey());
		}
	}

	@Override
	public boolean isLocked() {
		// Reports validity, not the value last passed to setLocked.
		return isValid();
	}

	@Override
	public boolean isAvailable() {
		return isChecked();
	}

	@Override
	public void setLocked(boolean locked) {
		dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
		// A HIDDEN component keeps its status; unlocking also forces "checked" to false.
		if (getStatus() == ComponentStatus.HIDDEN) {
			return;
		}
		if (locked) {
			setStatus(ComponentStatus.NORMAL);
		} else {
			setStatus(ComponentStatus.DISABLE);
			fields.put("checked", false);
		}
	}

	public String getDisplay() {
		dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
		return fields.getString("display");
	}

	public boolean isChecked() {
		dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
		return fields.getBooleanValue("checked");
	}

	public void setChecked(final boolean checked) {
		dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
		final boolean previous = isChecked();
		engine.getContext().addRollback(new RollbackProtocol() {
			@Override
			public void rollback() {
				dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
				fields.put("checked", previous);
			}
		});
		fields.put("checked", checked);
		engine.markChanged(this);
		// Only unchecking changes the engine's mutex state here.
		if (!checked) {
			engine.setMutexState(false, getKey());
		}
		onDataChanged();
		requestRefresh();
	}
	
	public boolean isValid() {
		dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
		return fields.getBooleanValue("valid");
	}

	public String getWarning() {
		dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
		return fields.getString("warning");
	}

	public int getSelectedNum() {
		dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
		return fields.getIntValue("selectedNum");
	}

	public void setSelectedNum(final int selectedNum) {
		dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
		// An unchanged value returns without a rollback entry, change mark or refresh.
		if (selectedNum == getSelectedNum()) {
			return;
		}
		BuyEngineContext context = engine.getContext();
		final int previous = getSelectedNum();
		context.addRollback(new RollbackProtocol() {
			@Override
			public void rollback() {
				dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
				fields.put("selectedNum", previous);
			}
		});
		fields.put("selectedNum", selectedNum);
		engine.markChanged(this);
		onDataChanged();
		requestRefresh();
	}
	
	public List<InstallmentOption> getOptions() {
		return options;
	}
	
	private List<InstallmentOption> parseOptions(JSONArray jsonArray) {
		dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
		
		// Missing "details" is an error, not an empty list.
		if (jsonArray == null) {
			throw new IllegalStateException();
		}
		
		List<InstallmentOption> optionsList = new ArrayList<InstallmentOption>(jsonArray.size());
		for (Object object :  jsonArray) {
			JSONObject optionJSON = (JSONObject) object;
			InstallmentOption option = new InstallmentOption(optionJSON);
			optionsList.add(option);
		}
		return optionsList;
	}
	
	public InstallmentOption findOption(int num) {
		dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
		// The first option with a matching num wins; null means none matched.
		for (InstallmentOption option : options) {
			if (num == option.getNum()) {
				return option;
			}
		}
		return null;
	}

	public String getSelectedDisplay() {
		InstallmentOption option = findOption(getSelectedNum());
		return  option != null ? option.getDisplay() : "";
	}

	public enum InstallmentCoType {NORMAL, TRY_AND_BUY}
	
	public InstallmentCoType getCoType() {
		dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
		// Only the exact string "1" means TRY_AND_BUY; an absent key or any other value gives
		// NORMAL.
		return ("1".equals(fields.getString("coType"))) ? InstallmentCoType.TRY_AND_BUY : InstallmentCoType.NORMAL;
	}

}
