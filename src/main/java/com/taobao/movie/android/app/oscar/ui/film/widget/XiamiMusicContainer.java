/*
 * Shows a list of songs as rows stacked in a LinearLayout, using a BaseAdapter only to build and
 * bind each row. setSongListInfo hides the view for a null or empty list; otherwise it drops
 * surplus rows, rebinds the rows that exist and inflates the ones still missing. Tapping a row
 * opens the music list screen with a bundle chosen by the song's type.
 */
package com.taobao.movie.android.app.oscar.ui.film.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.music.entities.TypeSongs;

import java.util.ArrayList;

import unnamed.MainTabNavigator;

public class XiamiMusicContainer extends LinearLayout {

    private LinearLayout itemContainer;
    private Context context;
    /**
     * Replaced on each setSongListInfo; click handlers read songs through this field, so they see
     * the newest list.
     */
    private SongListAdapter songListAdapter;

    public XiamiMusicContainer(Context context, AttributeSet attrs) {

        super(context, attrs);
        this.context = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.xiami_music_item_container, this);
        itemContainer = rootView.findViewById(R.id.music_item_container);
    }

    public void setSongListInfo(ArrayList<TypeSongs> list) {
        songListAdapter = new SongListAdapter(list);
        if(list==null||list.size()==0){
            setVisibility(View.GONE);
            return;
        }
        setVisibility(VISIBLE);

        // drop rows left over from a longer previous list
        int index = itemContainer.getChildCount() - 1;
        // Example: 5 existing rows and 3 songs start at index 4, remove rows 4 and 3, and stop at
        // 2.
        while (songListAdapter.getCount() - 1 < index) {
            itemContainer.removeViewAt(index);
            index--;
        }

        // Existing rows are rebound in place; a missing row is inflated and added at full width.
        for (int i = 0; i < songListAdapter.getCount(); i++) {
            View view = itemContainer.getChildAt(i);
            if (view == null)
                itemContainer.addView(songListAdapter.getView(i, null, null), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            else
                songListAdapter.getView(i, view, null);
        }
    }

    /**
     * Used only as a row factory and never attached to an AdapterView.
     */
    class SongListAdapter extends BaseAdapter {
        ArrayList<TypeSongs> songs;

        @Override
        public Object getItem(int position) {
            return getSong(position);
        }

        public SongListAdapter(ArrayList<TypeSongs> songs) {
            this.songs = songs;
        }

        public int getCount() {
            return songs.size();
        }

        public TypeSongs getSong(int arg0) {
            return songs.get(arg0);
        }

        public long getItemId(int arg0) {
            return arg0;
        }

        /**
         * Inflates a row with no parent when none is given, then fills in title, subtitle and
         * cover URL.
         */
        public View getView(final int position, View row, ViewGroup parent) {
            if (row == null) {
                row = LayoutInflater.from(context).inflate(R.layout.music_info_item, null);
            }
            ((TextView) row.findViewById(R.id.head_title)).setText(getSong(position).title);
            ((TextView) row.findViewById(R.id.head_subtitle)).setText(getSong(position).subTitle);
            ((SimpleDraweeView) row.findViewById(R.id.head_pic)).setUrl(getSong(position).coverUrl);

            // A fresh listener is set on every bind, so a reused row opens its current song.
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("MUSIC_TYPE", songListAdapter.getSong(position).type);
                    // MUSIC_TYPE is always set; type 0 adds album info, type 1 adds collect info,
                    // and any other type adds the song data.
                    if (songListAdapter.getSong(position).type == 0) {
                        bundle.putParcelable("ALBUM_ID", songListAdapter.getSong(position).alibumInfo);
                    } else if (songListAdapter.getSong(position).type == 1) {
                        bundle.putParcelable("COLLENT_ID", songListAdapter.getSong(position).collectInfo);
                    } else {
                        bundle.putParcelable("SONG_IDS", songListAdapter.getSong(position).songData);
                    }
                    // Requires the view's context to be an Activity, or the cast throws
                    // ClassCastException.
                    MainTabNavigator.navigateTo((Activity) context, "MovieMusicListActivity", bundle);
                }
            });
            return row;
        }

    }

}
