/*
 * Turns a response JSON into components and stores them on the engine. When the input carries a
 * "hierarchy" object, parseComponents does a full build: linkage is detached, data, hierarchy,
 * linkage, structure, relation and request are stored, the structure is walked depth-first from
 * the root name with ComponentFactory creating each component, then cascade visibility is applied
 * and linkage is attached again. Without a hierarchy, the input is an incremental update that
 * reloads existing components by name and merges linkage keys. ComponentFilter instances
 * registered per tag may rewrite each subtree as it is built.
 */
package unnamed;

import com.taobao.wireless.trade.mbuy.sdk.co.Component;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;
import com.taobao.wireless.trade.mbuy.sdk.engine.ProfilePoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ComponentParser {

    private ComponentPlugin handler;
    /**
     * One slot per ComponentTag, indexed by tag.index; an empty slot leaves that tag's subtrees
     * unchanged.
     */
    private ComponentFilter[] parsers = new ComponentFilter[ComponentTag.size()];

    protected ComponentContext engine;

    public ComponentParser(ComponentContext executor) {
        engine = executor;
    }

    /**
     * Null and UNKNOWN tags are never stored. A later call for the same tag replaces the earlier
     * filter, and passing a null processor clears the slot.
     */
    public void registerParser(ComponentTag tag, ComponentFilter processor) {
        if (tag != null && tag != ComponentTag.UNKNOWN) {
            parsers[tag.index] = processor;
        }
    }

    public void setHandler(ComponentPlugin callback) {
        handler = callback;
    }

    public ComponentPlugin getHandler() {
        return handler;
    }

    /**
     * Returns null for null input or when either path throws, in which case setComponents is
     * skipped. An early exit inside either path still reaches setComponents with whatever that
     * path returned, possibly null.
     */
    public List<Component> parseComponents(JSONObject jsonData) {
        List<Component> componentList = null;
        do {
            if (jsonData == null) {
                break;
            }
            try {
                if (jsonData.getJSONObject("hierarchy") != null) {
                    componentList = parseHierarchy(jsonData);
                } else {
                    componentList = parseFlat(jsonData);
                }
            } catch (Throwable e) {
                break;
            }
            engine.getComponentEngine().setComponents(componentList);
        } while (false);
        return componentList;
    }

    private List<Component> parseHierarchy(JSONObject jsonData) {
        List<Component> componentList = null;
        do {
            if (jsonData == null) {
                break;
            }
            // 构造基本数据结构
            engine.detachLinkage();
            // Linkage is detached first and prepareParse runs before any new data is stored on the
            // engine.
            engine.prepareParse();
            final ComponentEngine componentEngine = engine.getComponentEngine();
            final JSONObject innerData = jsonData.getJSONObject("data");
            final JSONObject innerHierarchy = jsonData.getJSONObject("hierarchy");
            final JSONObject innerLinkage = jsonData.getJSONObject("linkage");
            // All three sections are required. If any is missing the method returns null with
            // linkage left detached.
            if (innerData == null || innerHierarchy == null || innerLinkage == null) {
                break;
            }
            componentEngine.setData(innerData);
            componentEngine.setHierarchy(innerHierarchy);
            componentEngine.setLinkage(innerLinkage);
            JSONObject innerStructure = innerHierarchy.getJSONObject("structure");
            JSONObject innerRelation = innerLinkage.getJSONObject("relation");
            JSONArray innerRequest = innerLinkage.getJSONArray("request");
            // Relation and request may still be null here; linkComponents later replaces a null
            // with an empty value.
            if (innerStructure == null) {
                break;
            }
            componentEngine.setStructure(innerStructure);
            componentEngine.setRelation(innerRelation);
            componentEngine.setRequest(innerRequest);
            // 递归解析层级
            String rootName = innerHierarchy.getString("root");
            if (rootName == null || rootName.isEmpty()) {
                break;
            }
            // Exceptions from the recursive build are swallowed, leaving componentList null, and
            // the check below then reports RECURSIVE_PARSE_ERROR.
            try {
                componentList = buildSubtree(rootName, null);
            } catch (Throwable e) {
            }
            if (componentList == null || componentList.isEmpty()) {
                engine.profileReporter.reportProfilePoint(ProfilePoint.RECURSIVE_PARSE_ERROR);
                break;
            }
            // Cascade status is applied before the list is stored and before onParseFinished and
            // attachLinkage run.
            applyCascadeStatus(componentList);
            componentEngine.setComponents(componentList);
            engine.onParseFinished();
            engine.attachLinkage();
        } while (false);
        return componentList;
    }

    /**
     * Returns the engine's current component list, whose members are reloaded in place. Each
     * "data" key that names an existing component reloads it, unknown keys are ignored, and a
     * reload failure is swallowed for that component only, so the remaining entries are still
     * processed.
     */
    private List<Component> parseFlat(JSONObject jsonData) {
        ComponentEngine componentEngine = engine.getComponentEngine();
        List<Component> componentList = componentEngine.getComponents();
        Map<String, Component> viewHash = componentEngine.getComponentMap();
        if (jsonData == null || viewHash == null) {
            return componentList;
        }
        final JSONObject innerData = jsonData.getJSONObject("data");
        if (innerData == null) {
            return componentList;
        }
        for (Map.Entry<String, Object> entry : innerData.entrySet()) {
            final String key = entry.getKey();
            // Every data value must be a JSONObject; any other type throws ClassCastException,
            // which parseComponents catches.
            final JSONObject data = (JSONObject) entry.getValue();
            final Component component = viewHash.get(key);
            if (component != null) {
                try {
                    component.reload(data);
                } catch (Throwable e) {
                }
            }
        }
        // Cascade visibility is recomputed after all reloads.
        applyCascadeStatus(componentList);
        final JSONObject innerLinkage = jsonData.getJSONObject("linkage");
        if (innerLinkage != null) {
            boolean resolve;
            final JSONArray innerRequest = innerLinkage.getJSONArray("request");
            final JSONObject innerRelation = innerLinkage.getJSONObject("relation");
            // Linkage is detached and reattached only when the update carries a request or
            // relation; updates to other keys are merged without relinking.
            resolve = (innerRequest != null || innerRelation != null);
            if (resolve) {
                engine.detachLinkage();
            }
            // A shallow merge into the existing linkage, where each incoming key replaces the old
            // value and keys absent from the update keep their previous values.
            for (Map.Entry<String, Object> entry : innerLinkage.entrySet()) {
                componentEngine.getLinkage().put(entry.getKey(), entry.getValue());
            }
            // Relation and request are re-read from the merged linkage, so an update without one
            // of them keeps the earlier value.
            componentEngine.setRelation(componentEngine.getLinkage().getJSONObject("relation"));
            componentEngine.setRequest(componentEngine.getLinkage().getJSONArray("request"));
            if (resolve) {
                engine.attachLinkage();
            }
        }
        engine.onUpdateFinished();
        // Clears any pending action callback once the update has finished.
        engine.getComponentEngine().setActionCallback((ActionCallback) null);
        return componentList;
    }

    /**
     * Returns the first component in list order whose tag matches ownTag. When probableParentTag
     * is non-null and not UNKNOWN, the component's direct parent must carry that tag too, and
     * components without a parent are passed over. A null ownTag or an absent list yields null.
     */
    public Component findComponent(ComponentTag ownTag, ComponentTag probableParentTag) {
        Component component = null;
        do {
            ComponentEngine componentEngine = engine.getComponentEngine();
            if (ownTag != null && componentEngine != null) {
                List<Component> componentList = componentEngine.getComponents();
                if (componentList == null) {
                    break;
                }
                boolean considerParent = probableParentTag != null
                        && probableParentTag != ComponentTag.UNKNOWN;
                for (Component cmp : componentList) {
                    final ComponentTag componentTag = ComponentTag.getComponentTagByDesc(cmp.getTag());
                    if (componentTag == ownTag) {
                        if (!considerParent) {
                            component = cmp;
                            break;
                        } else {
                            Component parentComponent = cmp.getParent();
                            if (parentComponent == null) {
                                continue;
                            }
                            if (ComponentTag.getComponentTagByDesc(parentComponent.getTag()) == probableParentTag) {
                                component = cmp;
                                break;
                            }
                        }
                    }
                }
            }
        } while (false);
        return component;
    }

    /**
     * Builds a pre-order list with each component ahead of its descendants, and children in
     * structure order. Example: structure {root:[a,b], a:[c]} gives [root,a,c,b] when no filter
     * applies. If a component cannot be created, its children are still built and get a null
     * parent.
     */
    private List<Component> buildSubtree(String componentName, Component container) {
        List<Component> subTree = null;
        do {
            if (componentName == null || componentName.isEmpty()) {
                break;
            }
            ComponentEngine componentEngine = engine.getComponentEngine();
            subTree = new ArrayList<Component>();
            final JSONObject componentData = componentEngine.getData();
            final JSONObject structure = componentEngine.getStructure();
            final Map<String, Component> componentMap = componentEngine.getComponentMap();
            final JSONObject propObject = componentData.getJSONObject(componentName);
            Component component = null;
            try {
                component = ComponentFactory.createComponent(propObject, engine);
            } catch (Throwable e) {
            }
            if (component != null) {
                component.setParent(container);
                subTree.add(component);
                // The component map is keyed by the structure name used to reach the component.
                componentMap.put(componentName, component);
            }
            final JSONArray nameList = structure.getJSONArray(componentName);
            if (nameList != null) {
                // Each structure entry must be a String, since the raw cast makes a non-String
                // element throw when it is reached.
                for (String nextName : (Iterable<String>) (Iterable) nameList) {
                    final List<Component> leaveList = buildSubtree(nextName, component);
                    if (leaveList != null) {
                        subTree.addAll(leaveList);
                    }
                }
            }
            // The tag's filter receives the whole subtree, the component itself included. Because
            // descendants were already filtered during recursion, inner filters run before outer
            // ones.
            if (component != null) {
                final ComponentTag tag = ComponentTag.getComponentTagByDesc(component.getTag());
                if (tag != null && !tag.equals(ComponentTag.UNKNOWN)) {
                    final ComponentFilter processor = parsers[tag.index];
                    subTree = processor != null
                            ? processor.filter(subTree) : subTree;
                }
            }
        } while (false);
        return subTree;
    }

    /**
     * For each CASCADE component, its cascaded components become NORMAL when the cascade is open
     * and HIDDEN otherwise. The cast assumes every CASCADE component is a CascadeComponent.
     */
    private void applyCascadeStatus(List<Component> leaveList) {
        for (Component component : leaveList) {
            if (component.getType() == ComponentType.CASCADE) {
                final CascadeComponent espComponent = (CascadeComponent) component;
                final List<Component> cascadedList = espComponent.getCascadedComponents();
                for (Component cascadedComponent : cascadedList) {
                    if (espComponent.isCascadeOpen()) {
                        cascadedComponent.setStatus(ComponentStatus.NORMAL);
                    } else {
                        cascadedComponent.setStatus(ComponentStatus.HIDDEN);
                    }
                }
            }
        }
    }

}
