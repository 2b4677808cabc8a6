/*
 * Keeps the cross-component links of the engine reached through the context. linkComponents reads
 * the "relation" object to give child components a parent as linkage target and to register the
 * parent in the shared ObserverHub, then marks components named in "request" as REQUEST, and
 * unlinkComponents undoes the target and hub registration. resolveGroups, linkGroupOf, addLink and
 * removeLink maintain the engine's link-group map, a name to list-of-names map of choices that
 * exclude each other. resetLinkedChoices and updateGroupState read that map to uncheck or re-check
 * Checkable components. All of this state lives in the engine; the linker itself keeps only the
 * context and a weak owner reference.
 */
package unnamed;

import com.taobao.wireless.trade.mbuy.sdk.co.Component;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ComponentLinker {

    /**
     * Held weakly so the linker does not keep the listener alive; getOwner yields null when
     * setOwner was never called or the listener has been collected.
     */
    private WeakReference<ComponentActionListener> owner;
    protected ComponentContext engine;

    public ComponentLinker(ComponentContext executor) {
        engine = executor;
    }

    public ComponentActionListener getOwner() {
        return owner != null ? owner.get() : null;
    }

    public void setOwner(ComponentActionListener target) {
        owner = new WeakReference<ComponentActionListener>(target);
    }

    /**
     * Each relation key is a parent component name mapped to a JSONArray of child names, and names
     * missing from the component map are skipped on either side. Example: relation {"a":["b","c"]}
     * with a and b present and c absent gives b the linkage target a and registers a under b's
     * observer key, while c is ignored.
     */
    protected void linkComponents() {
        ComponentEngine componentEngine = engine.getComponentEngine();
        ObserverHub hub = engine.getComponentEngine().getObserverHub();
        Map<String, Component> componentMap = componentEngine.getComponentMap();
        JSONObject relations = componentEngine.getRelation();
        // A missing relation is replaced by an empty object and stored back, so later readers of
        // the engine see a non-null value and the loop below simply does nothing.
        if (relations == null) {
            relations = new JSONObject();
            componentEngine.setRelation(relations);
        }
        for(Map.Entry<String, Object> entry : relations.entrySet()) {
            final Component parentComponent = componentMap.get(entry.getKey());
            if (parentComponent != null) {
                // The cast requires every relation value to be a JSONArray or null; any other type
                // throws ClassCastException, which this method does not catch.
                JSONArray children = (JSONArray) entry.getValue();
                if (children != null){
                    for(Object childName : children) {
                        final Component childComponent = componentMap.get(childName);
                        if (childComponent != null){
                            childComponent.setLinkageTarget(parentComponent);
                            hub.register(childComponent.getObserverKey(),
                            parentComponent);
                        }
                    }
                }
            }
        }
        JSONArray request = componentEngine.getRequest();
        // As with relation, an absent request array is stored back as an empty one.
        if (request == null) {
            request = new JSONArray();
            componentEngine.setRequest(request);
        }
        // The raw double cast lets the JSONArray be iterated as Strings, so any non-String element
        // throws ClassCastException when it is reached.
        for(String name : (Iterable<String>) (Iterable) request) {
            final Component cmp = componentMap.get(name);
            if (cmp != null){
                cmp.setLinkageType(LinkageType.REQUEST);
            }
        }
    }

    /**
     * Clears the linkage target of every non-synthetic component and unregisters its observer key
     * from the hub. Synthetic components keep both.
     */
    protected void unlinkComponents() {
        ComponentEngine componentEngine = engine.getComponentEngine();
        ObserverHub observerHub = engine.getComponentEngine().getObserverHub();
        if (componentEngine != null) {
            Map<String, Component> hashcomponent = componentEngine.getComponentMap();
            if (hashcomponent != null) {
                for (Map.Entry<String, Component> child : hashcomponent.entrySet()) {
                    Component childComponent = child.getValue();
                    if (childComponent.getType() != ComponentType.SYNTHETIC) {
                        observerHub.unregister(childComponent.getObserverKey());
                        childComponent.setLinkageTarget(null);
                    }
                }
            }
        }
    }

    /**
     * For each group in the hierarchy's "groups" array, every unordered pair of choices that are
     * both selectable Checkables is linked in both directions. Example: choices [x,y,z] all
     * selectable give x->[y,z], y->[x,z], z->[x,y]; if z is not selectable only x and y are linked
     * to each other.
     */
    protected void resolveGroups() {
        ComponentEngine componentEngine = engine.getComponentEngine();
        JSONArray groups;
        if (componentEngine != null && (groups = componentEngine.getHierarchy().getJSONArray("groups")) != null) {
            // Each group element must be a JSONObject for this cast to hold during iteration.
            for (JSONObject group : (Iterable<JSONObject>) (Iterable) groups) {
                JSONArray choices = (JSONArray) group.get("choices");
                if (choices != null) {
                    int choiceLen = choices.size();
                    for (int i = 0; i < choiceLen; i++) {
                        for (int j = i + 1; j < choiceLen; j++) {
                            String choiceUrl0 = choices.getString(i);
                            String choiceUrl1 = choices.getString(j);
                            final Component component0 = componentEngine.getComponentMap().get(choiceUrl0);
                            final Component component1 = componentEngine.getComponentMap().get(choiceUrl1);
                            if (isSelectableChoice(component0) && isSelectableChoice(component1)) {
                                addLink(choiceUrl0, choiceUrl1);
                                addLink(choiceUrl1, choiceUrl0);
                            }
                        }
                    }
                }
            }
            // Runs once, after every group has been linked, so unchecking sees the complete map;
            // it is skipped when there is no groups array.
            resetLinkedChoices();
        }
    }

    /**
     * True only for a component that is a Checkable reporting itself selectable; null and
     * non-Checkable components give false.
     */
    private boolean isSelectableChoice(Component component) {
        return component != null
                && component instanceof Checkable
                && ((Checkable) component).isSelectable();
    }

    /**
     * Adds a one-way link. The list is created on first use, and the contains check keeps each
     * target at most once, so repeated calls for the same pair, as resolveGroups and linkGroupOf
     * can make, leave a single entry.
     */
    private void addLink(final String fromName, final String toName) {
        Map<String, List<String>> hashLinkGroup = engine.getComponentEngine().getLinkGroups();
        List<String> linkedChoices = hashLinkGroup.get(fromName);
        if (linkedChoices == null) {
            linkedChoices = new ArrayList<String>(4);
            hashLinkGroup.put(fromName, linkedChoices);
        }
        if (!linkedChoices.contains(toName)) {
            linkedChoices.add(toName);
        }
    }

    /**
     * For every entry whose key names a checked Checkable, unchecks each Checkable it links to.
     * Names missing from the component map and non-Checkable components are skipped.
     */
    protected void resetLinkedChoices() {
        ComponentEngine componentEngine = engine.getComponentEngine();
        Map<String, List<String>> hashLinkGroup = componentEngine.getLinkGroups();
        Map<String, Component> hashComponent = componentEngine.getComponentMap();
        if (hashLinkGroup != null && hashComponent != null) {
            for (Map.Entry<String, List<String>> childEntry : hashLinkGroup.entrySet()) {
                final Component container = hashComponent.get(childEntry.getKey());
                if (container != null) {
                    if (container instanceof Checkable) {
                        if (((Checkable) container).isChecked()) {
                            List<String> linkUrls = childEntry.getValue();
                            String strUrl;
                            Iterator<String> iter = linkUrls.iterator();
                            while (iter.hasNext()) {
                                strUrl = iter.next();
                                final Component target = hashComponent.get(strUrl);
                                if (target != null) {
                                    if (target instanceof Checkable) {
                                        ((Checkable) target).setChecked(false);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies a change in groupName's checked state to its linked choices. When checked, each
     * linked Checkable is unchecked. When unchecked, each linked Checkable is checked only if none
     * of its own linked choices reports checked. Example: x links [y,z] and becomes unchecked; y
     * is checked if neither x nor z is checked, and z is then checked only if y does not now
     * report checked.
     */
    protected void updateGroupState(boolean checked, String groupName) {
        ComponentEngine componentEngine = engine.getComponentEngine();
        if (componentEngine != null) {
            Map<String, List<String>> linkMap = componentEngine.getLinkGroups();
            if (linkMap != null) {
                Map<String, Component> hashComponent = componentEngine.getComponentMap();
                if (hashComponent != null) {
                    List<String> linkGroups = linkMap.get(groupName);
                    if (linkGroups != null) {
                        if (checked) {
                            for (String linkGroupName : linkGroups) {
                                final Component target = hashComponent.get(linkGroupName);
                                if (target != null && target instanceof Checkable) {
                                    ((Checkable) target).setChecked(false);
                                }
                            }
                        } else {
                            for (String linkGroupName : linkGroups) {
                                final Component target = hashComponent.get(linkGroupName);
                                if (target != null && target instanceof Checkable) {
                                    boolean change = true;
                                    // The target's own links are looked up by getId(), whereas the
                                    // other lookups use map names, so this check finds nothing
                                    // unless the id equals the name the link map is keyed by.
                                    List<String> linkChoiceGroups = linkMap.get(target.getId());
                                    if (linkChoiceGroups != null) {
                                        for (String linkChoiceUrl : linkChoiceGroups) {
                                            Component linkChoice = hashComponent.get(linkChoiceUrl);
                                            if (linkChoice != null && linkChoice instanceof Checkable) {
                                                if (((Checkable) linkChoice).isChecked()) {
                                                    change = false;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    if (change) {
                                        ((Checkable) target).setChecked(true);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only acts when linkName has no entry yet. It links every pair in each group whose choices
     * include linkName, in both directions. Unlike resolveGroups it does not test whether the
     * choices are selectable, and it does not reset checked states.
     */
    protected void linkGroupOf(String linkName) {
        ComponentEngine componentEngine = engine.getComponentEngine();
        if (!componentEngine.getLinkGroups().containsKey(linkName)) {
            final JSONArray groups = componentEngine.getHierarchy().getJSONArray("groups");
            if (groups != null) {
                for (JSONObject group : (Iterable<JSONObject>) (Iterable) groups) {
                    final JSONArray choices = (JSONArray) group.get("choices");
                    if (choices != null && choices.contains(linkName)) {
                        int choiceLen = choices.size();
                        for (int i = 0; i < choiceLen; i++) {
                            for (int j = i + 1; j < choiceLen; j++) {
                                String choiceUrl0 = choices.getString(i);
                                String choiceUrl1 = choices.getString(j);
                                addLink(choiceUrl0, choiceUrl1);
                                addLink(choiceUrl1, choiceUrl0);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Drops linkName's own entry and removes it from every other choice's list. Null or empty
     * names are ignored. List.remove(Object) removes one occurrence, which is all of them because
     * addLink never stores duplicates.
     */
    protected void removeLink(String linkName) {
        if (TextUtils.isEmpty(linkName)) {
            return;
        }
        Map<String, List<String>> linkMap = engine.getComponentEngine().getLinkGroups();
        linkMap.remove(linkName);
        for (Map.Entry<String, List<String>> entry : linkMap.entrySet()) {
            entry.getValue().remove(linkName);
        }
    }

}
