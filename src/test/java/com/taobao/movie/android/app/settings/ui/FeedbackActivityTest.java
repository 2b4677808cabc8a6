package com.taobao.movie.android.app.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taobao.login4android.Login;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import localgateway.Accounts;
import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/**
 * Feedback: on pg feedback an empty text is refused before anything is sent; under the text the page counts
 * what is left of 200 characters, or how far the text is over; a text is sent (com.taobao.client.user.feedback2),
 * kept by the gateway for the signed-in user, and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void anEmptyTextIsRefusedAndATextIsSentAndKept() {
        MainActivity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷小王");
        List<Accounts.Feedback> kept = ((LocalGateway) MtopConfig.inProcessGateway).catalogue.feedback;
        Activity page = FromStart.open(main, "tbmovie://taobao.com/feedback");
        EditText content = page.findViewById(R.id.feedback_content);
        TextView count = page.findViewById(R.id.text_num);

        FromStart.tap(page, "发送");
        assertTrue(FromStart.texts(ShadowToast.getLatestToast().getView()).contains("请输入意见或反馈"));
        assertTrue(kept.isEmpty());

        content.setText(new String(new char[205]).replace('\0', '好'));
        assertEquals("已超出5字", count.getText().toString());
        content.setText("座位太挤");
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("还可输入196字", count.getText().toString());
        FromStart.tap(page, "发送");
        assertTrue(FromStart.waitFor(page::isFinishing));
        assertEquals(1, kept.size());
        assertEquals("座位太挤", kept.get(0).content);
        assertEquals(Login.getUserId(), kept.get(0).userId);
    }
}
