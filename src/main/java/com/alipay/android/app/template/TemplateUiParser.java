/*
 * Turns a JSON template tree, whose nodes carry a tag, attributes and children, into a tree of
 * TElement components bound to a fresh TemplateWindow. parse first gets a ParseCache from
 * preParseCache, which finds the first body node, merges all script text and builds a
 * selector-to-properties style map, storing the result in a static map when a key is given. The
 * window then receives the listener, script and style map, and parseElementTree walks the body
 * recursively, creating elements through ElementFactory, registering them by id and attaching
 * children. Container tags recurse and other tags go through parseLeafElement. Cached entries stay
 * until removeCache drops one.
 */
package com.alipay.android.app.template;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.app.json.JSONArray;
import com.alipay.android.app.json.JSONException;
import com.alipay.android.app.json.JSONObject;
import com.alipay.android.app.template.util.TemplateLayoutParams;
import com.alipay.android.app.template.util.UiUtil;
import com.alipay.android.app.template.view.ElementFactory;
import com.alipay.android.app.template.view.OverflowType;
import com.alipay.android.app.template.view.ViewType;
import com.alipay.android.app.template.view.widget.TBaseComponent;
import com.alipay.android.app.template.view.widget.TElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pnf.this_.object.does.not.Exist;

import unnamed.LogUtil2;

/**
 * 模板语言解析,模板树生成
 */
public class TemplateUiParser {
	
	/**
	 * 预解析结果:body节点、script、style sheet及onload属性
	 */
	static class ParseCache {
		/**
		 * Merged script text; null when no script tag exists, and empty when script tags exist but
		 * hold no text.
		 */
		private String scriptText;
		private String onloadScript;

		/**
		 * True only when the merged script text is non-empty; with an empty onload it lets the
		 * window mark onload as already run.
		 */
		private boolean hasScript;
		/**
		 * Keys are selectors with their first character removed, values the concatenated property
		 * text of every rule for that selector.
		 */
		private Map<String, String> styleSheetMap = new HashMap<String, String>();
		/**
		 * First body node in depth-first order, or null when the tree has none.
		 */
		private JSONObject bodyObject;

		private ParseCache() {
		}
	}

	/**
	 * 模板语言解析缓存
	 */
	private static Map<String, ParseCache> cache = new HashMap<String, ParseCache>();

	/**
	 *
	 * @param viewObj
	 * @param listener
	 * @param ctx
	 * @param key
	 * @return
	 */
	public TElement parse(JSONObject viewObj, OnTemplateClickListener listener,
			Context ctx, String key) {
		Exist.mark(Exist.check() ? 1 : 0);
		// For a cached key, the same ParseCache, including its style map object, is passed to
		// every new window.
		ParseCache preCache = preParseCache(viewObj, ctx, key);

		TemplateWindow window = new TemplateWindow();
		window.setListener(listener);
		window.setPageScriptStr(preCache.scriptText);
		window.setStyleSheetMap(preCache.styleSheetMap);
		// Onload counts as already run only when there is neither script text nor an onload
		// attribute; a page with onload="init()" but no script still leaves it pending.
		window.setIsExecutedOnload(!preCache.hasScript && TextUtils.isEmpty(preCache.onloadScript));

		// Without a body, the window is configured but no tree is built and null is returned.
		if (preCache.bodyObject == null) {
			return null;
		}
		return parseElementTree(preCache.bodyObject, window, null, ctx);
	}

