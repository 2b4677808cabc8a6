/*
 * Shows a film-detail section that lists songs as rows inside a LinearLayout. A BaseAdapter builds
 * or refills each row view but is never attached to a list view. Binding skips data that is null,
 * has no songs or fails isValid. It then creates a fresh adapter from the songs, trims surplus
 * rows, and reuses or inflates one row per song. Tapping a row dispatches an event carrying that
 * song.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.music.entities.TypeSongs;

import java.util.List;

import unnamed.BaseDetailItem;
import unnamed.ListUtils;

public class FilmDetailMusicItem extends BaseDetailItem<FilmDetailMusicItem.SongListData> {

    private SongListAdapter songAdapter;

    public FilmDetailMusicItem(FilmDetailMusicItem.SongListData entity) {
        super(entity);
    }

    @Override
    public void bindData(CustomRecyclerViewHolder holder) {
        bindData((ViewHolder) holder);
    }

    public void bindData(ViewHolder holder) {
        // On null data, no songs, or data failing isValid, nothing is bound and the container is
        // left as it was.
        if (data == null || ListUtils.isEmpty(data.songs)
                || !isValid(data))
            return;

        super.bindData(holder);
        // A new adapter is made on each bind and stored in songAdapter, which the row click
        // handlers read when tapped.
        songAdapter = new SongListAdapter(data.songs, data.sectionTitle);
        holder.layout.setVisibility(View.VISIBLE);
        // Rows are removed from the end until the child count equals the song count. With 5 rows
        // and 3 songs, indices 4 and then 3 are removed.
        for (int index = holder.layout.getChildCount() - 1; index > songAdapter.getCount() - 1; index--) {
            holder.layout.removeViewAt(index);
        }
        for (int i = 0; i < songAdapter.getCount(); i++) {
            // Missing rows are inflated and added at full width with wrapped height. Existing rows
            // are passed in as convertView and rebound in place.
            if (holder.layout.getChildAt(i) == null) {
                View view = songAdapter.getView(i, null, holder.layout);
                holder.layout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                songAdapter.getView(i, holder.layout.getChildAt(i), holder.layout);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindData((ViewHolder)holder);
    }

    @Override
    public int getViewType() {
        return 30;
    }

    public static class SongListData {
        private List<TypeSongs> songs;

        private String sectionTitle;

        /**
         * Both values are stored by reference, not copied.
         */
        public SongListData(List<TypeSongs> songs, String sectionTitle) {
            this.songs = songs;
            this.sectionTitle = sectionTitle;
        }
    }


    public static class ViewHolder extends CustomRecyclerViewHolder {

        LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            layout = (LinearLayout) itemView.findViewById(R.id.music_item_container);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.xiami_music_item_container;
    }


    class SongListAdapter extends BaseAdapter {

        List<TypeSongs> songs;

        String title;

        public SongListAdapter(List<TypeSongs> songs, String title) {
            this.songs = songs;
            this.title = title;
        }


        @Override
        public int getCount() {
            return songs.size();
        }

        public TypeSongs getSong(int i) {
            return songs.get(i);
        }



        @Override
        public Object getItem(int i) {
            return getSong(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater from = LayoutInflater.from(parent.getContext());
                // The row is inflated without a parent; the caller supplies layout params when it
                // adds the row.
                convertView = from.inflate(R.layout.music_info_item, null);
            }
            ((TextView) convertView.findViewById(R.id.head_title)).setText(getSong(position).title);
            ((TextView) convertView.findViewById(R.id.head_subtitle)).setText(getSong(position).subTitle);
            ((SimpleDraweeView)convertView.findViewById(R.id.head_pic)).setUrl(getSong(position).coverUrl);
            // A new listener is set on each call and replaces the old one on a reused row. It
            // fetches the song through the outer songAdapter field at click time, so it uses the
            // adapter from the latest bind.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dispatchEvent(61441, songAdapter.getSong(position), null);
                }
            });
            return convertView;
        }
    }

}
