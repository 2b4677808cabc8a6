/*
 * Exercises the search page through FromStart: it opens the page from the home button or its link,
 * types into the edit text, and reads the result lists back as component view types and texts. The
 * helpers at the end find a tab's fragment by class, take its one_arch_recyclerView, and keep only
 * rows of type 5090 or 5091, so other rows on the page never affect the counts. Each test starts
 * from its own main screen. The history test relies on keywords stored through HistoryUtil lasting
 * from one page open to the next.
 */
package com.taobao.movie.android.app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.ActionViewWakerActivity;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.app.search.v2.fragment.SearchAllResultFragment;
import com.taobao.movie.android.app.search.v2.fragment.SearchFilmFragment;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.HistoryUtil;
import com.google.android.material.tabs.TabLayout;
import com.youku.arch.v3.view.preload.AsyncViewHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The global search ("goSearch"): the home's search button searches its hint word (the first film showing);
 * a typed keyword searches (the search pages answer the films and the city's cinemas whose names hold it, drawn as
 * the film and cinema rows of the pages' component config; a film row opens the film's page; no match shows the page's
 * empty state) and joins the history, which the history page lists and clears.
 */
@RunWith(RobolectricTestRunner.class)
public class MVGeneralSearchViewActivityTest {

    @Test
    public void theHomeSearchButtonSearchesTheHintWordTheFirstFilmShowing() {
        MainActivity main = FromStart.mainScreen();
        View button = main.findViewById(com.taobao.movie.android.bricks.R.id.search_btn);
        // The button may not be shown yet when the home page first appears, so the test waits for
        // it before clicking.
        assertTrue(FromStart.waitFor(button::isShown));
        button.performClick();
        Activity page = FromStart.next(main);
        // Up to three link-handling pages are stepped through; if the search page is still not
        // reached, the check below fails with that page named in its message.
        for (int i = 0; i < 3 && page instanceof ActionViewWakerActivity; i++) { // the button opens the search as a link
            page = FromStart.next(page);
        }
        Activity search = page;
        assertTrue(String.valueOf(search), search instanceof MVGeneralSearchViewActivity);
        assertEquals("星河旅人", ((EditText) search.findViewById(R.id.common_search_edit_text)).getText().toString());
        // results reads the adapter rather than the laid-out children, so off-screen rows count
        // too. The equality then demands exactly one film row and no cinema row.
        assertTrue(FromStart.waitFor(() -> results(search).contains(5090)));
        assertEquals(Collections.singletonList(5090), results(search));
    }

    @Test
    public void aTypedKeywordShowsTheCinemasWhoseNamesHoldIt() {
        MainActivity main = FromStart.mainScreen();
        Activity search = FromStart.open(main, "tbmovie://taobao.com/goSearch");
        ((EditText) search.findViewById(R.id.common_search_edit_text)).setText("江边");
        // Typing alone starts the search, with no submit; the wait polls until the cinema row is
        // drawn.
        assertTrue(FromStart.waitFor(() -> rows(search).toString().contains("江边影城")));
        List<String> cinemas = rows(search);
        assertEquals(cinemas.toString(), 1, cinemas.size()); // the one of 上海
        // Each row string is the type glued to its texts, so the leading 5091 and a space mark a
        // cinema row, and the address shows which cinema it is.
        assertTrue(cinemas.get(0), cinemas.get(0).startsWith("5091 ") && cinemas.get(0).contains("滨江大道 66 号"));
    }

