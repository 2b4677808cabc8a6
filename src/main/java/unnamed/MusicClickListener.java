/*
 * Click handler for a song row. It reads the music item at the stored position from the
 * container's musicInfo and puts its type into a bundle. It then adds the album, collection or
 * song payload chosen by that type and opens the music list screen through MovieNavigator.
 */
package unnamed;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.widget.XiamiMusicContainer;

public class MusicClickListener implements View.OnClickListener {
    final int position;

    final XiamiMusicContainer.SongAdapter holder;

    public MusicClickListener(XiamiMusicContainer.SongAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // getItem(position) is called again on each line, so the item at this position must stay
        // the same while the handler runs.
        bundle.putInt("MUSIC_TYPE", this.holder.container.musicInfo.getItem(this.position).type);
        // Type 0 carries album info and type 1 carries collection info; any other type falls
        // through to the song data.
        if (this.holder.container.musicInfo.getItem(this.position).type == 0) {
            bundle.putParcelable("ALBUM_ID", this.holder.container.musicInfo.getItem(this.position).alibumInfo);
        } else if (this.holder.container.musicInfo.getItem(this.position).type == 1) {
            bundle.putParcelable("COLLENT_ID", this.holder.container.musicInfo.getItem(this.position).collectInfo);
        } else {
            bundle.putParcelable("SONG_IDS", this.holder.container.musicInfo.getItem(this.position).songData);
        }
        // The container's mactivity is cast to Activity, so it must hold an Activity instance or
        // this cast throws.
        MovieNavigator.gotoAction((Activity) this.holder.container.mactivity, "MovieMusicListActivity", bundle);
    }
}
