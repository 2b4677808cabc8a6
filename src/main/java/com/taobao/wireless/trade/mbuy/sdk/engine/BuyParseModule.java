/*
 * Builds the engine's component list from a server response and keeps it current. A response with
 * a hierarchy rebuilds every component depth-first from the root key. One without a hierarchy
 * patches the components and linkage already held in the shared engine context. Both paths set the
 * visibility of cascade children and notify the engine, and per-tag split/join rules can reshape
 * each built subtree.
 */
package com.taobao.wireless.trade.mbuy.sdk.engine;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentFactory;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.CascadeComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * {@link BuyEngine}中负责解析返回内容的模块
 * 
 */
public class BuyParseModule {
	protected BuyEngine engine;
	/**
	 * One slot per tag, sized by ComponentTag.size() and indexed by the tag's index; an empty slot
	 * leaves that tag's subtree list as built.
	 */
	private SplitJoinRule[] splitJoinRules;
	private ExpandParseRule rule;

	public BuyParseModule(BuyEngine engine) {
		this.splitJoinRules = new SplitJoinRule[ComponentTag.size()];
		this.engine = engine;
	}

	/**
	 * 注册组件自身的拆分合并规则
	 */
	public void registerRule(ComponentTag tag, SplitJoinRule rule) {
		// Null and UNKNOWN tags are dropped silently. Registering again for a tag replaces its
		// earlier rule, and a null rule clears it.
		if (null == tag || tag == ComponentTag.UNKNOWN) {
			return;
		}
		splitJoinRules[tag.index] = rule;
	}

	/**
	 * 设置组件间的扩增分列规则
	 */
	public void setExpandRule(ExpandParseRule rule) {
		this.rule = rule;
	}

	public ExpandParseRule getExpandRule() {
		return this.rule;
	}

	/**
	 * 解析服务器返回的报文并创建对应的组件返回
	 * 
	 * @param root
	 */
	public List<Component> parse(JSONObject root) {
		List<Component> components = null;
		if (null != root) {
			try {
				// A hierarchy object marks a full response; without one the response is treated as
				// an incremental update to earlier components.
				if (root.getJSONObject("hierarchy") != null) {
					components = parseHierarchy(root);
				} else {
					components = parseLinkage(root);
				}
			} catch (Throwable e) {
				// If either path throws, components is still null here, so null is returned and
				// the context setter below is skipped.
				return components;
			}
			engine.getContext().setComponents(components);
		}
		return components;
	}

	// root结构为 { data: {}, hierarchy: {}, linkage: {} }
	private List<Component> parseHierarchy(JSONObject root) {
		List<Component> components = null;
		if (null != root) {
			// Old bindings and context are dropped before the payload is checked, so a response
			// missing data, hierarchy or linkage still leaves the engine empty.
			engine.unbindLinkage();
			engine.resetContext();
			BuyEngineContext context = engine.getContext();
			JSONObject data = root.getJSONObject("data");
			JSONObject hierarchy = root.getJSONObject("hierarchy");
			JSONObject protocol = root.getJSONObject("linkage");
			if (data != null && hierarchy != null && protocol != null) {
				context.setData(data);
				context.setHierarchy(hierarchy);
				context.setLinkage(protocol);

				JSONObject struct = hierarchy.getJSONObject("structure");
				JSONObject relation = protocol.getJSONObject("relation");
				JSONArray request = protocol.getJSONArray("request");
				if (struct != null) {
					context.setStructure(struct);
					// Relation and request may be absent; they are then stored as null without
					// stopping the build.
					context.setRelation(relation);
					context.setRequest(request);

					String root2 = hierarchy.getString("root");
					if (root2 != null && !root2.isEmpty()) {
						try {
							components = this.buildComponentTree(root2, null);
						} catch (Throwable e) {
						}
						if (components != null && !components.isEmpty()) {
							// Visibility is set before the list is published, so
							// onComponentsCreated and bindLinkage see the final cascade states.
							applyCascadeStatus(components);
							context.setComponents(components);
							engine.onComponentsCreated();
							engine.bindLinkage();
						} else {
							// A failed or empty build is only reported; that null or empty list is
							// still returned.
							this.engine.profileModule.report(ProfilePoint.RECURSIVE_PARSE_ERROR);
						}
					}
				}
			}
		}
		return components;
	}

