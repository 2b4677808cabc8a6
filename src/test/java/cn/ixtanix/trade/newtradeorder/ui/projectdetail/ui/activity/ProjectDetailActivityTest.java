package cn.ixtanix.trade.newtradeorder.ui.projectdetail.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ali.user.mobile.login.ui.UserLoginActivity;
import com.taobao.login4android.Login;
import com.alibaba.pictures.bricks.view.SafeTouchLinearLayout;
import com.alibaba.pictures.tradecore.R;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localgateway.Catalogue;
import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/**
 * Show detail: the route opens the show's page with its name, dates, prices, venue, wants and comments
 * from the catalogue; wanting it is kept; buying asks a signed-out user to sign in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectDetailActivityTest {

    private static Activity openThePlay(MainActivity main) {
        Activity page = FromStart.open(main, "damai://projectdetail?id=2");
        if (!FromStart.waitFor(() -> FromStart.texts(page).contains("立即购买") && FromStart.texts(page).contains("全部2条评价"))) {
            throw new AssertionError("the detail shows no show: " + FromStart.texts(page));
        }
        return page;
    }

    /**
     * The route opens the show; a finger on 立即购买 (the button takes touches, not clicks) asks the signed-out user
     * to sign in; signed in, wanting the show is kept, so the page opened again counts the want.
     */
    @Test
    public void theRouteOpensTheShowAndBuyingItAsksForSignInThenWantingItIsKept() {
        MainActivity main = FromStart.mainScreen();
        Activity page = openThePlay(main);

        assertEquals("话剧《茶馆》", ((TextView) page.findViewById(R.id.project_detail_title_bar_title)).getText().toString());
        String texts = FromStart.texts(page);
        // the lowest and highest price of its sessions, its venue, its wants and its comments, newest first
        assertTrue(texts, texts.contains(" | ¥ | 180 | 480 | ") && texts.contains("[上海] 城市大剧院") && texts.contains("5600"));
        assertTrue(texts, texts.indexOf("台词有味道，剧场座位稍挤。") < texts.indexOf("演员功底扎实，第二幕最好看。"));
        // the comment labels carry their counts: 2 comments in all
        assertTrue(texts, texts.contains("全部 2"));

        // the buy button's group-buy avatars stay hidden: the show has no group buying
        assertEquals(View.GONE, page.findViewById(R.id.tv_splice_order_avatars).getVisibility());
        View button = page.findViewById(R.id.tv_left_main_text);
        while (!(button instanceof SafeTouchLinearLayout)) {
            button = (View) button.getParent();
        }
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, 5, 5, 0));
        FromStart.idleFor(500);
        Intent signIn = null;
        for (Intent started; (started = shadowOf(page).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && started.getComponent().getClassName().startsWith(UserLoginActivity.class.getName())) {
                signIn = started;
            }
        }
        assertTrue("the sign-in page opens", signIn != null);
        Activity login = FromStart.build(signIn);
        ((EditText) login.findViewById(com.ali.user.mobile.security.ui.R.id.userAccountInput)).setText("观众甲");
        FromStart.tap(login, "登录");
        assertTrue(FromStart.waitFor(Login::checkSessionValid));

        page.findViewById(R.id.project_bottom_customer_follow_container_lv).performClick();
        assertTrue(FromStart.waitFor(() -> FromStart.texts(page).contains("已想看")));
        assertTrue(FromStart.texts(page).contains("5601"));
        Catalogue catalogue = ((LocalGateway) MtopConfig.inProcessGateway).catalogue;
        assertEquals(1, catalogue.shows.show(2).wantedBy.size());
        page.finish();
        Activity again = openThePlay(main);
        assertTrue(FromStart.texts(again).contains("5601"));
    }
}
