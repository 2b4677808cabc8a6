/*
 * Builds one-node pages from JSON, parses them with NodeParser and runs NodeDataCacheUtil's save
 * and restore on them. The storage goes through the app's files directory and AppEntry. A restore
 * changes the live node's data in place: its title becomes the saved one and a localCache value of
 * "true" is added.
 */
package com.velnotor.onearch.adapter.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.youku.arch.v3.core.Node;
import com.youku.arch.v3.loader.NodeParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppEntry;

/**
 * The shows tab's node cache: a node the server marks for client caching is saved per
 * node and city, and put back in place of the live node only while its page is degraded, the
 * server allows overriding, and the copy is younger than its expiry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NodeDataCacheUtilTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
    }

    /** A page (level 0) holding one node; the node's degrade settings and its title as given. */
    private static Node node(String pageDegrade, String degrade, String title) {
        // pageDegrade goes into the page's comboDegrade as a string, while degrade is spliced in
        // as raw JSON, so callers pass a whole object such as SAVE or OVERRIDE.
        JSONObject page = JSON.parseObject("{\"level\":0,\"data\":{\"comboDegrade\":\"" + pageDegrade + "\"},\"nodes\":["
                + "{\"type\":1,\"data\":{\"nodeId\":\"n1\",\"title\":\"" + title + "\",\"degrade\":" + degrade + "}}]}");
        // The page is the level-0 root, and the node under test is its first and only child.
        return NodeParser.INSTANCE.parse(null, page).getChildren().get(0);
    }

    /**
     * Marks a node for saving with an expiry of 300. aCopyOlderThanItsExpiryIsNotUsed backdates
     * the copy by 301000 ms, one second past 300 seconds, and it is then refused.
     */
    private static final String SAVE = "{\"useClientCache\":true,\"clientCacheExpireTime\":300}";
    /**
     * The override flag is the string "true"; a later case shows that a boolean false does not
     * allow overriding.
     */
    private static final String OVERRIDE = "{\"overrideCdn\":\"true\"}";

    @Test
    public void aSavedNodeReplacesTheLiveOneOnlyOnADegradedPageThatAllowsIt() {
        Application app = RuntimeEnvironment.getApplication();
        NodeDataCacheUtil.tryCacheNodeData(app, node("false", SAVE, "saved"));

        Node live = node("true", OVERRIDE, "live");
        NodeDataCacheUtil.tryUseNodeCacheData(app, live);
        assertEquals("saved", live.getData().getString("title"));
        assertEquals("true", live.getData().getString("localCache"));

        // The same override on a page that is not degraded leaves the live title untouched.
        Node notDegraded = node("false", OVERRIDE, "live");
        NodeDataCacheUtil.tryUseNodeCacheData(app, notDegraded);
        assertEquals("live", notDegraded.getData().getString("title"));

        Node noOverride = node("true", "{\"overrideCdn\":false}", "live");
        NodeDataCacheUtil.tryUseNodeCacheData(app, noOverride);
        assertEquals("live", noOverride.getData().getString("title"));
    }

    @Test
    public void aNodeIsNotSavedOnADegradedPageOrWithoutTheServersConsent() {
        Application app = RuntimeEnvironment.getApplication();
        // The first save comes from a degraded page and the second sets useClientCache to the
        // string "false". Neither leaves anything that a later degraded override page can restore,
        // so no localCache value appears.
        NodeDataCacheUtil.tryCacheNodeData(app, node("true", SAVE, "saved"));
        NodeDataCacheUtil.tryCacheNodeData(app, node("false", "{\"useClientCache\":\"false\"}", "saved"));
        Node live = node("true", OVERRIDE, "live");
        NodeDataCacheUtil.tryUseNodeCacheData(app, live);
        assertEquals("live", live.getData().getString("title"));
        assertNull(live.getData().getString("localCache"));
    }

    @Test
    public void aCopyOlderThanItsExpiryIsNotUsed() {
        Application app = RuntimeEnvironment.getApplication();
        NodeDataCacheUtil.tryCacheNodeData(app, node("false", SAVE, "saved"));
        // Each entry in the files directory whose name starts with cms_node_cache is used as a
        // key, and the time stored under it in AppEntry's storage is set 301 seconds back.
        for (String key : new java.io.File(app.getFilesDir().getPath()).list()) {
            if (key.startsWith("cms_node_cache")) {
                AppEntry.getAbGroups().putLong(key, System.currentTimeMillis() - 301_000L);
            }
        }
        Node live = node("true", OVERRIDE, "live");
        NodeDataCacheUtil.tryUseNodeCacheData(app, live);
        assertEquals("live", live.getData().getString("title"));
    }
}
