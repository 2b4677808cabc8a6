package com.taobao.movie.android.app.home.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.yymidservice.popup.popupcenter.PopupPriorityManager;
import com.alibaba.yymidservice.popup.request.PopupListener;
import com.alibaba.yymidservice.popup.request.bean.PopupResponseBean;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/**
 * The popup centre's request: a page the server holds no popups for gets none; a city it does not know is refused, and
 * the listener reads the server's code and message (not the gateway's "SUCCESS" that carried the refusal).
 */
@RunWith(RobolectricTestRunner.class)
public class PopupCentreRulesTest {

    @Test
    public void aPageWithoutPopupsGetsNoneAndARefusalGivesTheServersCode() {
        MainActivity main = FromStart.mainScreen();
        assertEquals("popups []", ask(main));
        ((LocalGateway) MtopConfig.inProcessGateway).catalogue.cities.removeIf(city -> city.cityCode.equals("310100"));
        assertEquals("2 城市不存在", ask(main));
    }

    private static String ask(MainActivity main) {
        String[] answer = new String[1];
        new PopupPriorityManager(main).startRequest("mine", null, null, new PopupListener() {
            @Override
            public void onSuccess(PopupResponseBean t) {
                answer[0] = "popups " + t.show;
            }

            @Override
            public void onFail(String code, String msg) {
                answer[0] = code + " " + msg;
            }
        });
        assertTrue(FromStart.waitFor(() -> answer[0] != null));
        return answer[0];
    }
}
