/*
 * Holds one timeline entry: a primary and secondary component pair, the time window in which it is
 * active, its display state, and its full-screen flag. showComponents and hideComponents act on
 * both components together, and the two empty checks report whether a side lacks its component.
 */
package com.taobao.avplayer.interactive;

import com.pnf.dex2jar2;
import com.taobao.avplayer.component.DWComponent;

import java.util.HashMap;

/**
 * 组件集合信息
 *
 */
public class DWInteractiveInfo {

	public boolean fullScreen = false;

	public boolean added;// 是否已经添加过

	public boolean pending;

	public int state = 0;// 1为已添加，2为显示，3为隐藏

	public DWComponentInfo primary = null;// 主组建信息

	public DWComponentInfo secondary = null;// 次组建信息

	public DWInteractiveType type = DWInteractiveType.TIMELINE;

	public int startTime;

	public int endTime;

	public HashMap<String, String> params;

	/**
	 * Both sides must be present, or the call throws a NullPointerException. Neither show call
	 * animates.
	 */
	public void showComponents() {
		dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
		primary.component.show(false, fullScreen);
		secondary.component.show(false, fullScreen);
	}

	public void hideComponents() {
		dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
		DWComponent primaryComp = primary.component;
		DWComponent secondaryComp = secondary.component;
		// A component without a view is skipped instead of being hidden.
		if (primaryComp.getView() != null) {
			primaryComp.hide(false);
		}
		if (secondaryComp.getView() != null) {
			secondaryComp.hide(false);
		}
	}

	public boolean isPrimaryEmpty() {
		if (primary == null || primary.component == null)
			return true;
		else
			return false;
	}

	public boolean isSecondaryEmpty() {
		if (secondary == null || secondary.component == null)
			return true;
		else
			return false;
	}
}
