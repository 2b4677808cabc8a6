package com.taobao.movie.android.app.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.parser.ParserConfig;
import com.taobao.login4android.Login;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.R;
import com.taobao.movie.android.integration.profile.model.BenefitsFloatBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localgateway.Catalogue;
import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/**
 * The home's member benefit float (BenefitsFloatHelper starts it with the benefit under "BENEFIT_FLOAT"): a
 * member price benefit (equityType 3) not yet received offers "立即领取"; the signed-in user's tap draws it
 * (newLotteryDraw with the benefit's lotteryMixId, once a user) and the button turns to "去使用". The close button
 * closes the float.
 */
@RunWith(RobolectricTestRunner.class)
public class BenefitsFloatActivityTest {

    @Test
    public void aSignedInUserClaimsTheBenefitOnce() {
        ParserConfig.getGlobalInstance().setAsmEnable(false); // the phone's part: fastjson on Android parses without ASM
        Catalogue catalogue = ((LocalGateway) MtopConfig.inProcessGateway).catalogue;
        MainActivity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷小王");
        BenefitsFloatBean benefit = new BenefitsFloatBean();
        benefit.equityType = "3";
        benefit.received = "0";
        benefit.lotteryMixId = "L3"; // the catalogue's 会员价观影特权
        // as BenefitsFloatHelper.showBenefitsFloat starts it from the home
        main.startActivity(new Intent(main, BenefitsFloatActivity.class).putExtra("BENEFIT_FLOAT", benefit));
        Activity activity = FromStart.next(main);
        TextView button = activity.findViewById(R.id.benefit_float_bottom_btn);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.benefit_float_bottom_btn_block).getVisibility());
        assertEquals("立即领取", button.getText().toString());

        button.performClick();
        assertTrue(FromStart.waitFor(() -> "去使用".contentEquals(button.getText())));
        assertTrue(catalogue.lotteries.get(2).drawnBy.contains(Login.getUserId()));
        activity.findViewById(R.id.benefit_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
