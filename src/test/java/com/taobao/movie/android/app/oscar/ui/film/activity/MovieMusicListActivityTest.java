/*
 * Builds the film's music block on a bare Activity and fills it with one album row of two songs,
 * all as plain objects with no gateway. It taps the row, then builds MovieMusicListActivity from
 * the intent the tap started. On that page it checks the title, the song names in order and the
 * icon.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.movie.android.app.oscar.ui.film.widget.XiamiMusicContainer;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.music.entities.AlibumInfo;
import com.taobao.movie.android.music.entities.OnlineSong;
import com.taobao.movie.android.music.entities.TypeSongs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** A film's soundtrack: tapping the album row of the film's music block opens its song list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MovieMusicListActivityTest {
    /**
     * Fills only the id, name and singers that the list rows read.
     */
    private static OnlineSong song(long id, String name, String singers) {
        OnlineSong s = new OnlineSong();
        s.song_id = id;
        s.song_name = name;
        s.singers = singers;
        return s;
    }

    @Test
    public void albumRowOpensTheSongList() {
        Application app = RuntimeEnvironment.getApplication();
        // Initialised before any view is built, since the block and the list page are created
        // after it.
        Cornerstone.INSTANCE.init(app, "tpp");
        AlibumInfo album = new AlibumInfo();
        album.album_id = 77;
        album.album_name = "原声大碟";
        album.artist_name = "乐队";
        album.filmName = "海上钢琴师";
        album.songs = new ArrayList<>();
        album.songs.add(song(1, "序曲", "乐队"));
        album.songs.add(song(2, "尾声", "乐队"));
        TypeSongs row = new TypeSongs(0, "原声大碟", "专辑 · 乐队 · 2首歌曲", "https://example.com/a.jpg");
        // The list page gets its songs from this album, which the tap's intent carries, because
        // the page is built from that intent alone.
        row.alibumInfo = album;
        ArrayList<TypeSongs> rows = new ArrayList<>();
        rows.add(row);

        // A plain Activity hosts the block, so the intent the tap starts can be read from its
        // shadow.
        Activity film = Robolectric.buildActivity(Activity.class).setup().get();
        XiamiMusicContainer container = new XiamiMusicContainer(film, null);
        container.setSongListInfo(rows);
        ViewGroup items = container.findViewById(R.id.music_item_container);
        // The album row is the first child of the item container.
        items.getChildAt(0).performClick();

        // The intent is identified by its action string, not by a component class.
        Intent opened = shadowOf(film).getNextStartedActivity();
        assertEquals("MovieMusicListActivity", opened.getAction());
        MovieMusicListActivity activity = Robolectric.buildActivity(MovieMusicListActivity.class, opened).setup().get();
        // Idling runs work the page posted during setup before its views are read.
        shadowOf(Looper.getMainLooper()).idle();

        // The title is the album's film name followed by 电影原声.
        assertEquals("海上钢琴师电影原声",
                activity.getTitleBar().getTitleTextView().getText().toString());
        ListView list = activity.findViewById(R.id.listView);
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            TextView name = v.findViewById(R.id.music_name_text);
            // Rows without a song name view are skipped, so only the two songs remain, in album
            // order: [序曲, 尾声].
            if (name != null) names.add(name.getText().toString());
        }
        assertEquals("[序曲, 尾声]", names.toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.xiami_icon).getVisibility());
    }
}