	/**
	 * 预解析,解析script,style sheet,body,onload属性,并缓存
	 *
	 * @param viewObj
	 * @param ctx
	 * @param key
	 * @return
	 */
	public static ParseCache preParseCache(JSONObject viewObj, Context ctx, String key) {
		Exist.mark(Exist.check() ? 1 : 0);
		ParseCache cachedObject = null;
		// A cache hit needs a non-empty key; null or empty keys always re-parse and are never
		// stored.
		if (!TextUtils.isEmpty(key) && cache.containsKey(key)) {
			cachedObject = cache.get(key);
		} else {
			cachedObject = new ParseCache();

			// isAll false stops at the first body found in depth-first order.
			List<JSONObject> tempList = findTagElements("body", null, false, viewObj);
			if (tempList.isEmpty()) {
				cachedObject.bodyObject = null;
			} else {
				cachedObject.bodyObject = tempList.get(0);
			}
			// 一次性解析script和style sheet
			tempList = findTagElements("script", null, true, viewObj);
			// Every script tag anywhere in the tree is merged in document order.
			String pageScriptStr = collectScriptText(tempList, ctx);

			cachedObject.hasScript = !TextUtils.isEmpty(pageScriptStr);

			cachedObject.scriptText = pageScriptStr;
			// Text from every style tag and linked sheet is merged before parsing, so later rules
			// for a selector append to earlier ones.
			cachedObject.styleSheetMap = parseStyleSheet(collectStyleSheetText(ctx, viewObj));

			// Without a body tag there is no onload attribute.
			cachedObject.onloadScript = cachedObject.bodyObject != null && cachedObject.bodyObject.has("onload") ? cachedObject.bodyObject
					.optString("onload") : null;

			if (!TextUtils.isEmpty(key)) {
				cache.put(key, cachedObject);
			}
		}

		return cachedObject;
	}

	/**
	 * 清除缓存
	 *
	 * @param key
	 *            清除掉第一个包含key的
	 */
	public void removeCache(String key) {
		Exist.mark(Exist.check() ? 1 : 0);
		// Removes only the first key, in HashMap iteration order, that contains key as a
		// substring; "pay" matches "pay_1" or "repay", whichever comes first, and other matches
		// stay cached.
		Set<String> keys = cache.keySet();

		if (keys == null) {
			return;
		}

		Iterator<String> iterator = keys.iterator();
		if (iterator == null) {
			return;
		}

		String tempKey;
		while (iterator.hasNext()) {
			tempKey = iterator.next();
			if (tempKey.contains(key)) {
				// Returning right after the removal stops the iterator from advancing over a map
				// that has just changed.
				cache.remove(tempKey);
				return;
			}
		}
	}

	/**
	 * 收集style标签内的样式文本及link引用的样式表文件内容
	 * 
	 * @param ctx
	 * @param root
	 * @return
	 */
	private static String collectStyleSheetText(Context ctx, JSONObject root) {
		Exist.mark(Exist.check() ? 1 : 0);
		String text = null;
		List<JSONObject> tempList = findTagElements("style", null, true, root);

		StringBuffer buffer = new StringBuffer();
		if (tempList.size() > 0) {
			JSONObject obj;
			for (int i = 0, len = tempList.size(); i < len; i++) {
				obj = tempList.get(i);

				// Only children tagged "text" that carry a text value contribute; texts are
				// appended with no separator.
				if (obj.has("children")) {
					JSONArray children = obj.optJSONArray("children");
					for (int j = 0; j < children.length(); j++) {
						try {
							JSONObject textJS = children.get(j);

							if (TextUtils.equals(textJS.optString("tag"), "text")
									&& textJS.has("text")) {
								buffer.append(textJS.optString("text"));
							}
						} catch (JSONException exception) {
							LogUtil2.printExceptionStackTrace(exception);
						}
					}
				}
			}
		}

		tempList = findTagElements("link", null, true, root);
		if (tempList.size() > 0) {
			for (JSONObject object : tempList) {
				// A wrong type or rel is only logged; the link is still read.
				if (!TextUtils.equals("text/css", object.optString("type"))) {
					Log.e("TemplateUiParser",
							"style sheet link should set type as text/css!");
				}

				if (!TextUtils.equals("stylesheet", object.optString("rel"))) {
					Log.e("TemplateUiParser",
							"style sheet link should set rel as stylesheet!");
				}

				String url = object.optString("href");
				if (!TextUtils.isEmpty(url)) {
					// Everything up to and including the first slash is dropped before reading, so
					// "css/main.css" reads "main.css" and "a/b/c.css" reads "b/c.css".
					int index = url.indexOf("/");
					if (index != -1) {
						url = url.substring(index + 1);
					}
					String stylesheet = UiUtil.readAssertFile(url, ctx);
					buffer.append(stylesheet);
				}
			}
		}

		text = buffer.toString();

		return text;
	}

