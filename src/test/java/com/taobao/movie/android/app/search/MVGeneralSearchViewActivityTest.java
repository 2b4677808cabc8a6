package com.taobao.movie.android.app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.taobao.movie.android.home.R;
import com.taobao.movie.android.sdk.infrastructure.shawshank.ShawshankFacade;
import com.taobao.movie.android.utils.HistoryUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localgateway.LocalGateway;

/** The global search (page "goSearch"): the home's hint word in the box, the stored search history, clearing it. */
@RunWith(RobolectricTestRunner.class)
public class MVGeneralSearchViewActivityTest {
    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    @Test
    public void theSearchHistoryIsShownAndCleared() {
        Application app = RuntimeEnvironment.getApplication(); // the app's own MovieApplication
        ShawshankFacade.getInstance().init();
        LocalGateway.install();
        HistoryUtil.addHistory("流浪地球");
        HistoryUtil.addHistory("哪吒");

        Intent intent = new Intent(app, MVGeneralSearchViewActivity.class).putExtra("keyword", "封神");
        MVGeneralSearchViewActivity activity = Robolectric.buildActivity(MVGeneralSearchViewActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("封神", ((EditText) activity.findViewById(R.id.common_search_edit_text)).getHint().toString());
        ViewGroup history = activity.findViewById(R.id.search_history);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < history.getChildCount(); i++) {
            words.add(((TextView) history.getChildAt(i).findViewById(R.id.search_content)).getText().toString());
        }
        assertEquals(Arrays.asList("哪吒", "流浪地球"), words); // the latest first

        activity.findViewById(R.id.clear_search_history).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.search_history_container).getVisibility());
        List<String> stored = HistoryUtil.getHistory();
        assertTrue(stored == null || stored.isEmpty());
    }
}
