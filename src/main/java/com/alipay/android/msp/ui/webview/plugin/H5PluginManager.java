/*
 * Keeps the registered plugins and routes each H5Event to the plugins that declared its action.
 * register gets a plugin's actions by passing a fresh filter to onPrepare. It then adds the plugin
 * both to the plugin set and to one list per action. unRegister removes the plugin from every list
 * and drops any list left empty. dispatch walks the action's list from the last-registered plugin
 * back, offering intercept to each plugin and then handleEvent, and stops at the first true.
 * onDestroy releases every plugin and empties both collections.
 */
package com.alipay.android.msp.ui.webview.plugin;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.msp.ui.webview.jsbridge.H5Event;
import com.alipay.android.msp.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 插件管理
 *
 */
public class H5PluginManager {
	/**
	 * Used to reject a second register of an equal plugin; register, unRegister and onDestroy keep
	 * it in step with mActionMap.
	 */
	private Set<H5Plugin> mPluginSet = new HashSet<H5Plugin>(); // 所有插件的集合

	/**
	 * Each list holds plugins in registration order, and dispatch reads it back to front.
	 */
	private Map<String, List<H5Plugin>> mActionMap = new ConcurrentHashMap<String, List<H5Plugin>>(); // 以action为key的插件集合

	/**
	 * 注册插件
	 * @param plugin
	 * @return true-注册成功；false注册失败
	 */
	public boolean register(H5Plugin plugin) {
		boolean bRet = false;
		// A null plugin or one already registered returns false without touching either
		// collection.
		if (plugin != null && !mPluginSet.contains(plugin)) {
			H5PluginFilter filter = new H5PluginFilter();
			try {
				// If onPrepare throws, the plugin is not registered and false is returned.
				plugin.onPrepare(filter);
			} catch (Throwable e) {
				LogUtil.printExceptionStackTrace(e);
				return bRet;
			}

			Iterator<String> itr = filter.iterator();
			// A filter with no actions returns false; a filter holding only empty actions still
			// puts the plugin in mPluginSet with no action list and returns true.
			if (itr.hasNext()) {
				mPluginSet.add(plugin);
				List<H5Plugin> list;
				while (itr.hasNext()) {
					String action = itr.next();
					if (!TextUtils.isEmpty(action)) {
						if (mActionMap.containsKey(action)) {
							list = mActionMap.get(action);
						} else {
							list = new ArrayList<H5Plugin>();
							mActionMap.put(action, list);
						}
						list.add(plugin);
					}
				}
				bRet = true;
			}
		}
		return bRet;
	}

	/**
	 * 删除插件
	 * @param plugin
	 * @return true-删除成功；false-删除失败
	 */
	public boolean unRegister(H5Plugin plugin) {
		boolean bRet = false;
		if (plugin != null && mPluginSet.contains(plugin)) {
			mPluginSet.remove(plugin);
			List<H5Plugin> list;
			// Plugins are matched by reference here, while the set lookup above uses equals.
			for (String action : mActionMap.keySet()) {
				list = mActionMap.get(action);
				Iterator<H5Plugin> itr = list.iterator();
				while (itr.hasNext()) {
					H5Plugin p = itr.next();
					if (plugin == p) {
						itr.remove();
					}
				}
				// Empty lists are removed so dispatch finds null for that action and returns
				// false.
				if (list.isEmpty()) {
					mActionMap.remove(action);
				}
			}
			bRet = true;
		}
		return bRet;
	}

	/**
	 * event分发
	 * @param event  事件源
	 * @return true-event分发成功；false-event分发失败
	 */
	public boolean dispatch(Context context, H5Event event) {
		boolean b;
		if (event == null) {
			b = false;
		} else {
			String action = event.action;
			if (TextUtils.isEmpty(action)) {
				b = false;
			} else {
				List<H5Plugin> list = mActionMap.get(action);
				if (list == null || list.isEmpty()) {
					b = false;
				} else {
					int l = list.size();
					H5Plugin plugin;
					// Later-registered plugins go first. Example: with A then B registered for
					// action x, the calls are B.intercept, A.intercept, B.handleEvent, then
					// A.handleEvent.
					for (int i = l - 1; i >= 0; i--) {
						plugin = list.get(i);
						boolean continueIntercept = false;
						try {
							// An intercept that throws counts as false, and the loop goes on to
							// the next plugin.
							continueIntercept = plugin.intercept(context, event);
						} catch (Throwable e) {
							LogUtil.printExceptionStackTrace(e);
						}
						// One true from intercept ends dispatch, and no plugin's handleEvent is
						// called.
						if (continueIntercept) {
							return true;
						}
					}

					// This loop is reached only when every plugin declined to intercept.
					for (int i = l - 1; i >= 0; i--) {
						plugin = list.get(i);
						boolean bRet;
						try {
							bRet = plugin.handleEvent(context, event);
						} catch (Throwable e) {
							LogUtil.printExceptionStackTrace(e);
							bRet = false;
						}
						if (bRet) {
							return true;
						}
					}
					b = false;
				}
			}
		}
		return b;
	}

	public void onDestroy() {
		// An onRelease that throws is skipped so the remaining plugins are still released.
		for (H5Plugin plugin : mPluginSet) {
			try {
				plugin.onRelease();
			} catch (Throwable e) {
				continue;
			}
		}
		mPluginSet.clear();
		mActionMap.clear();
	}
}
