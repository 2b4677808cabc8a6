package com.taobao.movie.android.app.video.combo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.login4android.Login;
import com.taobao.login4android.session.SessionManager;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.sdk.infrastructure.shawshank.ShawshankFacade;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import localgateway.LocalGateway;
import unnamed.ServiceLocator;

/**
 * A like on a video of a combo that the server refuses (mtop.film.mtopmindapi.changefavorstatus): return code 280001
 * shows no toast (VideoComboViewHolder), any other refusal shows the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoComboLikeRefusalTest {
    private final SessionManager sessionBefore = Login.session;
    private final List<JSONObject> likes = new ArrayList<>();
    private int refusalCode;
    private String refusalMessage;

    @After
    public void tearDown() {
        LocalGateway.uninstall();
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).clearSessionInfo();
        Login.session = sessionBefore;
    }

    @Test
    public void aLikeRefusedWith280001ShowsNoToastAnotherRefusalShowsItsMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShawshankFacade.getInstance().init();
        SessionManager session = SessionManager.getInstance(app);
        long now = System.currentTimeMillis() / 1000;
        session.onLoginSuccess("sid", "ecode", "影迷", "1001", null, null, null, null, null, now + 3600, now);
        Login.session = session;
        ((RegionExtService) ServiceLocator.getService(RegionExtService.class.getName())).setUserRegion(new RegionMo("上海", "310100"));
        LocalGateway gateway = LocalGateway.install();
        gateway.register("mtop.film.cc.aristotle.get", (data, catalogue) -> {
            JSONObject videos = new JSONObject();
            videos.put("result", JSON.parseArray("[{\"id\":\"501\",\"innerId\":\"501\",\"title\":\"毕业快乐\"}]"));
            JSONObject section = new JSONObject();
            section.put("componentId", "component_kuaikan_combo_videos");
            section.put("item", videos);
            JSONArray sections = new JSONArray();
            sections.add(section);
            JSONObject layer = new JSONObject();
            layer.put("sections", sections);
            JSONArray layers = new JSONArray();
            layers.add(layer);
            return new LocalGateway.Answer(null).with("layers", layers);
        });
        gateway.register("mtop.film.mtopmindapi.changefavorstatus", (data, catalogue) -> {
            likes.add(data);
            throw new LocalGateway.Refusal(refusalCode, refusalMessage);
        });

        VideoComboActivity activity = Robolectric.buildActivity(VideoComboActivity.class,
                new Intent(app, VideoComboActivity.class).putExtra("videoComboId", "77")).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_video_list);
        settle(list, () -> list.getChildCount() >= 1);
        View row = list.getChildAt(0);
        int toastsBefore = ShadowToast.shownToastCount();

        refusalCode = 280001;
        refusalMessage = "系统维护中";
        row.findViewById(R.id.ll_praise_layout).performClick();
        settle(list, () -> likes.size() == 1 && ShadowToast.shownToastCount() > toastsBefore);
        assertEquals("501", likes.get(0).getString("targetId"));
        assertEquals(toastsBefore, ShadowToast.shownToastCount());

        refusalCode = 280002;
        refusalMessage = "操作太频繁";
        row.findViewById(R.id.ll_praise_layout).performClick();
        settle(list, () -> likes.size() == 2 && ShadowToast.shownToastCount() > toastsBefore);
        assertEquals(2, likes.size());
        assertEquals(toastsBefore + 1, ShadowToast.shownToastCount());
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("操作太频繁"));
    }

    /** Runs the main looper until done holds (or 8 s pass), then a little longer for late posts. */
    private static void settle(RecyclerView list, java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        do {
            ShadowLooper.idleMainLooper();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 5000);
            Thread.sleep(20);
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i))).append('\n');
            }
        }
        return all.toString();
    }
}