	/**
	 * 解析style sheet
	 * 
	 * @param sheetStr
	 * @return
	 */
	private static Map<String, String> parseStyleSheet(String sheetStr) {
		// Always returns a new map, empty for null or empty input.
		Map<String, String> styleSheetMap = new HashMap<String, String>();

		if (TextUtils.isEmpty(sheetStr)) {
			return styleSheetMap;
		}

		/*
		 * 将css字符串 以花扩号} 分隔 切分成一组样式规格字符串，里面包括选择器、冒号、横线、花扩号{ 逐个便利样式字符串，将字符串再以花扩号{
		 * 分隔,获取选择器和属性 如果属性再包含: 以:分隔，但排除选择器中的:的情况，获取样式名 如果样式名为空，则不处理
		 * 再将每个属性字符串以分号分隔，然后拼接生成新的键值对
		 */
		sheetStr = sheetStr.trim();
		String selector;
		String properties;
		String tFontFamily;
		// Splitting on "}" gives one chunk per rule, and a chunk without "{" is skipped;
		// ".btn{color:red;}" yields selector ".btn" with properties "color:red;".
		String[] totalStyles = sheetStr.split("\\}");
		String[] elementStyle;
		String[] FontFamilyStr;
		String propertyText;
		for (String style : totalStyles) {
			elementStyle = style.trim().split("\\{");

			if (elementStyle.length > 1) {
				selector = elementStyle[0];
				properties = elementStyle[1];

				// A colon in the selector prefixes each property: ".icon:font{family:x;size:12}"
				// becomes selector "icon" with "font-family:x;font-size:12;".
				FontFamilyStr = selector.trim().split(":");
				selector = FontFamilyStr[0];
				// replaceFirst takes a regular expression in which "." matches any character, so
				// the selector's first character is removed: ".btn" becomes "btn".
				selector = selector.replaceFirst(".", "");
				if (FontFamilyStr.length > 1) {
					tFontFamily = FontFamilyStr[1];
					if (!TextUtils.isEmpty(tFontFamily)) {
						FontFamilyStr = properties.split(";");
						properties = "";
						for (String tmp : FontFamilyStr) {
							if (!TextUtils.isEmpty(tmp)) {
								properties = properties + tFontFamily + "-" + tmp.trim() + ";";
							}

						}
					}
				}
				propertyText = "";

				// Repeated selectors concatenate in source order with no separator added:
				// ".a{x:1;}" then ".a{y:2;}" store "x:1;y:2;" under "a".
				if (styleSheetMap.containsKey(selector)) {
					propertyText = styleSheetMap.get(selector);
				}

				propertyText = propertyText + properties;

				styleSheetMap.put(selector, propertyText);
			}
		}

		return styleSheetMap;
	}

	/**
	 * 解析script
	 * 
	 * 将所有的js合并起来.
	 * 
	 * @param tempList
	 * @param ctx
	 * @return
	 */
	private static String collectScriptText(
			final List<JSONObject> tempList, Context ctx) {
		Exist.mark(Exist.check() ? 1 : 0);
		String pageScriptStr = null;

		if (null != tempList && !tempList.isEmpty()) {
			StringBuilder builder = new StringBuilder();
			JSONObject object;
			String url;
			for (int i = 0; i < tempList.size(); i++) {
				object = tempList.get(i);
				// Within each tag the src file comes first, then the inline text children; each
				// piece is followed by a newline.
				if (object != null && object.has("src")) {
					url = object.optString("src");
					if (!TextUtils.isEmpty(url)) {
						builder.append(UiUtil.readAssertFile(url, ctx));
						builder.append("\n");
					}
				}
				if (object.has("children")) {
					JSONArray children = object.optJSONArray("children");

					for (int j = 0; j < children.length(); j++) {
						try {
							JSONObject jo = children.get(j);
							// Any child with a non-empty text value is used, whatever its tag.
							url = jo.optString("text");

							if (!TextUtils.isEmpty(url)) {
								builder.append(url);
								builder.append("\n");
							}
						} catch (JSONException exception) {
							LogUtil2.printExceptionStackTrace(exception);
						}
					}
				}
			}

			pageScriptStr = builder.toString();
		}

		return pageScriptStr;
	}