    @Test
    public void aTypedKeywordListsTheFilmsUnderFilmsAndARowOpensTheFilmsPage() {
        MainActivity main = FromStart.mainScreen();
        Activity search = FromStart.open(main, "tbmovie://taobao.com/goSearch");
        ((EditText) search.findViewById(R.id.common_search_edit_text)).setText("星河");
        ((TabLayout) search.findViewById(R.id.search_result_tab_layout)).getTabAt(1).select(); // 影片
        // This wait reads the film tab's own list, not the all tab's list.
        assertTrue(FromStart.waitFor(() -> rows(search, SearchFilmFragment.class).toString().contains("星河旅人")));
        List<String> films = rows(search, SearchFilmFragment.class);
        assertEquals(films.toString(), 1, films.size());
        assertTrue(films.get(0), films.get(0).startsWith("5090 ") && films.get(0).contains("购票"));

        // The row is found by its view holder's type rather than by position, since other rows may
        // come before it.
        RecyclerView list = list(search, SearchFilmFragment.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildViewHolder(list.getChildAt(i)).getItemViewType() == 5090) {
                list.getChildAt(i).performClick();
            }
        }
        Activity film = FromStart.next(search);
        assertEquals(FilmDetailActivity.class, film.getClass());
        // The detail page receives 1001 in its showid extra.
        assertEquals("1001", film.getIntent().getStringExtra("showid"));
    }

    @Test
    public void aKeywordThatMatchesNothingShowsThePagesEmptyState() {
        MainActivity main = FromStart.mainScreen();
        Activity search = FromStart.open(main, "tbmovie://taobao.com/goSearch");
        ((EditText) search.findViewById(R.id.common_search_edit_text)).setText("无此片名");
        View all = fragment(search, SearchAllResultFragment.class).getView();
        // Both lines come from the all tab's empty view; rows() then confirms that no film or
        // cinema row was drawn.
        assertTrue(FromStart.waitFor(() -> FromStart.texts(all).contains("没有找到相关内容")));
        assertTrue(FromStart.texts(all), FromStart.texts(all).contains("换个关键词试试"));
        assertEquals(Collections.emptyList(), rows(search, SearchAllResultFragment.class));
    }

    @Test
    public void theSearchedKeywordsAreShownLatestFirstAndCleared() {
        MainActivity main = FromStart.mainScreen();
        // Each auto_search link searches its keyword at once, which stores it in the history. The
        // page is finished straight away, because only the stored word matters here.
        FromStart.open(main, "tbmovie://taobao.com/goSearch?keyword=%E5%8D%88%E5%A4%9C&auto_search=true").finish(); // 午夜
        FromStart.open(main, "tbmovie://taobao.com/goSearch?keyword=%E5%B1%B1%E6%B5%B7&auto_search=true").finish(); // 山海
        Activity activity = FromStart.open(main, "tbmovie://taobao.com/goSearch");
        ViewGroup history = activity.findViewById(R.id.search_history);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < history.getChildCount(); i++) {
            words.add(((TextView) history.getChildAt(i).findViewById(R.id.search_content)).getText().toString());
        }
        // Only the first two entries are compared, since the history may hold more words than
        // these two.
        assertEquals(List.of("山海", "午夜"), words.subList(0, 2)); // the latest first

        activity.findViewById(R.id.clear_search_history).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.search_history_container).getVisibility());
        // Clearing must empty the stored history as well as hide the view; null and an empty list
        // both count as cleared.
        List<String> stored = HistoryUtil.getHistory();
        assertTrue(stored == null || stored.isEmpty());
    }

    @Test
    public void aRowPreparedByAClosedSearchDoesNotKeepThatSearch() {
        MainActivity main = FromStart.mainScreen();
        Activity first = FromStart.open(main, "tbmovie://taobao.com/goSearch");
        FromStart.idleFor(500); // the page prepares its project rows while idle
        first.finish();
        FromStart.idleFor(300);
        FromStart.open(main, "tbmovie://taobao.com/goSearch");
        View row = AsyncViewHelper.getInstance().getView(R.layout.bricks_item_dm_project, "SearchResult"); // as a tour row takes it
        assertNotNull(row);
        // Walks the whole ContextWrapper chain of the row's context, so a wrapped reference to the
        // closed first page is caught as well as a direct one.
        for (Context c = row.getContext(); c instanceof ContextWrapper; c = ((ContextWrapper) c).getBaseContext()) {
            assertNotSame(first, c);
        }
    }

    /** The result rows of the "全部" tab (their component types: 5090 a film, 5091 a cinema). */
    private static List<Integer> results(Activity search) {
        // The checks on the view and the adapter skip a tab that has no view yet or no adapter
        // yet. Types are collected in adapter order.
        List<Integer> types = new ArrayList<>();
        for (Fragment f : ((MVGeneralSearchViewActivity) search).getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchAllResultFragment && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.one_arch_recyclerView);
                for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                    int type = list.getAdapter().getItemViewType(i);
                    if (type == 5090 || type == 5091) {
                        types.add(type);
                    }
                }
            }
        }
        return types;
    }

    /** The film (5090) and cinema (5091) rows that a tab draws: each its type and its texts. */
    private static List<String> rows(Activity search, Class<? extends Fragment> tab) {
        FromStart.texts(search); // lays the page out, so the list holds its rows
        List<String> rows = new ArrayList<>();
        RecyclerView list = list(search, tab);
        // Only the children currently laid out are read, unlike results(), which reads the
        // adapter; a null list yields an empty result.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            int type = list.getChildViewHolder(list.getChildAt(i)).getItemViewType();
            if (type == 5090 || type == 5091) {
                rows.add(type + FromStart.texts(list.getChildAt(i)));
            }
        }
        return rows;
    }

    private static List<String> rows(Activity search) {
        return rows(search, SearchAllResultFragment.class);
    }

    /**
     * Returns the first fragment of the class; a missing tab fails at once with its name instead
     * of causing a null pointer later.
     */
    private static Fragment fragment(Activity search, Class<? extends Fragment> tab) {
        for (Fragment f : ((MVGeneralSearchViewActivity) search).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    private static RecyclerView list(Activity search, Class<? extends Fragment> tab) {
        View view = fragment(search, tab).getView();
        // A fragment with no view yet gives null, which rows() treats as no rows.
        return view == null ? null : view.findViewById(R.id.one_arch_recyclerView);
    }
}
