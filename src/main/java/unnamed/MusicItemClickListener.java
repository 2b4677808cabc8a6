/*
 * Handles a click on one music row. It reads the entry at its position and picks the payload by
 * the entry's type: 0 gives album info under ALBUM_ID, 1 gives collection info under COLLENT_ID,
 * and any other type gives song data under SONG_IDS. It stamps the payload with the film name,
 * opens the music list screen with that Bundle, then logs a click event.
 */
package unnamed;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.movie.android.music.entities.AlibumInfo;
import com.taobao.movie.android.music.entities.CollectInfo;
import com.taobao.movie.android.music.entities.SongData;

import pnf.this_.object.does.not.Exist;

class MusicItemClickListener implements View.OnClickListener {
    final XiamiMusicItem.MusicSongsAdapter adapter;
    final ViewGroup group;
    final int position;

    MusicItemClickListener(XiamiMusicItem.MusicSongsAdapter musicSongsAdapter, int i, ViewGroup viewGroup) {
        this.adapter = musicSongsAdapter;
        this.position = i;
        this.group = viewGroup;
    }

    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        Bundle bundle = new Bundle();
        // Entries are read through the enclosing item's current adapter, which bindSongs replaces
        // on every bind. The film name comes from the adapter that built this listener.
        bundle.putInt("MUSIC_TYPE", this.adapter.outer.adapter.getSong(this.position).type);
        if (this.adapter.outer.adapter.getSong(this.position).type == 0) {
            AlibumInfo alibumInfo = this.adapter.outer.adapter.getSong(this.position).alibumInfo;
            // The film name is written into the entry's own field object.
            alibumInfo.filmName = this.adapter.filmName;
            bundle.putParcelable("ALBUM_ID", alibumInfo);
        } else if (this.adapter.outer.adapter.getSong(this.position).type == 1) {
            CollectInfo collectInfo = this.adapter.outer.adapter.getSong(this.position).collectInfo;
            collectInfo.filmName = this.adapter.filmName;
            bundle.putParcelable("COLLENT_ID", collectInfo);
        } else {
            SongData songData = this.adapter.outer.adapter.getSong(this.position).songData;
            songData.filmName = this.adapter.filmName;
            bundle.putParcelable("SONG_IDS", songData);
        }
        // The group's context is cast to Activity, so a non-activity context throws
        // ClassCastException.
        MovieNavigator.gotoAction((Activity) this.group.getContext(), "MovieMusicListActivity", bundle);
        this.adapter.outer.fragment.onUTButtonClick("Xiami_Item_Click", "name", this.adapter.filmName);
    }
}
