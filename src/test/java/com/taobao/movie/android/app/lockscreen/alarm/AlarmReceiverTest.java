/*
 * One setAlarm call schedules two things: a JobScheduler job and an RTC_WAKEUP alarm. The test
 * fires the alarm's PendingIntent and drains the main looper, so the broadcast reaches the
 * receiver. The number of pending jobs must then go from one to zero. That shows the alarm takes
 * back the job scheduled alongside it.
 */
package com.taobao.movie.android.app.lockscreen.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Looper;

import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.config.MovieOnlineConfig;

import mtopsdk.mtop.domain.EnvModeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import unnamed.AppContextInitializer;

/** The lock-screen refresh: the next poll is a job and an alarm; the alarm, when it fires, takes the job back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlarmReceiverTest {
    @Test
    public void theAlarmCancelsThePollItScheduled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // As the app's start does (ApplicationInitHelp, MovieAppInfoHelper.initAppInfo), outside the main process.
        AppContextInitializer.init(app);
        // Same initialisation as the lock-screen activity test, done before setAlarm runs.
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);

        // The 60 * 1000 = 60000 ms delay must come back as the job's minimum latency.
        AlarmReceiver.setAlarm(60 * 1000L);
        assertEquals(1, jobs.getAllPendingJobs().size());
        JobInfo job = jobs.getAllPendingJobs().get(0);
        // The job id is compared exactly against the fixed value.
        assertEquals(20170821, job.getId());
        assertEquals(60 * 1000L, job.getMinLatencyMillis());
        assertEquals(AlarmJobService.class.getName(), job.getService().getClassName());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Robolectric's shadow records the alarm that setAlarm set; getNextScheduledAlarm returns
        // the earliest recorded one.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // send() fires the PendingIntent at once instead of moving the clock forward. The
        // broadcast it starts is queued on the main looper, which is why the idle comes next.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty list proves the receiver cancelled the job scheduled above.
        assertTrue(jobs.getAllPendingJobs().isEmpty());
    }
}
