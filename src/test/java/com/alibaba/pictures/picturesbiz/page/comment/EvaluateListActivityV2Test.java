package com.alibaba.pictures.picturesbiz.page.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.pictures.picturesbiz.R;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.common.scheme.NavigatorUtil;
import com.taobao.movie.android.sdk.infrastructure.shawshank.ShawshankFacade;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import localgateway.LocalGateway;

/** All comments of a show (route evaluate_list): the list asks the comments of the project the url names and shows them. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateListActivityV2Test {

    /** Each test with the default gateway of a fresh catalogue, as a start of the program has it. */
    @Before
    public void freshCatalogue() {
        LocalGateway.install();
    }

    private final List<JSONObject> asked = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    /**
     * From the start, the comment list as the show detail's links start it (tbmovie://evaluate_list with the project and a
     * label; this client's route table sends the link itself to the web page): the play's comments with pictures.
     */
    @Test
    public void theListShowsTheShowsCommentsOfTheChosenLabel() {
        FromStart.mainScreen();
        Uri uri = Uri.parse("tbmovie://evaluate_list?projectId=2&labelType=2");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtras(NavigatorUtil.mergeUriParams(uri, null));
        Activity activity = FromStart.build(intent);
        assertTrue(activity instanceof EvaluateListActivityV2);
        View page = activity.findViewById(R.id.evaluate_container);
        waitFor(page, () -> shows(page, "台词有味道，剧场座位稍挤。"));

        assertEquals("全部评价", ((TextView) activity.findViewById(R.id.evaluate_list_title)).getText().toString());
        assertTrue(shows(page, "看客阿明"));
        // the play's other comment has no picture
        assertFalse(shows(page, "演员功底扎实，第二幕最好看。"));
        // The label the url named is the chosen one, for the page's reports.
        EvaluateListFragment list = (EvaluateListFragment) ((EvaluateListActivityV2) activity).getSupportFragmentManager()
                .findFragmentById(R.id.evaluate_container);
        assertEquals("有图", list.getChooseLabel().getLabelName());
    }

    /** A full page asks the next one when the list nears its end; a short page is the last, and a failed page is asked again. */
    @Test
    public void theListAsksPagesUntilAShortOne() {
        ShawshankFacade.getInstance().init();
        LocalGateway.install().register("mtop.damai.wireless.evaluate.list.get", (data, catalogue) -> {
            asked.add(data);
            int pageIndex = data.getIntValue("pageIndex");
            if (pageIndex == 2 && asked.size() == 2) {
                throw new LocalGateway.Refusal(1, "稍后再试");
            }
            StringBuilder comments = new StringBuilder("[");
            for (int i = 0; i < (pageIndex == 1 ? 20 : 1); i++) {
                comments.append(i == 0 ? "" : ",").append("{\"commentId\":\"").append(pageIndex).append('_').append(i)
                        .append("\",\"textDOList\":[{\"value\":\"第").append(pageIndex).append("页").append(i).append("\"}]}");
            }
            return new LocalGateway.Answer(null).with("comments", JSON.parseArray(comments.append(']').toString()));
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluateListActivityV2.class).putExtra("projectId", "7");
        EvaluateListActivityV2 activity = Robolectric.buildActivity(EvaluateListActivityV2.class, intent).setup().get();
        View page = activity.findViewById(R.id.evaluate_container);
        RecyclerView recycler = (RecyclerView) ((EvaluateListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.evaluate_container)).getView();

        waitFor(page, () -> recycler.getAdapter().getItemCount() == 20);
        // The end of the first page: the second is asked, refused, and asked again on the next scroll.
        waitFor(page, () -> {
            recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
            return recycler.getAdapter().getItemCount() == 21;
        });
        assertEquals(3, asked.size());
        assertEquals(2, asked.get(1).getIntValue("pageIndex"));
        assertEquals(2, asked.get(2).getIntValue("pageIndex"));
        assertEquals("7", asked.get(2).getString("itemId"));
        // The short second page was the last: scrolling on asks nothing more.
        recycler.scrollToPosition(0);
        idle(page);
        recycler.scrollToPosition(20);
        idle(page);
        assertEquals(3, asked.size());
    }

    private interface Condition {
        boolean met();
    }

    private static void idle(View page) {
        ShadowLooper.idleMainLooper();
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 1920);
    }

    private static void waitFor(View page, Condition condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.met() && System.currentTimeMillis() < end) {
            idle(page);
            Thread.yield();
        }
        assertTrue(condition.met());
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
