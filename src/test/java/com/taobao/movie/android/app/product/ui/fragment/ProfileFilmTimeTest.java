package com.taobao.movie.android.app.product.ui.fragment;

import static org.junit.Assert.assertTrue;

import com.taobao.login4android.Login;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.LinkedHashSet;

import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/**
 * Profile tab: for a signed-in user the tab shows the film-time block of the user's profile
 * (mtopuserapi.getminiuserprofile): the count of films the user wants to see, of films seen and of comments.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileFilmTimeTest {

    @Test
    public void theTabCountsTheFilmsTheUserWantsToSee() {
        MainActivity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷小王");
        // two films the user marked as wanted (the want toggle is another area's)
        ((LocalGateway) MtopConfig.inProcessGateway).catalogue.wants.put(Login.getUserId(), new LinkedHashSet<>(Arrays.asList("1002", "1004")));

        FromStart.tap(main, "我的");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(main).contains("2 | 想看")));
        String texts = FromStart.texts(main);
        assertTrue(texts, texts.contains("影迷小王") && texts.contains("0 | 看过") && texts.contains("0 | 影评"));
    }
}
