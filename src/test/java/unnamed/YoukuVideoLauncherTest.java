/*
 * A single Robolectric test that sets up the app's global state, calls
 * YoukuVideoLauncher.openVideo from a bare activity, and reads the Intent it starts through the
 * Robolectric shadow.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.config.MovieOnlineConfig;

import mtopsdk.mtop.domain.EnvModeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A Youku long video ("youkuvideo") with no outside link plays in the app: the film's video page ("filmvideo") opens for that show and video. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YoukuVideoLauncherTest {
    @Test
    public void withoutAnOutsideLinkTheFilmsVideoPageOpens() {
        // All three global initialisations run before the activity is built and before openVideo,
        // so the launch meets an online-mode app setup.
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        // setup() drives the activity through its lifecycle, so it can start another one.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        // ApplicationInitHelp.startPage: "youkuvideo" -> YoukuVideoLauncher.openVideo(showId, videoId, longVideoType, videoSourceId, fullVideoInfo).
        YoukuVideoLauncher.openVideo(from, "9001", "102", 0, null, null);

        // The shadow records the started Intent instead of launching it. The launch was made with
        // long video type 0 and a null source and info.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals("filmvideo", next.getAction());
        assertEquals("9001", next.getStringExtra("showid"));
        assertEquals("102", next.getStringExtra("videoid"));
        // resolveActivity goes through the package manager, so the filmvideo action must resolve
        // to LongVideoListActivity in the manifest that Robolectric reads.
        assertEquals("com.taobao.movie.android.app.common.activity.LongVideoListActivity",
                app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
    }
}
