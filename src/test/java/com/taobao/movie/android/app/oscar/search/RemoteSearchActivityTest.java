package com.taobao.movie.android.app.oscar.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search cinemas: the cinema list's search; a keyword searched from the keyboard lists the city's cinemas whose name or address holds it. */
@RunWith(RobolectricTestRunner.class)
public class RemoteSearchActivityTest {
    @Test
    public void aKeywordListsTheMatchingCinemas() {
        Activity cinemas = FromStart.open(FromStart.mainScreen(), "tbmovie://taobao.com/selectcinema");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(cinemas).contains("江边影城")));
        FromStart.idleFor(1000); // taps right after the start are ignored as repeats
        for (Intent started; (started = shadowOf(cinemas).peekNextStartedActivity()) != null
                && "android.content.pm.action.REQUEST_PERMISSIONS".equals(started.getAction()); ) {
            shadowOf(cinemas).getNextStartedActivity(); // the location permission, left unanswered
        }
        FromStart.tap(cinemas, "搜索");
        Activity search = FromStart.next(cinemas);
        assertEquals(RemoteSearchActivity.class, search.getClass());

        EditText edit = search.findViewById(R.id.common_search_edit_text);
        edit.setText("滨江"); // the address of 江边影城
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(FromStart.texts(search), FromStart.waitFor(() -> FromStart.texts(search).contains(" | 江边影城 | 39 | 滨江大道 66 号")));

        edit.setText("万达"); // no cinema of Shanghai holds it
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(FromStart.texts(search), FromStart.waitFor(() -> !FromStart.texts(search).contains("江边影城")));
    }
}
