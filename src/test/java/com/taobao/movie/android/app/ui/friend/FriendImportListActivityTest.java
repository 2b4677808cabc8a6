/*
 * Opens the import-result list twice in one Robolectric test against an in-process gateway that
 * records the lastId of every page request. The first launch reports one imported person, and the
 * test checks that exactly one request is sent, with no lastId. The second launch reports an empty
 * import, and the test checks that its message shows and that no further request is sent.
 */
package com.taobao.movie.android.app.ui.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.ParserConfig;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.sdk.infrastructure.shawshank.ShawshankFacade;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import localgateway.LocalGateway;

/**
 * The people a contacts import found: the list asks the gateway for its first page once; when the import found nobody
 * the page says so and asks for no list.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendImportListActivityTest {
    /**
     * Holds each lastId the gateway received, in arrival order. A first-page request carries no
     * lastId, so it is recorded as null.
     */
    private final List<String> asked = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() {
        // Uninstalls the gateway that the test installed, so its handler does not carry over into
        // later tests.
        LocalGateway.uninstall();
    }

    @Test
    public void theFirstPageIsAskedForOnceAndNotAtAllWhenTheImportFoundNobody() {
        ShawshankFacade.getInstance().init();
        // Turns off fastjson's generated ASM deserializers, so answers are parsed by reflection.
        ParserConfig.getGlobalInstance().setAsmEnable(false);
        // The handler records the request's lastId and answers every page with the same single
        // focused user.
        LocalGateway.install().register("mtop.film.mtopsnsapi.getfocususersbypage", (data, catalogue) -> {
            asked.add(data.getString("lastId"));
            return JSON.parseObject("{\"count\":1,\"focusUsers\":[{\"userId\":\"u3\",\"userNick\":\"老周\",\"isFocused\":true}]}");
        });
        Application app = RuntimeEnvironment.getApplication();

        FriendImportListActivity found = Robolectric.buildActivity(FriendImportListActivity.class,
                new Intent(app, FriendImportListActivity.class).putExtra("import_friend_num", 1L)).setup().get();
        assertTrue(FromStart.waitFor(() -> FromStart.texts(found).contains("老周")));
        // Idles a further half second after the row appears, so a second page request would have
        // been recorded before the list is checked.
        FromStart.idleFor(500);
        // A one-element list holding null prints as [null]: one first-page request and no
        // follow-up.
        assertEquals("[null]", asked.toString());

        FriendImportListActivity none = Robolectric.buildActivity(FriendImportListActivity.class,
                new Intent(app, FriendImportListActivity.class).putExtra("import_status", "import_status_empty")).setup().get();
        FromStart.idleFor(500);
        assertTrue(FromStart.texts(none).contains("暂时没有匹配到通讯录好友"));
        assertEquals("[null]", asked.toString());
    }
}
