/*
 * Builds the label interactive items for a video from its timeline data. loadInteractives reads
 * the array selected by the key from hideShownComponents and wraps each entry in a
 * DWTimelineObject. Each entry then becomes a DWInteractiveInfo holding start and end times,
 * primary and secondary component info and tracking params, and the two components are bound.
 * getComponentClass decides which component class, if any, an interactive object maps to.
 */
package com.taobao.avplayer.interactive.label;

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

public class DWLabelController extends DWBaseTimelineInteractive {

    private DWTimelineObject[] timelineObjects;

    public DWLabelController(DWInstance dwInstance) {
        super(dwInstance);
    }

    /**
     * Returns the key that loadInteractives passes to getInteractive, so changing it selects a
     * different array from the video object.
     */
    public String hideShownComponents() {
        return "4";
    }

    public void loadInteractives() {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        // With no array for this key, nothing is built and items and timelineObjects keep whatever
        // they held before.
        JSONArray timeline = videoObject.getInteractive(hideShownComponents());
        if (timeline != null) {
            int timeLineSize = timeline.size();
            this.items = new ArrayList<>(timeLineSize);
            this.timelineObjects = new DWTimelineObject[timeLineSize];

            // Every entry is wrapped before any info is made, so an element that is not a
            // JSONObject throws on the cast before items gets any entry.
            for (int i = 0; i < timeLineSize; i++) {
                this.timelineObjects[i] = new DWTimelineObject((JSONObject) timeline.get(i));
            }

            for (int i = 0; i < timeLineSize; i++) {
                DWTimelineObject timelineObject = this.timelineObjects[i];
                DWInteractiveInfo interactiveInfo = new DWInteractiveInfo();
                interactiveInfo.startTime = timelineObject.getStartTime();
                interactiveInfo.endTime = timelineObject.getEndTime();
                // createComponentInfo is called twice on the same timeline object, and the flag
                // chooses the primary or the secondary info.
                interactiveInfo.primary = createComponentInfo(timelineObject, true);
                interactiveInfo.secondary = createComponentInfo(timelineObject, false);
                interactiveInfo.params = timelineObject.getUtParams();
                // The list grows in index order, so add(i, ...) places each entry at the end.
                this.items.add(i, interactiveInfo);

                bindComponents(interactiveInfo.primary, interactiveInfo.secondary);
            }
        }
    }

    @Override
    protected Class<? extends DWComponent> getComponentClass(DWInteractiveObject dwInteractiveObject) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        Class<? extends DWComponent> classz = null;

        if (dwInteractiveObject != null) {
            String type = dwInteractiveObject.getType();
            // When Weex is unsupported, a Weex-typed object still goes on to the label check
            // below.
            if (type.equalsIgnoreCase(DWConstant.TYPE_WEEX) && this.instance.supportWeex()) {
                classz = DWComponentManager.getComponentClass(DWConstant.TYPE_WEEX);
            } else if (type.equalsIgnoreCase(DWConstant.TYPE_LABEL)) {
                // align 5: the only position this label component supports
                if (5 == dwInteractiveObject.getAlign()) {
                    classz = DWComponentManager.getComponentClass(DWConstant.TYPE_LABEL);
                }
            }
        }

        return classz;
    }
}
