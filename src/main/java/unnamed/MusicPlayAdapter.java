/*
 * ListView adapter for a music play list. It uses a single items list of mixed types: an optional
 * String marker for the header (view type 0), OnlineSong entries (type 1), and an Integer marker
 * for a trailing logo row (type 2). Each show method replaces the title, subtitle, cover URL and
 * song list, rebuilds items in that order and refreshes the list. setPlayingSong records which
 * song is current and whether it is playing, so getView can highlight that row. getView inflates
 * each type once, caches its holder in the view's tag, and binds on every call.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.music.entities.AlibumInfo;
import com.taobao.movie.android.music.entities.CollectInfo;
import com.taobao.movie.android.music.entities.OnlineSong;
import com.taobao.movie.android.music.entities.SongData;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class MusicPlayAdapter extends BaseAdapter {
    /**
     * Row data for ListView. A String entry is the header, an Integer entry is the logo footer,
     * and an OnlineSong entry is a track. getItemViewType reads each row's type from the class of
     * its entry.
     */
    List<Object> items = new ArrayList<>();

    String title;
    String subtitle;
    String logoUrl;

    /**
     * Refers to the source object's song list rather than a copy. getView uses it for the 1-based
     * track numbers.
     */
    List<OnlineSong> songs = new ArrayList<>();

    /**
     * Set only through setPlayingSong. Until that is called, it is -1 and playing is false.
     */
    long playingSongId = -1;
    boolean playing = false;

    boolean showCover = false;

    Context context;

    public MusicPlayAdapter(Context context) {
        this.context = context;
    }

    public void showAlbum(AlibumInfo alibumInfo, boolean showCover) {
        Exist.b(Exist.a() ? 1 : 0);
        this.logoUrl = alibumInfo.album_logo;
        this.title = alibumInfo.album_name;
        // The subtitle is a fixed prefix and the number of songs. alibumInfo.songs must be
        // non-null.
        this.subtitle = "专辑 · " + alibumInfo.songs.size() + "首歌曲";

        this.songs = alibumInfo.songs;

        items.clear();
        // The header marker goes first, so songs begin at position 1.
        items.add("AlibumInfo");
        items.addAll(songs);

        // The logo footer is added only when there are more than 4 songs. With 4 or fewer, the
        // list ends at the last song.
        if (songs.size() > 4) {
            items.add(new Integer(1));
        }

        this.showCover = showCover;

        notifyDataSetChanged();
    }

    public void showCollect(CollectInfo collectInfo, boolean showCover) {
        Exist.b(Exist.a() ? 1 : 0);
        this.logoUrl = collectInfo.collect_logo;
        this.title = collectInfo.collect_name;
        this.subtitle = "精选集 · " + collectInfo.songs.size() + "首歌曲";

        this.songs = collectInfo.songs;

        items.clear();
        items.add("CollectInfo");
        items.addAll(songs);

        if (songs.size() > 4) {
            items.add(new Integer(1));
        }

        this.showCover = showCover;

        notifyDataSetChanged();
    }

    /**
     * Has no header marker, so songs start at position 0 and the header fields are cleared to
     * empty strings.
     */
    public void showSongData(SongData songData, boolean showCover) {
        Exist.b(Exist.a() ? 1 : 0);
        this.logoUrl = "";
        this.title = "";
        this.subtitle = "";

        this.songs = songData.songs;

        items.clear();
        items.addAll(songs);

        if (songs.size() > 4) {
            items.add(new Integer(1));
        }

        this.showCover = showCover;

        notifyDataSetChanged();
    }

    public void setPlayingSong(long songId, boolean playing) {
        this.playingSongId = songId;
        this.playing = playing;

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        // Maps a String to 0, an Integer to 2 and anything else to 1. These numbers must stay
        // below getViewTypeCount (3) and match the cases in getView.
        return getItem(position) instanceof String ? 0 : (getItem(position) instanceof Integer ? 2 : 1);
    }

    public int getSongCount() {
        Exist.b(Exist.a() ? 1 : 0);
        return songs == null ? 0 : songs.size();
    }

    @Override
    public int getViewTypeCount() {
        Exist.b(Exist.a() ? 1 : 0);
        return 3;
    }

    @Override
    public int getCount() {
        Exist.b(Exist.a() ? 1 : 0);
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        // The id is just the position, so ids change whenever items is rebuilt.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Exist.b(Exist.a() ? 1 : 0);
        View view = convertView;

        int viewType = getItemViewType(position);

        // Inflates and makes a holder only for a new view. A recycled convertView already has the
        // holder of the same type in its tag, because ListView reuses views by view type.
        if (view == null) {
            switch (viewType) {
                case 0:
                    view = LayoutInflater.from(context).inflate(R.layout.music_play_header, parent, false);

                    HeaderHolder headerHolder = new HeaderHolder();
                    headerHolder.coverView = (SimpleDraweeView) view.findViewById(R.id.head_pic);
                    headerHolder.titleView = (TextView) view.findViewById(R.id.head_title);
                    headerHolder.subtitleView = (TextView) view.findViewById(R.id.head_subtitle);

                    view.setTag(headerHolder);
                    break;
                case 1:
                    view = LayoutInflater.from(context).inflate(R.layout.music_play_item, parent, false);

                    SongHolder songHolder = new SongHolder();
                    songHolder.indexView = (TextView) view.findViewById(R.id.music_index_text);
                    songHolder.coverContainer = view.findViewById(R.id.music_cover);
                    songHolder.coverView = (SimpleDraweeView) view.findViewById(R.id.music_cover_pic);
                    songHolder.nameView = (TextView) view.findViewById(R.id.music_name_text);
                    songHolder.singerView = (TextView) view.findViewById(R.id.music_singer_name_text);
                    songHolder.playButton = (MIconfontTextView) view.findViewById(R.id.music_play_btn);

                    view.setTag(songHolder);
                    break;
                case 2:
                    view = LayoutInflater.from(context).inflate(R.layout.xiami_logo, parent, false);

                    LogoHolder logoHolder = new LogoHolder();
                    logoHolder.logoView = (ImageView) view.findViewById(R.id.xiami_icon);

                    view.setTag(logoHolder);
                    break;
            }
        }

        switch (viewType) {
            case 0:
                HeaderHolder headerHolder = (HeaderHolder) view.getTag();

                headerHolder.titleView.setText(title);
                headerHolder.subtitleView.setText(subtitle);
                headerHolder.coverView.setUrl(logoUrl);
                break;
            case 1:
                SongHolder songHolder = (SongHolder) view.getTag();

                OnlineSong song = (OnlineSong) getItem(position);

                // The number comes from the song's place in songs, not from the row position, so a
                // header row does not shift it. In an album, row 1 holds songs[0] and shows "1".
                // indexOf uses equals, so a repeated song gets the number of its first match.
                songHolder.indexView.setText("" + (songs.indexOf(song) + 1));
                songHolder.nameView.setText(song.song_name);
                songHolder.singerView.setText(song.singers);

                if (showCover) {
                    songHolder.coverContainer.setVisibility(View.VISIBLE);
                    // Uses the album cover when one is set and falls back to the artist image
                    // otherwise.
                    songHolder.coverView.setUrl(TextUtils.isEmpty(song.album_logo) ? song.artist_logo : song.album_logo);
                } else {
                    songHolder.coverContainer.setVisibility(View.GONE);
                }

                // Only the row whose song_id equals playingSongId is highlighted, and its button
                // shows pause while playing. Every other row is reset to the default colours and
                // the play icon, because recycled views keep their earlier state.
                if (song.song_id == playingSongId) {
                    songHolder.nameView.setTextColor(0xFFFC1448);
                    songHolder.playButton.setTextColor(0xFFFC1448);

                    if (playing) {
                        songHolder.playButton.setText(R.string.iconf_xiami_music_pause);
                    } else {
                        songHolder.playButton.setText(R.string.iconf_xiami_music_play);
                    }
                } else {
                    songHolder.nameView.setTextColor(0xFF333333);
                    songHolder.playButton.setTextColor(0xFFA9A9A9);
                    songHolder.playButton.setText(R.string.iconf_xiami_music_play);
                }
                break;
            case 2:
                LogoHolder logoHolder = (LogoHolder) view.getTag();

                logoHolder.logoView.setImageResource(R.drawable.xiamilogo);

                break;
        }

        return view;
    }

    /**
     * Holder cached in the header view's tag.
     */
    static class HeaderHolder {
        public SimpleDraweeView coverView;
        public TextView titleView;
        public TextView subtitleView;

        private HeaderHolder() {}
    }

    /**
     * Holder cached in a song row's tag. coverContainer is shown or hidden as a whole, depending
     * on showCover.
     */
    static class SongHolder {
        public TextView indexView;
        public View coverContainer;
        public SimpleDraweeView coverView;
        public TextView nameView;
        public TextView singerView;
        public MIconfontTextView playButton;

        private SongHolder() {}
    }

    static class LogoHolder {
        public ImageView logoView;

        private LogoHolder() {}
    }
}
