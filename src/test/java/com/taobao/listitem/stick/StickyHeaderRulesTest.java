/*
 * Builds an adapter of plain rows and header rows and checks what the adapter reports as the
 * sticky header for each position. Six items put one plain row before the first header, so both
 * the "no header yet" case and the "nearest header above" case get tested. It also checks
 * positions past either end of the list.
 */
package com.taobao.listitem.stick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The home feed (HomePageListFragment) and the want-to-see lists pin the header of the section being
 * scrolled (StickyScrollListener asks the adapter): a row's header is the nearest header row at or above it, and rows
 * above the first header, or outside the list, have none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StickyHeaderRulesTest {

    /**
     * Plain row: a RecyclerExtDataItem and not a StickyItem, so the adapter never treats it as a
     * header.
     */
    static class Row extends RecyclerExtDataItem<CustomRecyclerViewHolder, String> {
        Row() {
            super("row");
        }

        @Override
        public void onBindViewHolder(CustomRecyclerViewHolder holder) {
        }
    }

    /**
     * A StickyItem subclass is what the adapter counts as a header row.
     */
    static class Header extends StickyItem<CustomRecyclerViewHolder, String> {
        Header() {
            super("header");
        }

        @Override
        public void onBindViewHolder(CustomRecyclerViewHolder holder) {
        }
    }

    @Test
    public void aRowsHeaderIsTheNearestHeaderAtOrAboveItAndRowsBeforeTheFirstHeaderHaveNone() {
        StickyListRecyclerAdapter adapter = new StickyListRecyclerAdapter(RuntimeEnvironment.getApplication());
        adapter.addItem(new Row());        // 0
        adapter.addItem(new Header());     // 1
        adapter.addItem(new Row());        // 2
        adapter.addItem(new Header());     // 3
        adapter.addItem(new Row());        // 4
        adapter.addItem(new Row());        // 5

        // Position 0 sits above the first header, so it gets -1.
        assertEquals(-1, adapter.getSectionStickyPosition(0));
        // A header position maps to itself, because the search starts at the row and includes it.
        assertEquals(1, adapter.getSectionStickyPosition(1));
        assertEquals(1, adapter.getSectionStickyPosition(2));
        assertEquals(3, adapter.getSectionStickyPosition(3));
        // Position 5 is two rows below the header at 3 and has no header in between, so it maps to
        // 3.
        assertEquals(3, adapter.getSectionStickyPosition(5));
        // The list holds six items, so position 6 is past its end and, like -1, gets no header.
        assertEquals(-1, adapter.getSectionStickyPosition(6));
        assertEquals(-1, adapter.getSectionStickyPosition(-1));
        // Only a header position counts as sticky; a plain row and an out-of-range position are
        // both false, not an error.
        assertTrue(adapter.isStickyType(3));
        assertFalse(adapter.isStickyType(4));
        assertFalse(adapter.isStickyType(-1));
    }
}
