/*
 * Drives the search-history presenter through a proxy view that records some calls and answers the
 * typed word, then checks the recorded calls and the stored history list. Each test builds a
 * presenter with open(), which attaches the view and reports its content ready; the history
 * persists in ListStorage under the presenter's key, so setUp and tearDown both clear it. The
 * first test traces a b c d b e "": b moves to the front, a falls off past four entries, and the
 * blank word adds nothing, leaving e b d c.
 */
package com.taobao.movie.android.app.presenter.search;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.config.MovieOnlineConfig;

import mtopsdk.mtop.domain.EnvModeEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.AppEntry;
import unnamed.ListStorage;

/**
 * Search cinemas (RemoteSearchActivity): the search box searches once per word, blank text shows the
 * history, and the history keeps the last four words, newest first, each once, across visits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchHistoryRulesTest {

    /**
     * Each entry is "method:firstArg" in call order; the tests compare the whole list, so both
     * order and count matter.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * What the proxy answers for getEditorWord; the second test sets it before the editor action
     * reads it.
     */
    private String editorWord;
    /** Held here because the presenter keeps its view only weakly. */
    private ISearchView view;

    @Before
    public void setUp() {
        // The platform setup runs before ListStorage is touched below.
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ListStorage.remove(SearchHistoryPresenter.historySaveKey);   // the cache set outlives one test
    }

    @After
    public void tearDown() {
        ListStorage.remove(SearchHistoryPresenter.historySaveKey);
    }

    /**
     * Each call makes a new proxy and presenter and replaces the view field, so the newest view
     * stays strongly held.
     */
    private SearchHistoryPresenter open() {
        view = (ISearchView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {ISearchView.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getEditorWord":
                            return editorWord;
                        case "doSearch":
                        case "showClean":
                        case "showHistory":
                            calls.add(method.getName() + ":" + args[0]);
                            return null;
                        // hashCode and equals are answered by identity because returning null for
                        // their primitive results would throw when unboxed.
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        default:
                            // Boolean methods get false for the same reason; every other unhandled
                            // method gets null.
                            return method.getReturnType() == boolean.class ? false : null;
                    }
                });
        SearchHistoryPresenter presenter = new SearchHistoryPresenter();
        presenter.attachView(view);
        presenter.onViewContentInited();
        return presenter;
    }

    @Test
    public void theHistoryKeepsTheLastFourWordsNewestFirstEachOnceAndComesBackOnTheNextVisit() {
        SearchHistoryPresenter presenter = open();
        for (String word : new String[] {"a", "b", "c", "d", "b", "e", ""}) {
            presenter.onSearch(word);
        }
        assertEquals(Arrays.asList("e", "b", "d", "c"), ListStorage.getStringList(SearchHistoryPresenter.historySaveKey));

        calls.clear();
        // Storage is not cleared here, so the new presenter shows the four stored words on its
        // own.
        open();
        assertEquals(Collections.singletonList("showHistory:[e, b, d, c]"), calls);
    }

    @Test
    public void aWordIsSearchedOnceTypedThenConfirmedBlankTextShowsTheHistoryAndClearingEmptiesIt() {
        SearchHistoryPresenter presenter = open();
        calls.clear();
        // The trailing space is trimmed, so the search is for 万达 and the clear button is shown.
        presenter.onTextChanged("万达 ", 0, 0, 3);
        editorWord = "万达";
        // 3 is the search action id; the word was already searched, so confirming records nothing
        // more.
        presenter.onEditorAction(null, 3, null);
        // Blank text shows the history, which already holds 万达, and hides the clear button;
        // retyping the word afterwards searches it again.
        presenter.onTextChanged("  ", 0, 3, 2);
        presenter.onTextChanged("万达", 0, 0, 2);
        assertEquals(Arrays.asList("doSearch:万达", "showClean:true", "showHistory:[万达]", "showClean:false",
                "doSearch:万达", "showClean:true"), calls);

        calls.clear();
        // Clearing both shows an empty history and empties the stored list.
        presenter.clearHistory();
        assertEquals(Collections.singletonList("showHistory:[]"), calls);
        assertEquals(Collections.emptyList(), ListStorage.getStringList(SearchHistoryPresenter.historySaveKey));
    }
}
