/*
 * Stand-in for the UT analytics SDK (com.ut.mini), which no registry serves: hits are built as
 * maps and handed to the registered plugins; nothing is sent anywhere.
 */
package com.ut.mini;

import android.net.Uri;
import android.view.View;

import com.alibaba.mtl.log.model.LogField;
import com.ut.mini.module.plugin.UTPlugin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class UTTracker {
    final List<UTPlugin> plugins = new CopyOnWriteArrayList<>();
    boolean autoPageTrack = true;
    private final Map<String, String> globalProperties = new HashMap<>();
    private final Map<Object, Map<String, String>> pageProperties = new HashMap<>();
    private final Map<Object, String> pageNames = new HashMap<>();

    /** Hands the hit, with the global properties, to each plugin that listens for its event id. */
    public void send(Map<String, String> hit) {
        if (hit == null) {
            return;
        }
        Map<String, String> args = new HashMap<>(globalProperties);
        args.putAll(hit);
        int eventId;
        try {
            eventId = Integer.parseInt(args.get(LogField.EVENTID.toString()));
        } catch (NumberFormatException e) {
            eventId = 0;
        }
        for (UTPlugin plugin : plugins) {
            int[] ids = plugin.getAttentionEventIds();
            boolean listens = ids == null;
            for (int i = 0; ids != null && i < ids.length; i++) {
                listens |= ids[i] == eventId;
            }
            if (listens) {
                plugin.onEventDispatch(args.get(LogField.PAGE.toString()), eventId, args.get(LogField.ARG1.toString()),
                        args.get(LogField.ARG2.toString()), args.get(LogField.ARG3.toString()), args);
            }
        }
    }

    public void setGlobalProperty(String key, String value) {
        globalProperties.put(key, value);
    }

    public String getGlobalProperty(String key) {
        return globalProperties.get(key);
    }

    public void removeGlobalProperty(String key) {
        globalProperties.remove(key);
    }

    public void updatePageProperties(Object page, Map<String, String> properties) {
        if (properties != null) {
            getPageProperties(page).putAll(properties);
        }
    }

    public Map<String, String> getPageProperties(Object page) {
        return pageProperties.computeIfAbsent(page, key -> new HashMap<>());
    }

    public void updatePageName(Object page, String name) {
        pageNames.put(page, name);
    }

    public void updatePageUrl(Object page, Uri uri) {
        getPageProperties(page).put("url", String.valueOf(uri));
    }

    public void pageAppear(Object page) {
        UTPageHitHelper.getInstance().pageAppear(page, pageNames.get(page));
    }

    public void pageAppear(Object page, String name) {
        pageNames.put(page, name);
        pageAppear(page);
    }

    public void pageAppearDonotSkip(Object page) {
        pageAppear(page);
    }

    public void pageAppearDonotSkip(Object page, String name) {
        pageAppear(page, name);
    }

    /**
     * Leaving a page only clears the current page name here, and no page hit reaches the plugins,
     * unlike the UT SDK, which sends a page-view hit when a page disappears.
     */
    public void pageDisAppear(Object page) {
        UTPageHitHelper.getInstance().pageDestroyed(page);
    }

    public void skipPage(Object page) {
        pageNames.remove(page);
    }

    /**
     * The exposure methods do nothing in this stub, unlike the UT SDK, which records the exposure
     * of tagged views.
     */
    public void setExposureTag(View view, String block, String viewId, Map<String, String> args) {
    }

    public void setCommitImmediatelyExposureBlock(String block) {
    }

    public void commitExposureData() {
    }

    public void refreshExposureData() {
    }
}
