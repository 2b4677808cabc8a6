package com.taobao.movie.android.app.oscar.search;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.movie.android.integration.oscar.model.CinemasPageParams;
import com.taobao.movie.android.sdk.infrastructure.dolores.DoloresInitHelperKt;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.config.MovieOnlineConfig;
import com.taobao.movie.appinfo.shawshank.MovieShawshankSDKDebugCallback;
import com.taobao.movie.shawshank.convert.CompositeConverter;
import com.taobao.movie.shawshank.sdk.ShawshankSDK;

import mtopsdk.mtop.domain.EnvModeEnum;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import localgateway.LocalGateway;
import unnamed.AppEntry;

/** Search cinemas (pg searchcinema from the cinema list): a keyword searched from the keyboard lists the gateway's cinemas. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteSearchActivityTest {
    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    @Test
    public void aKeywordListsTheMatchingCinemas() {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ShawshankSDK.init(app, "test", new MovieShawshankSDKDebugCallback(), null, null, null, new CompositeConverter(), null);
        ShawshankSDK.setEnabled(false);
        ParserConfig.getGlobalInstance().setAsmEnable(false);
        DoloresInitHelperKt.initDolores();
        List<JSONObject> asked = new ArrayList<>();
        LocalGateway.install().register("mtop.film.MtopSearchAPI.searchCinemas", (data, catalogue) -> {
            asked.add(data);
            JSONArray cinemas = new JSONArray();
            String[][] rows = {{"101", "万达影城(五角场店)", "淞沪路77号"}, {"102", "万达影城(周浦店)", "年家浜路518号"}};
            for (String[] row : rows) {
                JSONObject cinema = new JSONObject();
                cinema.put("cinemaId", Long.valueOf(row[0]));
                cinema.put("cinemaName", row[1]);
                cinema.put("address", row[2]);
                cinemas.add(cinema);
            }
            JSONObject page = new JSONObject();
            page.put("cinemas", cinemas);
            return new LocalGateway.Answer(page);
        });

        // The cinema list opens the search with its page parameters (CinemasBasePresenter.openSearch).
        CinemasPageParams params = new CinemasPageParams();
        params.cityCode = "310100";
        Intent intent = new Intent(app, RemoteSearchActivity.class).putExtra(CinemasPageParams.class.getName(), params);
        RemoteSearchActivity activity = Robolectric.buildActivity(RemoteSearchActivity.class, intent).setup().get();
        EditText edit = activity.findViewById(R.id.common_search_edit_text);
        edit.setText("万达");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        RecyclerView list = null;
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            list = activity.findViewById(com.taobao.movie.android.R.id.combolist);
            if (list != null) {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 5000);
                if (list.getChildCount() >= 3) {
                    break;
                }
            }
            Thread.yield();
        }

        assertEquals(1, asked.size());
        assertEquals("万达", asked.get(0).getString("keyword"));
        assertEquals("310100", asked.get(0).getString("cityCode"));
        assertEquals(3, list.getChildCount()); // the top space row and two cinemas
        assertEquals("万达影城(五角场店)", text(list.getChildAt(1), R.id.oscar_cinemalist_cinema_name));
        assertEquals("年家浜路518号", text(list.getChildAt(2), R.id.oscar_cinemalist_cinema_address));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
