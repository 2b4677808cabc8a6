/*
 * Renders one live interactive component from a server response. handleResponse parses the
 * response and takes the array for media type "3", falling back to the timeline. It uses only the
 * first entry and picks its portrait or landscape mode by the flag given at construction. It then
 * records a duration from that entry, saves tracking params, sends an expose event and resolves
 * the JS template. Finally renderComponent builds the component through the factory. The render
 * listener, the duration and the request id are all set on the component before renderView is
 * called.
 */
package com.taobao.avplayer.interactive.live;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar2;
import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.common.IDWLiveRenderListener;
import com.taobao.avplayer.component.DWComponent;
import com.taobao.avplayer.component.DWComponentFactory;
import com.taobao.avplayer.component.DWComponentManager;
import com.taobao.avplayer.interactive.DWInteractive;
import com.taobao.avplayer.model.DWResponse;
import com.taobao.avplayer.protocol.DWInteractiveObject;
import com.taobao.avplayer.protocol.DWInteractiveVideoObject;
import com.taobao.avplayer.protocol.DWProtocolParser;
import com.taobao.avplayer.protocol.DWTimelineObject;
import com.taobao.avplayer.utils.DWConstant;

import java.util.Map;

public class DWLiveController extends DWInteractive {

    /**
     * Handed to each component this controller creates, before it renders.
     */
    private IDWLiveRenderListener renderListener;

    /**
     * Length of the first timeline entry; stays 0 until a response has endTime greater than
     * startTime with both non-negative, and otherwise keeps the last valid value.
     */
    private int duration;

    public DWLiveController(DWInstance dwInstance, IDWLiveRenderListener renderListener,boolean portrait) {
        super(dwInstance);
        this.renderListener = renderListener;
        this.portrait = portrait;

    }
/**
 * The initializer runs before the constructor body, so the value passed to the constructor always
 * replaces this default.
 */
private  boolean  portrait =true;
    public void handleResponse(String requestId, DWResponse dwResponse) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        DWInteractiveVideoObject dwInteractiveVideoObject = DWProtocolParser.parse(dwResponse);
        if (dwInteractiveVideoObject == null) {
            return;
        }
        JSONArray interactive = dwInteractiveVideoObject.getInteractive(getMediaType());
        if(interactive==null) {
            // When there is no array for this media type, the plain timeline is used instead.
            interactive = dwInteractiveVideoObject.getTimeline();
        }
        if (dwInteractiveVideoObject != null && interactive != null && !interactive.isEmpty()) {
            // Only the first entry is used; any further entries are ignored.
            DWTimelineObject dwTimelineObject = new DWTimelineObject((JSONObject) interactive.get(0));
            int startTime = dwTimelineObject.getStartTime();
            int endTime = dwTimelineObject.getEndTime();
            // For example, start 10 and end 40 give a duration of 30, while start 40 and end 10
            // leave the previous duration unchanged.
            if(startTime>=0&&endTime>=0&&endTime>startTime){
                this.duration = endTime-startTime;
            }
            DWInteractiveObject interactiveObject = null;
            if(portrait) {
                interactiveObject = dwTimelineObject.getPortraitMode();
            }else{
                interactiveObject = dwTimelineObject.getLandscapeMode();
            }
            // Without a mode for the current orientation, no params are saved, no expose event is
            // sent and nothing is rendered.
            if (interactiveObject != null) {
                this.instance.saveUtParams(dwInteractiveVideoObject.getUtParams());
                trackExpose(dwInteractiveVideoObject,dwTimelineObject);
                // The object's own template value is passed through the video object's
                // getJsTemplate, and the result replaces it before rendering.
                interactiveObject.setJsTemplate(dwInteractiveVideoObject.getJsTemplate(interactiveObject.getJsTemplate()));
                renderComponent(requestId, interactiveObject);
            }

        }

    }

    private void renderComponent(final String requestId, DWInteractiveObject interactiveObject) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        if (interactiveObject != null) {
            // Any exception from the factory or from rendering is dropped, so a failure leaves
            // nothing shown and the caller gets no signal.
            try {
                DWComponent component = DWComponentFactory.create(
                    getComponentClass(interactiveObject),
                    this.instance, this.instance.getContext(), interactiveObject,portrait);
                if (component != null) {
                    component.setIDWLiveRenderListener(this.renderListener);
                    component.setDuration(duration);
                    // Tags the component with the id of the request whose response produced it.
                    component.msgId = requestId;
                    component.renderView();
                }

            } catch (Exception e) {

            }
        }
    }


    /**
     * Used both as the key into the response and as the mediaType value in the expose event.
     */
    public String getMediaType() {
        return "3";
    }

    @Override
    protected Class<? extends DWComponent> getComponentClass(DWInteractiveObject dwInteractiveObject) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        return DWConstant.TYPE_LIVE.equals(dwInteractiveObject.getType()) ?
            DWComponentManager.getComponentClass(DWConstant.TYPE_LIVE) : DWComponentManager.getComponentClass(DWConstant.TYPE_LIVE_DEFAULT);

    }

    /**
     * Adds six keys to the map returned by getUTParams, with topic taking the video URL. The event
     * is sent only when a track adapter exists, and it passes the timeline entry's params
     * alongside this map.
     */
    private void trackExpose(DWInteractiveVideoObject interactiveVideoObject,DWTimelineObject timelineObject) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        if (interactiveVideoObject != null && this.instance != null && this.instance.getUTParams() != null) {
            Map<String, String> params = this.instance.getUTParams();
            params.put("userId", interactiveVideoObject.getUserId());
            params.put("source", interactiveVideoObject.getSource());
            params.put("interactId", interactiveVideoObject.getId());
            params.put("videoId", interactiveVideoObject.getVideoId());
            params.put("topic", interactiveVideoObject.getVideoUrl());
            params.put("mediaType", getMediaType());

            if (this.instance != null && this.instance.getIDWUserTrackAdapter() != null) {
                this.instance.getIDWUserTrackAdapter()
                    .commitEvent("Page_DWVideo_Button-videoShowInteract", "expose", null,
                        timelineObject.getUtParams(), params);
            }

        }
    }
}
