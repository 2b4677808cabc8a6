/*
 * Boots the app's SDKs on a bare Robolectric application, installs a local gateway, and opens the
 * ordering result screen with a hand-built issued order. It then pumps the main looper and lays
 * the result list out by hand until the first row holds the film name, and checks that row's
 * texts. The gateway lives only for the one test: tearDown removes it.
 */
package com.taobao.movie.android.app.order.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.movie.android.integration.order.model.OrderingResultMo;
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
import java.util.Arrays;

import localgateway.LocalGateway;
import unnamed.AppEntry;

/** The ordering result (as OrderNavUtil.navigateToOrderingResult opens it after payment): an issued ticket shows "出票成功", the film and the ticket count. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderingResultSuccessActivityTest {
    @After
    public void tearDown() {
        // Removing the gateway keeps its answers from reaching later tests run in the same JVM.
        LocalGateway.uninstall();
    }

    @Test
    public void anIssuedTicketIsShown() {
        Application app = RuntimeEnvironment.getApplication();
        // These SDKs are set up before the gateway is installed and the activity is built, so the
        // page and its requests find them ready.
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ShawshankSDK.init(app, "test", new MovieShawshankSDKDebugCallback(), null, null, null, new CompositeConverter(), null);
        ShawshankSDK.setEnabled(false);
        // Turns off fastjson's ASM-generated deserializers, so models are parsed by reflection
        // under Robolectric.
        ParserConfig.getGlobalInstance().setAsmEnable(false);
        DoloresInitHelperKt.initDolores();
        LocalGateway.install(); // the result page's side requests (recommendations, rights, cash back) answer "no such api"

        OrderingResultMo result = new OrderingResultMo();
        result.tbOrderId = "9001";
        result.showName = "长安三万里";
        result.cinemaName = "万达影城(五角场店)";
        result.status = "TRADE_SUCCESS";
        // Two seats; the ticket-count row is expected to read "2张电影票", matching this list.
        result.seats = new ArrayList<>(Arrays.asList("5排7座", "5排8座"));
        Intent intent = new Intent(app, OrderingResultSuccessActivity.class)
                .putExtra("KEY_ORDER_PURE_PRESALECODE", false).putExtra("KEY_ORDER_RESULT_MO", result);
        // setup() runs the activity through create, start and resume before the polling starts.
        OrderingResultSuccessActivity activity = Robolectric.buildActivity(OrderingResultSuccessActivity.class, intent).setup().get();
        RecyclerView list = null;
        // Polls for at most 30 seconds of wall-clock time, since the rows appear only after posted
        // work has run.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            // Runs the tasks queued on the main looper, such as gateway answers and adapter
            // updates.
            ShadowLooper.idleMainLooper();
            list = activity.findViewById(com.taobao.movie.android.R.id.combolist);
            if (list != null) {
                // Nothing lays the list out on its own here, and a RecyclerView attaches no
                // children until it is measured and laid out, so this is done on each pass.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 5000);
                // Stops only once the first row is the bound status row, recognised by its
                // film_name view.
                if (list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.film_name) != null) {
                    break;
                }
            }
            // Lets other threads, such as request workers, make progress between passes.
            Thread.yield();
        }

        View status = list.getChildAt(0);
        assertEquals("出票成功", ((TextView) status.findViewById(R.id.draw_title_text)).getText().toString());
        assertEquals("长安三万里", ((TextView) status.findViewById(R.id.film_name)).getText().toString());
        assertEquals("2张电影票", ((TextView) status.findViewById(R.id.film_ticket_num)).getText().toString());
    }
}
