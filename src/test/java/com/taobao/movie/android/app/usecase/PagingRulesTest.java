package com.taobao.movie.android.app.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Paging of the list pages built on the use cases: short-video feeds (ImmerseVideoListPresenter,
 * ThemeVideoListPresenter, HotVideoListPresenter) page by number, the article lists
 * (ArticleBusinessPresenter) and the wanted-shows list page by the server's last id.
 * A page of two items means "more to come" in these fakes.
 */
public class PagingRulesTest {

    static ArrayList<String> page(String... ids) {
        return new ArrayList<>(Arrays.asList(ids));
    }

    static class NumberPaged extends LceeStartPagedSimpleMtopUseCase<ArrayList<String>> {
        final List<Integer> asked = new ArrayList<>();

        NumberPaged() {
            super(null);
        }

        @Override
        protected void realRequestData(int pageId) {
            asked.add(pageId);
            onPreExecute();
        }

        @Override
        protected boolean hasMore(boolean toLast, ArrayList<String> data) {
            return data.size() == 2;
        }
    }

    static class CursorPaged extends LceeLastIdPagedSimpleMtopUseCase<ArrayList<String>> {
        final List<String> asked = new ArrayList<>();

        CursorPaged() {
            super(null);
        }

        @Override
        protected void realRequestData(String lastId) {
            asked.add(lastId);
            onPreExecute();
        }

        @Override
        protected boolean hasMore(boolean isRefresh, ArrayList<String> data) {
            return data.size() == 2;
        }

        @Override
        protected String getLastId(boolean isRefresh, ArrayList<String> data) {
            return data.get(data.size() - 1);
        }
    }

    @Test
    public void numberedPagesFollowTheLastShownPageAFailedPageIsAskedAgainAndARefreshStartsAtOne() {
        NumberPaged feed = new NumberPaged();
        assertFalse(feed.doLoadMore());                 // nothing shown yet

        assertTrue(feed.doRefresh());
        assertFalse(feed.doRefresh());                  // one request at a time
        feed.onSuccess(page("a", "b"));
        assertTrue(feed.doLoadMore());
        assertFalse(feed.doLoadMore());
        feed.onFail(2, 500, "server");
        assertTrue(feed.doLoadMore());
        feed.onSuccess(page("c", "d"));
        assertTrue(feed.doLoadMore());
        feed.onSuccess(page("e"));                      // a short page is the last
        assertFalse(feed.doLoadMore());

        assertTrue(feed.doRefresh());
        feed.onSuccess(page("a", "b"));
        assertTrue(feed.doLoadMore());
        assertEquals(Arrays.asList(1, 2, 2, 3, 1, 2), feed.asked);
    }

    @Test
    public void theCursorIsTheLastIdOfAPageWithMoreARefreshClearsItAndAFailedRefreshStopsLoadMore() {
        CursorPaged list = new CursorPaged();
        assertTrue(list.doRefresh());
        list.onSuccess(page("a", "b"));
        assertTrue(list.doLoadMore());
        list.onSuccess(page("c"));                      // last page: no more, cursor stays "b"
        assertFalse(list.doLoadMore());
        assertEquals("b", list.getLastId());

        assertTrue(list.doRefresh());
        list.onSuccess(page("a", "b"));
        assertTrue(list.doRefresh());
        list.onFail(1, -1, "network");
        assertFalse(list.doLoadMore());
        assertEquals(Arrays.asList("", "b", "", ""), list.asked);
    }
}
