/*
 * Turns the video's interactive JSON entries into ordered DWInteractiveInfo items for the base
 * timeline interactive. loadTimeline wraps each entry in a DWTimelineObject and sorts them by that
 * class's natural ordering. For each object it builds an info holding start and end time, primary
 * and secondary component info and tracking params, stores it in items and binds its components.
 * getComponentClass picks the renderer for an object: weex when the type is weex and the instance
 * supports it, native only when align is 5, otherwise null.
 */
package com.taobao.avplayer.interactive.timeline;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar2;
import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.component.DWComponent;
import com.taobao.avplayer.component.DWComponentManager;
import com.taobao.avplayer.interactive.DWBaseTimelineInteractive;
import com.taobao.avplayer.interactive.DWInteractiveInfo;
import com.taobao.avplayer.protocol.DWInteractiveObject;
import com.taobao.avplayer.protocol.DWTimelineObject;
import com.taobao.avplayer.utils.DWConstant;

import java.util.ArrayList;
import java.util.Arrays;

public class DWTimelineController extends DWBaseTimelineInteractive {
    private DWTimelineObject[] timelineObjects;

    public DWTimelineController(DWInstance instance) {
        super(instance);
    }

    /**
     * Fixed flag handed to getInteractive; it is public, so a subclass can override it to change
     * what is requested.
     */
    public String hideShownComponents() {
        return "1";
    }

    public void loadTimeline() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // A null result leaves timelineObjects and items exactly as an earlier load left them.
        JSONArray interactive = videoObject.getInteractive(this.hideShownComponents());
        if (interactive != null) {
            int size = interactive.size();
            // Each successful load replaces both the array and the list, so earlier items are
            // dropped.
            timelineObjects = new DWTimelineObject[size];
            items = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                // Every element must be a JSONObject, or the cast throws.
                timelineObjects[i] = new DWTimelineObject((JSONObject) interactive.get(i));
            }
            // Sorting happens before any info is built, so items follow the sorted order rather
            // than the JSON order.
            Arrays.sort(timelineObjects);
            for (int i = 0; i < size; i++) {
                DWTimelineObject object = timelineObjects[i];
                DWInteractiveInfo interactiveInfo = new DWInteractiveInfo();
                interactiveInfo.startTime = object.getStartTime();
                interactiveInfo.endTime = object.getEndTime();
                interactiveInfo.primary = createComponentInfo(object, true);
                interactiveInfo.secondary = createComponentInfo(object, false);
                interactiveInfo.params = object.getUtParams();
                // At this point the list holds exactly i elements, so inserting at i appends.
                items.add(i, interactiveInfo);
                bindComponents(interactiveInfo.primary, interactiveInfo.secondary);
            }
        }
    }

    @Override
    protected Class<? extends DWComponent> getComponentClass(DWInteractiveObject interObject) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (interObject != null) {
            String type = interObject.getType();
            if (type.equalsIgnoreCase(DWConstant.TYPE_WEEX) && instance.supportWeex()) {
                return DWComponentManager.getComponentClass(DWConstant.TYPE_WEEX);
            } else if (type.equalsIgnoreCase(DWConstant.TYPE_NATIVE)) {
                // A native object with any other align value falls through to null.
                if (5 == interObject.getAlign()) {
                    return DWComponentManager.getComponentClass(DWConstant.TYPE_NATIVE);
                }
            }
        }
        return null;
    }

}
