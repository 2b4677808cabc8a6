package com.taobao.movie.android.app.oscar.ui.film.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.login4android.Login;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailActivity;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/**
 * Want-to-see list: pg wishlist lists the films the signed-in user wants to see (MtopShowAPI.getWantShows),
 * latest first, with their count; a tap opens the film's detail; the row menu deletes a film
 * (mtopshowapi.deleteWantShow), its row goes and the list no longer holds it. With no film it shows its empty state.
 * The show tab lists the shows the user wants (performance.wanna.list).
 */
@RunWith(RobolectricTestRunner.class)
public class WantedListActivityTest {

    @Test
    public void theWantedFilmsAreListedAndOneIsDeletedAndTheWantedShowsListed() {
        MainActivity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷小王");
        // no film marked yet: the empty state, without the count line
        Activity empty = FromStart.open(main, "tbmovie://taobao.com/wishlist");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(empty).contains("还没有想看的影片")));
        assertFalse(FromStart.texts(empty).contains("共0部"));
        // the films the user marked (the want toggle is another area's), 午夜列车 first
        Set<String> wants = new LinkedHashSet<>(Arrays.asList("1002", "1004"));
        ((LocalGateway) MtopConfig.inProcessGateway).catalogue.wants.put(Login.getUserId(), wants);
        ((LocalGateway) MtopConfig.inProcessGateway).catalogue.shows.show(2).wantedBy.add(Login.getUserId());

        WantedListActivity page = (WantedListActivity) FromStart.open(main, "tbmovie://taobao.com/wishlist");
        RecyclerView list = page.findViewById(R.id.combolist);
        assertTrue(FromStart.waitFor(() -> rows(list) == 2));
        assertEquals("共2部", ((TextView) page.findViewById(R.id.film_count)).getText().toString());
        assertEquals("远方来信", text(list, 0));
        assertEquals("午夜列车", text(list, 1));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(FilmDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", ((ShowMo) next.getSerializableExtra("KEY_SHOW_MO")).id);

        // the row menu's 删除, then the confirmation
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        page.wantedFilmListFragment.onContextItemSelected(new RoboMenuItem());
        FromStart.tap(page, "确定");
        assertTrue(FromStart.waitFor(() -> rows(list) == 1));
        assertEquals("午夜列车", text(list, 0));
        assertEquals("共1部", ((TextView) page.findViewById(R.id.film_count)).getText().toString());
        assertFalse(wants.contains("1004"));

        FromStart.tap(page, "想看的演出");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(page).contains("话剧《茶馆》")));
        assertTrue(FromStart.texts(page).contains("共1场演出"));
    }

    private static int rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.wanted_film_name)).getText().toString();
    }
}
