/*
 * Feeds a list view with up to three kinds of row: a header with a logo, a name and a subtitle,
 * one row per song, and a footer logo row. Callers load content through one of three setters. Each
 * setter replaces the shared songs list, rebuilds the items row model from it and then refreshes
 * the list. setPlayingSongId re-renders the rows so the current song is highlighted.
 * getItemViewType classifies each entry in items by its runtime class, and getView inflates or
 * reuses a view and binds it through the holder stored in that view's tag.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.music.entities.AlibumInfo;
import com.taobao.movie.android.music.entities.CollectInfo;
import com.taobao.movie.android.music.entities.OnlineSong;
import com.taobao.movie.android.music.entities.SongData;

import java.util.ArrayList;
import java.util.List;

public class MusicListAdapter extends BaseAdapter {
    /**
     * Caches the header row's subviews in the view tag so that rebinding a recycled row skips the
     * findViewById lookups.
     */
    static class HeadViewHolder {
        public SimpleDraweeView picture;
        public TextView title;
        public TextView subtitle;

        private HeadViewHolder() {}
    }

    /**
     * Caches the song row's subviews; coverContainer is shown or hidden on each bind according to
     * showCover.
     */
    static class SongViewHolder {
        public TextView indexText;
        public SimpleDraweeView coverPic;
        public View coverContainer;
        public TextView nameText;
        public TextView singerText;
        public MIconfontTextView playButton;

        private SongViewHolder() {}
    }

    static class FootViewHolder {
        public ImageView icon;

        private FootViewHolder() {}
    }

    Context context;

    String albumLogo;
    String albumName;
    String subtitle;
    /**
     * Row model with mixed types: a String marks the header, OnlineSong entries are songs and an
     * Integer marks the footer. getItemViewType depends on exactly these classes, so an entry of
     * any other class would be treated as a song row and cast to OnlineSong.
     */
    List<Object> items = new ArrayList<>();
    /**
     * Kept apart from items so that getView can number each song by its place in this list rather
     * than by its row position, which the header shifts by one.
     */
    List<OnlineSong> songs = new ArrayList<>();

    /**
     * Starts at -1 so that no row is highlighted until setPlayingSongId supplies an id, unless a
     * song's own id is -1.
     */
    long playingSongId = -1;
    boolean playing = false;
    boolean showCover = false;

    public MusicListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the album's songs list itself rather than a copy, and calls size() on it, so a null
     * album or a null songs list throws here.
     */
    public void setAlbumInfo(AlibumInfo alibumInfo, boolean showCover) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        albumLogo = alibumInfo.album_logo;
        albumName = alibumInfo.album_name;
        // The subtitle is a fixed label followed by the song count, so an album of 12 songs puts
        // 12 into the text.
        subtitle = "专辑 · " + alibumInfo.songs.size() + "首歌曲";
        songs = alibumInfo.songs;

        items.clear();
        items.add("AlibumInfo");
        items.addAll(songs);
        // The footer is added only for more than four songs. With exactly 4 songs, items holds the
        // header and 4 songs, which is 5 rows and no footer.
        if (songs.size() > 4) {
            // Only the Integer class of this entry matters, because it selects the footer type;
            // the value 1 is never read.
            items.add(new Integer(1));
        }

        // Assigned before notifyDataSetChanged so that the refresh binds rows with the new cover
        // setting.
        this.showCover = showCover;
        notifyDataSetChanged();
    }

    public void setCollectInfo(CollectInfo collectInfo, boolean showCover) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        albumLogo = collectInfo.collect_logo;
        albumName = collectInfo.collect_name;
        subtitle = "精选集 · " + collectInfo.songs.size() + "首歌曲";
        songs = collectInfo.songs;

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
     * Adds no header marker, so position 0 is the first song here; the header fields are cleared
     * because no header row is shown.
     */
    public void setSongData(SongData songData, boolean showCover) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        albumLogo = "";
        albumName = "";
        subtitle = "";
        songs = songData.songs;
        items.clear();
        items.addAll(songs);
        if (songs.size() > 4) {
            items.add(new Integer(1));
        }
        this.showCover = showCover;
        notifyDataSetChanged();
    }

    /**
     * Refreshes the whole list so that the previously highlighted row is reset and the matching
     * row shows the pause or play glyph according to playing.
     */
    public void setPlayingSongId(long playingSongId, boolean playing) {
        this.playingSongId = playingSongId;
        this.playing = playing;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Checks String first for type 0 (header), then Integer for type 2 (footer), and
        // everything else becomes type 1 (song). The results must stay within 0 to
        // getViewTypeCount() - 1.
        if (getItem(position) instanceof String) {
            return 0;
        } else if (getItem(position) instanceof Integer) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Counts only songs, excluding the header and footer rows, and returns 0 when songs is null.
     */
    public int getSongCount() {
        return songs == null ? 0 : songs.size();
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns, so that the list keeps
        // a separate pool of recycled views for each type.
        return 3;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        int itemViewType = getItemViewType(position);
        // Inflates only when no recycled view is given. The list recycles views per type, so a
        // reused view's tag always holds the holder class that the cast below expects.
        if (convertView==null) {
            switch (itemViewType) {
                case 0: {
                    convertView = LayoutInflater.from(context).inflate(R.layout.music_play_header, parent, false);
                    HeadViewHolder headViewHolder = new HeadViewHolder();
                    headViewHolder.picture = (SimpleDraweeView) convertView.findViewById(R.id.head_pic);
                    headViewHolder.title = (TextView) convertView.findViewById(R.id.head_title);
                    headViewHolder.subtitle = (TextView) convertView.findViewById(R.id.head_subtitle);
                    convertView.setTag(headViewHolder);
                    break;
                }

                case 2: {
                    convertView = LayoutInflater.from(context).inflate(R.layout.xiami_logo, parent, false);
                    FootViewHolder footViewHolder = new FootViewHolder();
                    footViewHolder.icon = (ImageView) convertView.findViewById(R.id.xiami_icon);
                    convertView.setTag(footViewHolder);
                    break;
                }

                case 1: {
                    convertView = LayoutInflater.from(context).inflate(R.layout.music_play_item, parent, false);
                    SongViewHolder songViewHolder = new SongViewHolder();
                    songViewHolder.indexText = (TextView) convertView.findViewById(R.id.music_index_text);
                    songViewHolder.coverContainer = convertView.findViewById(R.id.music_cover);
                    songViewHolder.coverPic = (SimpleDraweeView) convertView.findViewById(R.id.music_cover_pic);
                    songViewHolder.nameText = (TextView) convertView.findViewById(R.id.music_name_text);
                    songViewHolder.singerText = (TextView) convertView.findViewById(R.id.music_singer_name_text);
                    songViewHolder.playButton = (MIconfontTextView) convertView.findViewById(R.id.music_play_btn);
                    convertView.setTag(songViewHolder);
                    break;
                }
            }
        }

        switch (itemViewType) {
            case 0: {
                HeadViewHolder viewHolder = (HeadViewHolder) convertView.getTag();
                viewHolder.title.setText(albumName);
                viewHolder.subtitle.setText(subtitle);
                viewHolder.picture.setUrl(albumLogo);
                break;
            }
            case 1: {
                SongViewHolder viewHolder = (SongViewHolder) convertView.getTag();

                OnlineSong onlineSong = (OnlineSong) getItem(position);
                // indexOf compares with equals, so songs that are equal share the first match's
                // number. Example: in album mode row 3 holds songs index 2, because the header
                // sits at row 0, and the row shows "3".
                int index = songs.indexOf(onlineSong);

                viewHolder.indexText.setText("" + (index + 1));
                viewHolder.nameText.setText(onlineSong.song_name);
                viewHolder.singerText.setText(onlineSong.singers);
                if (showCover) {
                    viewHolder.coverContainer.setVisibility(View.VISIBLE);
                    // Uses artist_logo when album_logo is null or empty.
                    viewHolder.coverPic.setUrl(TextUtils.isEmpty(onlineSong.album_logo) ? onlineSong.artist_logo : onlineSong.album_logo);
                } else {
                    viewHolder.coverContainer.setVisibility(View.GONE);
                }

                // Both branches set the colors and the glyph, because a recycled view keeps its
                // earlier state; without the reset, a reused row would stay highlighted.
                if (onlineSong.song_id == playingSongId) {
                    viewHolder.nameText.setTextColor(0xfffc1448);
                    viewHolder.playButton.setTextColor(0xfffc1448);
                    if (playing) {
                        viewHolder.playButton.setText(R.string.iconf_xiami_music_pause);
                    } else {
                        viewHolder.playButton.setText(R.string.iconf_xiami_music_play);
                    }
                } else {
                    viewHolder.nameText.setTextColor(0xff333333);
                    viewHolder.playButton.setTextColor(0xffa9a9a9);
                    viewHolder.playButton.setText(R.string.iconf_xiami_music_play);
                }
                break;
            }
            case 2: {
                FootViewHolder viewHolder = (FootViewHolder) convertView.getTag();
                // Set on each bind, although the image never changes, so a reused footer view
                // always shows the logo.
                viewHolder.icon.setImageResource(R.drawable.xiamilogo);
                break;
            }
        }
        return convertView;
    }
}
