/*
 * Drives a RecyclerViewComboList directly, with no screen. A listener that only counts calls
 * receives its refresh and load-more requests, bind builds the list and its footer before each
 * test, and firstPageOf replays the calls a finished refresh makes. The tests then call refresh,
 * load-more and the data-received callbacks in set orders. They read the adapter's row count, its
 * last row and the listener's counters.
 */
package com.taobao.movie.combolist.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.movie.combolist.R;
import com.taobao.movie.combolist.component.Item;
import com.taobao.movie.combolist.component.item.EmptyDataItem;
import com.taobao.movie.combolist.component.item.ExceptionItem;
import com.taobao.movie.combolist.component.item.LoadingItem;
import com.taobao.movie.combolist.list.OnRefreshListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The paged lists of PullDownListFragment (my tickets, order list, coupons, festival calendar) run on
 * RecyclerViewComboList: refresh and load-more exclude each other, a refresh replaces the rows while a page appends,
 * the last row is the spinner while a page loads, and a failed page stops loading more until its retry row is tapped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ComboListPagingRulesTest {

    /**
     * Counts each callback. onRefresh always reports that a load started, while onLoadMore returns
     * startsLoadMore, so a test can make a page that does not start.
     */
    static class Pages implements OnRefreshListener {
        int refreshes;
        int loadMores;
        boolean startsLoadMore = true;

        @Override
        public boolean onRefresh() {
            refreshes++;
            return true;
        }

        @Override
        public boolean onLoadMore() {
            loadMores++;
            return startsLoadMore;
        }
    }

    /**
     * JUnit builds a new test instance for each test, so the counters start at zero every time.
     */
    private final Pages pages = new Pages();
    private RecyclerViewComboList list;
    private RecyclerAdapter adapter;

    @Before
    public void bind() {
        Application app = RuntimeEnvironment.getApplication();
        list = new RecyclerViewComboList(app, pages);
        // The footer is inflated from the list's own layout with a FrameLayout parent but not
        // attached, so it takes layout params from that parent while staying detached.
        list.bindFooter(LayoutInflater.from(app).inflate(list.getLayoutId(), new FrameLayout(app), false));
        adapter = (RecyclerAdapter) list.getAdapter();
    }

    /**
     * The order matters: the refresh starts, onBeforeUpdateList(true) marks a replacing update,
     * rows are added, success is reported, then load-more is enabled again. With rows = 2 the
     * adapter ends with exactly two rows.
     */
    private void firstPageOf(int rows) {
        list.pulldownRefresh();
        list.onBeforeUpdateList(true);
        for (int i = 0; i < rows; i++) {
            adapter.addItem(new EmptyDataItem(null));
        }
        list.onAfterDataRecive(true);
        list.setLoadingMore(true);
    }

    private Item last() {
        return adapter.getItem(adapter.getItemCount() - 1);
    }

    @Test
    public void refreshAndLoadMoreExcludeEachOtherARefreshReplacesRowsAndAPageAppendsBehindTheSpinner() {
        // The second refresh and the load-more arrive while the first refresh is running, so only
        // one refresh reaches the listener and no load-more does; onAfterDataRecive(true) then
        // ends that refresh.
        list.pulldownRefresh();
        list.pulldownRefresh();
        list.setLoadingMore(true);
        list.loadMore();
        assertEquals(1, pages.refreshes);
        assertEquals(0, pages.loadMores);
        list.onAfterDataRecive(true);

        firstPageOf(2);
        assertEquals(2, adapter.getItemCount());

        // The load-more puts the spinner row after the two rows, and the refresh asked for
        // meanwhile is dropped.
        list.loadMore();
        assertEquals(1, pages.loadMores);
        assertTrue(last() instanceof LoadingItem);
        list.pulldownRefresh();
        assertEquals(2, pages.refreshes);   // only the refresh of firstPageOf went out

        // onBeforeUpdateList(false) marks an appending update: the new row joins the two for three
        // rows in all, and the spinner is no longer last.
        list.onBeforeUpdateList(false);
        adapter.addItem(new EmptyDataItem(null));
        list.onAfterDataRecive(true);
        assertEquals(3, adapter.getItemCount());
        assertFalse(last() instanceof LoadingItem);

        // A refresh with one row replaces all three.
        firstPageOf(1);
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void aFailedPageStopsLoadMoreUntilItsRetryRowIsTappedAndAPageThatDoesNotStartDropsTheSpinner() {
        firstPageOf(2);
        // The page fails, so the next load-more is refused: the counter stays at 1 and no spinner
        // is left, keeping two rows.
        list.loadMore();
        list.onAfterDataRecive(false);
        list.loadMore();
        assertEquals(1, pages.loadMores);
        assertEquals(2, adapter.getItemCount());

        // showLoadMoreItem adds the retry row as a third row.
        list.showLoadMoreItem();
        assertEquals(3, adapter.getItemCount());
        Item retry = last();
        assertTrue(retry instanceof ExceptionItem);
        int position = adapter.getItemCount() - 1;
        // The holder is created and bound by hand because no RecyclerView lays out the adapter;
        // the click then goes to the bound row view.
        RecyclerViewHolder.ViewHolder holder =
                adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        holder.itemView.performClick();
        // The tap asks for the page again and turns the retry row into the spinner, so the count
        // stays at three.
        assertEquals(2, pages.loadMores);
        assertEquals(3, adapter.getItemCount());
        assertTrue(last() instanceof LoadingItem);

        list.onAfterDataRecive(true);
        list.setLoadingMore(true);
        // With startsLoadMore false the listener declines: the call is still counted, and the
        // spinner is removed, leaving two rows.
        pages.startsLoadMore = false;
        list.loadMore();
        assertEquals(3, pages.loadMores);
        assertEquals(2, adapter.getItemCount());
        list.loadMore();                    // nothing is running, so it may ask again
        assertEquals(4, pages.loadMores);
    }

    @Test
    public void aRetryRowWithoutATitleDoesNotShowTheMessageItsRecycledRowShowedBefore() {
        // An ExceptionItem with a title and no button, bound first so that the hint view shows its
        // message.
        ExceptionItem.ExceptionItemData failed = new ExceptionItem.ExceptionItemData();
        failed.title = "网络不给力，请稍后再试";
        failed.showButton = false;
        adapter.addItem(new ExceptionItem(failed));
        RecyclerViewHolder.ViewHolder holder =
                adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        TextView hint = holder.itemView.findViewById(R.id.item_empty_hint);
        assertEquals(View.VISIBLE, hint.getVisibility());

        // the list's own retry row has no title; bound to the same view it must not show the old message
        firstPageOf(2);
        list.loadMore();
        list.onAfterDataRecive(false);
        list.showLoadMoreItem();
        int position = adapter.getItemCount() - 1;
        assertTrue(last() instanceof ExceptionItem);
        // Rebinding the holder from position 0 to the last position is what recycling does; a
        // hidden hint or an empty text both pass.
        adapter.onBindViewHolder(holder, position);
        assertFalse(hint.getVisibility() == View.VISIBLE && hint.getText().length() > 0);
    }
}
