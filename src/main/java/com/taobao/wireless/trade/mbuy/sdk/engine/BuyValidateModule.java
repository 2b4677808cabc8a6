/*
 * Checks every component in the context and stops at the first failure, returning that component's
 * result with the component attached. Components with HIDDEN status, and those listed under a
 * collapsed cascade component, are skipped. With no context or no map, the result is simply valid.
 */
package com.taobao.wireless.trade.mbuy.sdk.engine;

import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.CascadeComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * {@link BuyEngine}中负责校验的模块
 * 
 */
public class BuyValidateModule {
	protected BuyEngine engine;

	public BuyValidateModule(BuyEngine engine) {
		this.engine = engine;
	}

	/**
	 * 校验所有{@link Component}的合法性
	 */
	public ValidateResult validate() {
		ValidateResult result = new ValidateResult();
		result.setValid(true);
		BuyEngineContext context = engine.getContext();
		if (context != null) {
			List<String> ignore = collectHiddenComponentKeys();
			Map<String, Component> componentMap = context.getComponentMap();
			if (componentMap != null) {
				for (Component c : componentMap.values()) {
					if (c.getStatus() != ComponentStatus.HIDDEN
							&& !ignore.contains(c.getKey())) {
						ValidateResult componentResult = c.validate();
						// Map iteration order decides which invalid component is reported when
						// several fail.
						if (!componentResult.isValid()) {
							componentResult.setComponent(c);
							return componentResult;
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Collects the keys of all components under each CASCADE component that is not expanded,
	 * whatever their own status.
	 */
	private List<String> collectHiddenComponentKeys() {
		BuyEngineContext context = engine.getContext();
		List<String> ignore = new ArrayList<String>();
		if (context.getComponentMap() != null) {
			for (Component component : context.getComponentMap().values()) {
				if (component.getType() == ComponentType.CASCADE) {
					CascadeComponent cc = (CascadeComponent) component;
					if (!cc.isExpanded()) {
						for (Component cc1 : cc.getCascadeComponents()) {
							ignore.add(cc1.getKey());
						}
					}
				}
			}
		}
		return ignore;
	}

}
