package com.taobao.movie.android.app.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.sdk.infrastructure.dolores.DoloresInitHelperKt;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.config.MovieOnlineConfig;
import com.taobao.movie.appinfo.shawshank.MovieShawshankSDKDebugCallback;
import com.taobao.movie.shawshank.convert.CompositeConverter;
import com.taobao.movie.shawshank.sdk.ShawshankSDK;

import mtopsdk.mtop.domain.EnvModeEnum;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import localgateway.LocalGateway;

/** An artiste's photo album: the title counts the photos asked for, and the grid shows those the gateway sends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArtisteAlbumActivityTest {
    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    @Test
    public void showsTheArtistesPhotos() {
        Application app = RuntimeEnvironment.getApplication();
        // The request layer as the app's start sets it up (ShawshankFacade.init; no signed-in user).
        Cornerstone.INSTANCE.init(app, "tpp");
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ShawshankSDK.init(app, "test", new MovieShawshankSDKDebugCallback(), null, null, null, new CompositeConverter(), null);
        ShawshankSDK.setEnabled(false);
        DoloresInitHelperKt.initDolores();
        // The artiste gateway answers the album itself as data.
        LocalGateway.install().register("mtop.damai.artiste.home.pic", (data, catalogue) -> new LocalGateway.Answer(null)
                .with("photoList", Arrays.asList("https://example.com/" + data.getString("filmArtisteId") + "/1.jpg",
                        "https://example.com/2.jpg", "https://example.com/3.jpg")));

        Intent intent = new Intent(app, ArtisteAlbumActivity.class).putExtra("filmArtisteId", "2001").putExtra("pageSize", "3");
        ArtisteAlbumActivity activity = Robolectric.buildActivity(ArtisteAlbumActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        long end = System.currentTimeMillis() + 30000;
        while (grid.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("共3张照片", ((TextView) activity.findViewById(com.taobao.movie.android.component.R.id.titlebar_title)).getText().toString());
        assertEquals(3, grid.getAdapter().getItemCount());
    }
}