	/**
	 * 递归解析元素树
	 *
	 * @param viewObj
	 * @param window
	 * @param parent
	 * @param ctx
	 * @return
	 */
	private TElement parseElementTree(final JSONObject viewObj,
			final TemplateWindow window, final TBaseComponent parent,
			final Context ctx) {
		Exist.mark(Exist.check() ? 1 : 0);
		TElement child;
		
		TemplateLayoutParams params = new TemplateLayoutParams();
		if (parent != null) {
			// Set before params.parse so that parsing sees the parent's layout type.
			params.parentLayoutType = parent.getProparser().layoutType;
		}
		// Style sheet rules are applied while this node's attributes are parsed.
		params.parse(viewObj, window.getStyleSheetMap());

		// Only container tags and the body root reach this method, so the factory's result is cast
		// to TBaseComponent.
		TBaseComponent element = (TBaseComponent) ElementFactory
				.createElement(params, window);

		params.setTemplateElement(element);

		// 缓存元素对象
		window.putElement(params.id, element);

		// Parent link and inherited properties are in place before any child is parsed, so each
		// child sees a parent that already carries its inherited values.
		if (parent != null) {
			element.setElementParent(parent);
			element.extendParentProperty(parent.getProparser());
		}

		// Body and nav are recorded on the window wherever they appear in the tree.
		if (element.getElementType() == ViewType.body) {
			window.setBodyElement(element);
		}
		
		if (element.getElementType() == ViewType.nav) {
			window.setNavElement(element);
		}

		// TemplateLayoutParams decides which view types skip their children entirely.
		if (!TemplateLayoutParams.noNeedToParseChildren(params.viewType)) {
			JSONArray children = viewObj.optJSONArray("children");
			if (children != null && children.length() > 0) {
				int len = children.length();

				for (int i = 0; i < len; i++) {
					try {
						JSONObject childObj = children.get(i);

						String tag = childObj.optString("tag");

						// 跳过 script
						if (TextUtils.equals(tag, "script")
								|| TextUtils.isEmpty(tag)) {
							continue;
						}

						// tag must be the exact name of a ViewType constant; otherwise valueOf
						// throws IllegalArgumentException, which is logged and the child skipped.
						ViewType childViewType = ViewType.valueOf(tag);

						// A body without a view yet that has a nav child becomes fullscreen and
						// defaults its content overflow to scroll unless one was already set.
						if(element.getElementType() == ViewType.body && element.getElementView() == null && childViewType == ViewType.nav){
							if(element.getProparser().contentOverflow==null){
								element.getProparser().contentOverflow=OverflowType.scroll;
							}
							element.setIsFullscreen(true);
						}
						
						// 容器元素递归解析,其余按叶子节点解析
						if (childViewType == ViewType.div
								|| childViewType == ViewType.body
								|| childViewType == ViewType.nav
								|| childViewType == ViewType.dialog
								|| childViewType == ViewType.select
								|| childViewType == ViewType.dragList) {
							// Container types recurse with this element as parent; every other
							// type is built as a leaf.
							child = parseElementTree(childObj, window, element,
									ctx);
						} else {
							child = parseLeafElement(childObj, window, element,
									ctx);
						}

						// A nav child is recorded on the window but not added to the parent's
						// children, so the document finds it only through navElement; a null child
						// is dropped.
						if (child != null && child.getElementType() != ViewType.nav) {
							// 与父组件关联
							element.addChild(child);
						}
					} catch (JSONException exception) {
						// A bad child loses only itself; the siblings after it are still parsed.
						LogUtil2.printExceptionStackTrace(exception);
					} catch (IllegalArgumentException exception) {
						LogUtil2.printExceptionStackTrace(exception);
					}
				}
			}
		}

		return element;
	}

