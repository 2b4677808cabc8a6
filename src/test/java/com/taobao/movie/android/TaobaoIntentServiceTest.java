/*
 * Sends a push message through the service, checks the single notification it posts, then fires
 * the notification's PendingIntent and follows the activities it starts. The message's body JSON
 * supplies the title, the text and a link to show 1001. The tap's intent must carry fromPush and
 * the message id under AliAgooMsgID, and it must open ActionViewWakerActivity. The chain then has
 * to reach FilmDetailActivity with that show id.
 */
package com.taobao.movie.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.taobao.movie.android.app.home.activity.ActionViewWakerActivity;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A push message arrives as a notification; tapping it opens the linked page through the app's link entry. */
@RunWith(RobolectricTestRunner.class)
public class TaobaoIntentServiceTest {
    @Test
    public void aPushBecomesANotificationWhoseTapOpensItsPage() throws Exception {
        // The application is taken from the main screen, so the app has already started when the
        // service is created.
        Application app = FromStart.mainScreen().getApplication();
        TaobaoIntentService service = Robolectric.buildService(TaobaoIntentService.class).create().get();
        Intent message = new Intent();
        message.putExtra("id", "m1");
        message.putExtra("task_id", "t1");
        message.putExtra("body", "{\"title\":\"开售提醒\",\"text\":\"您想看的电影今天开售\","
                + "\"url\":\"tbmovie://taobao.com/showdetail?showid=1001\"}");
        // The service passes itself as the context argument.
        service.onMessage(service, message);
        // Lets work posted by onMessage run before the notifications are read.
        FromStart.idleFor(300);

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Exactly one notification must be posted, so a second post of the same message also fails
        // here.
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("开售提醒", shadowOf(notification).getContentTitle().toString());
        assertEquals("您想看的电影今天开售", shadowOf(notification).getContentText().toString());

        // send() fires the PendingIntent as a tap would; the started intent is recorded on the
        // application, so it is read from shadowOf(app).
        notification.contentIntent.send();
        FromStart.idleFor(300);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertTrue(opened.getBooleanExtra("fromPush", false));
        assertEquals("m1", opened.getStringExtra("AliAgooMsgID"));
        Activity waker = FromStart.build(opened);
        assertEquals(ActionViewWakerActivity.class, waker.getClass());
        Activity page = FromStart.next(waker);
        if (page instanceof MainActivity) { // the main screen comes first and goes on to the linked page
            page = FromStart.next(page);
        }
        assertEquals(FilmDetailActivity.class, page.getClass());
        // "1001" is the showid from the url in the message body.
        assertEquals("1001", page.getIntent().getStringExtra("showid"));
    }
}