	/**
	 * Data entries update only components already in the map, keyed as during the full build, and
	 * keys not in the map are ignored.
	 */
	private List<Component> parseLinkage(JSONObject root) {
		BuyEngineContext context = engine.getContext();
		List<Component> components = context.getComponents();
		Map<String, Component> componentMap = context.getComponentMap();

		if (null == root || componentMap == null) {
			return components;
		}
		JSONObject data = root.getJSONObject("data");
		if (data != null) {
			for (Map.Entry<String, Object> entry : data.entrySet()) {
				String key = entry.getKey();
				JSONObject fields = (JSONObject) entry.getValue();
				Component c = componentMap.get(key);
				if (c != null) {
					try {
						c.updateData(fields);
					} catch (Throwable t) {
					}
				}
			}
			applyCascadeStatus(components);

			JSONObject protocol = root.getJSONObject("linkage");
			if (protocol != null) {
				// Bindings are torn down and rebuilt only when the update carries a request array
				// or a relation object.
				boolean changeFlag  = protocol.getJSONArray("request") != null ||
						protocol.getJSONObject("relation") != null;
				if(changeFlag){
					engine.unbindLinkage();
				}
				
				// Top-level merge: each incoming key replaces the stored one, and keys the update
				// omits keep their earlier values.
				for (Map.Entry<String, Object> entry : protocol.entrySet()) {
					context.getLinkage().put(entry.getKey(), entry.getValue());
				}
				// Read back from the merged linkage, so an omitted relation or request keeps its
				// previous value instead of becoming null.
				context.setRelation(context.getLinkage().getJSONObject("relation"));
				context.setRequest(context.getLinkage().getJSONArray("request"));
				
				if(changeFlag){
					engine.bindLinkage();
				}
			}
			engine.onComponentsUpdated();
			// A completed update discards any pending rollback, so rollbackLast afterwards returns
			// false.
			engine.getContext().setRollback(null);
		}
		return components;
	}

	/**
	 * 根据组件标签（及父组件标签）查找{@link Component}
	 */
	public Component findComponent(ComponentTag tag, ComponentTag parent) {
		Component component = null;
		BuyEngineContext context = engine.getContext();
		if (tag == null || context == null) {
			return component;
		}

		List<Component> components = context.getComponents();
		if (components == null) {
			return component;
		}

		// When a real parent tag is given, a match must also have a direct parent with that tag;
		// otherwise the first component with the tag wins, in list order, and null means no match.
		boolean flag = (parent != null && parent != ComponentTag.UNKNOWN);
		for (Component c1 : components) {
			ComponentTag c1tag = ComponentTag.getComponentTagByDesc(c1.getTag());
			if (c1tag == tag) {
				if (flag) {
					Component cpt = c1.getParent();
					if (cpt != null) {
						ComponentTag cpttag = ComponentTag
								.getComponentTagByDesc(cpt.getTag());
						if (cpttag == parent) {
							return c1;
						}
					}
				} else {
					return c1;
				}
			}
		}

		return component;
	}

	/**
	 * Returns the subtree under a key as a flat pre-order list, for example structure {r:[a,b],
	 * a:[c]} gives [r, a, c, b]. Context data and structure must already be set.
	 */
	private List<Component> buildComponentTree(String root, Component parent) {
		if (root == null || root.isEmpty()) {
			return null;
		}

		List<Component> directChildren = null;
		BuyEngineContext context = engine.getContext();
		directChildren = new ArrayList<Component>();

		JSONObject candidates = context.getData();
		JSONObject structure = context.getStructure();
		Map<String, Component> componentMap = context.getComponentMap();

		JSONObject componentRaw = candidates.getJSONObject(root);
		Component currentComponent = null;
		try {
			currentComponent = ComponentFactory.createComponent(componentRaw, engine);
		} catch (Throwable e) {
		}
		// If creation fails the key is skipped, but its children are still built, with a null
		// parent.
		if (currentComponent != null) {
			currentComponent.setParent(parent);
			directChildren.add(currentComponent);
			componentMap.put(root, currentComponent);
		}

		JSONArray directChildrenKeys = structure.getJSONArray(root);
		if (directChildrenKeys != null) {
			for (Object directChildKey : directChildrenKeys) {
				String directChildKey2 = (String) directChildKey;
				List<Component> directChildrenComponents = buildComponentTree(
						directChildKey2, currentComponent);
				if (directChildrenComponents != null) {
					directChildren.addAll(directChildrenComponents);
				}
			}
		}

		if (currentComponent != null) {
			ComponentTag typedChild = ComponentTag
					.getComponentTagByDesc(currentComponent.getTag());
			if (typedChild != null && !typedChild.equals(ComponentTag.UNKNOWN)) {
				SplitJoinRule rule = splitJoinRules[typedChild.index];
				if (rule != null) {
					// The rule receives this node plus all its descendants, and its returned list
					// replaces the one passed up to the parent.
					directChildren = rule.execute(directChildren);
				}
			}
		}
		return directChildren;
	}

	/**
	 * Each CASCADE component marks its listed components NORMAL when expanded and HIDDEN
	 * otherwise; components of other types are left alone.
	 */
	private void applyCascadeStatus(List<Component> components) {
		for (Component component : components) {
			if (component.getType() == ComponentType.CASCADE) {
				CascadeComponent cascadeComponent = (CascadeComponent) component;
				for (Component cascadeComponent2 : cascadeComponent.getCascadeComponents()) {
					if (cascadeComponent.isExpanded()) {
						cascadeComponent2.setStatus(ComponentStatus.NORMAL);
					} else {
						cascadeComponent2.setStatus(ComponentStatus.HIDDEN);
					}
				}
			}
		}
	}
}