	/**
	 * 根据指定的节点tag,查找对应所有节点
	 * 
	 * @param tag
	 * @param result
	 * @param isAll
	 * @param viewObj
	 * @return
	 */
	private static List<JSONObject> findTagElements(final String tag,
			List<JSONObject> result, boolean isAll, final JSONObject viewObj) {
		Exist.mark(Exist.check() ? 1 : 0);
		// An empty tag or a null node gives an immutable empty list, which callers only read.
		if (TextUtils.isEmpty(tag) || viewObj == null) {
			return Collections.emptyList();
		}

		if (result == null) {
			result = new ArrayList<JSONObject>();
		}

		String tagName = viewObj.optString("tag");

		// A matching node's own children are not searched, so a match nested inside another match
		// is not collected.
		if (tagName != null && TextUtils.equals(tagName, tag)) {
			result.add(viewObj);

			// 只找一个
			if (result.size() == 1 && !isAll) {
				return result;
			}
		} else {
			JSONArray children = viewObj.optJSONArray("children");
			if (children == null || children.length() <= 0) {
				return result;
			}

			for (int i = 0; i < children.length(); i++) {
				try {
					// The same list is passed down and returned, so matches accumulate in
					// depth-first document order.
					result = findTagElements(tag, result, isAll,
							children.get(i));
					if (result.size() == 1 && !isAll) {
						return result;
					}
				} catch (JSONException exception) {
					LogUtil2.printExceptionStackTrace(exception);
				}

			}
		}

		return result;
	}

	/**
	 * 解析叶子节点,即viewtype不是容器元素的节点,这类组件没有子组件
	 * 
	 * @param viewObj
	 * @param window
	 * @param parent
	 * @param ctx
	 * @return
	 */
	private TElement parseLeafElement(final JSONObject viewObj,
			final TemplateWindow window, final TBaseComponent parent,
			final Context ctx) {
		// Same steps as for containers but without children; the parent's parser is read for
		// inheritance, so a parent is required.
		Exist.mark(Exist.check() ? 1 : 0);
		TElement element;
		
		TemplateLayoutParams params = new TemplateLayoutParams();
		if (parent != null) {
			params.parentLayoutType = parent.getProparser().layoutType;
		}
		params.parse(viewObj, window.getStyleSheetMap());

		element = (ElementFactory.createElement(params, window));

		params.setTemplateElement(element);

		element.setElementParent(parent);
		window.putElement(params.id, element);

		element.extendParentProperty(parent.getProparser());

		return element;
	}

	/**
	 * 通过 iconfont 的类，对相关的样式属性进行解析，并且映射到最后的 font-family名称编辑好。
	 * 
	 * @param params
	 * @param window
	 * @return
	 */
	public static String parseFontFamily(final TemplateLayoutParams params,
			final TemplateWindow window) {
		// Only the class "iconfont" matters: its style entry is split on ";" and the first
		// property containing font-family gives its trimmed value, so "font-family:
		// myicon;font-size:12" yields "myicon". An iconfont entry without a usable value gives
		// "default"; a missing class or entry gives null.
		Exist.mark(Exist.check() ? 1 : 0);
		String fontFamily = null;

		if (params.classes != null) {
			Map<String, String> styleSheetMap = window.getStyleSheetMap();
			for (int i = 0; i < params.classes.length; i++) {
				String cls = params.classes[i];

				if (TextUtils.equals(cls, "iconfont")
						&& styleSheetMap.containsKey("iconfont")) {

					String property = styleSheetMap.get("iconfont");
					String[] properties = property.split(";");
					if (properties != null && properties.length > 0) {
						for (int j = 0, len = properties.length; j < len; j++) {
							property = properties[j];

							if (property.contains("font-family")) {
								// Only the text between the first and second colon is returned, so
								// "font-family:a:b" yields "a".
								String[] keyValueStr = property.split(":");

								if (keyValueStr != null && keyValueStr.length > 1) {
									return keyValueStr[1].trim();
								}
							}
						}
					}

					return "default";
				}

			}
		}

		return fontFamily;
	}

}
