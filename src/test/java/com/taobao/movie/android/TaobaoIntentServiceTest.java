package com.taobao.movie.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.taobao.movie.android.app.home.activity.ActionViewWakerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A push message arrives as a notification; tapping it opens the linked page through the app's link entry. */
@RunWith(RobolectricTestRunner.class)
public class TaobaoIntentServiceTest {
    @Test
    public void aPushBecomesANotificationWhoseTapOpensItsLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TaobaoIntentService service = Robolectric.buildService(TaobaoIntentService.class).create().get();
        Intent message = new Intent();
        message.putExtra("id", "m1");
        message.putExtra("task_id", "t1");
        message.putExtra("body", "{\"title\":\"开售提醒\",\"text\":\"您想看的电影今天开售\","
                + "\"url\":\"tbmovie://taobao.com/filmdetail?showid=123\"}");
        service.onMessage(service, message);
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("开售提醒", shadowOf(notification).getContentTitle().toString());
        assertEquals("您想看的电影今天开售", shadowOf(notification).getContentText().toString());

        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("tbmovie://taobao.com/filmdetail?showid=123", opened.getDataString());
        assertTrue(opened.getBooleanExtra("fromPush", false));
        assertEquals("m1", opened.getStringExtra("AliAgooMsgID"));
        assertEquals(ActionViewWakerActivity.class.getName(), app.getPackageManager().resolveActivity(opened, 0).activityInfo.name);
    }
}
