/*
 * Shows a film's music entries as rows in a plain LinearLayout filled through a BaseAdapter's
 * getView, without a ListView. bindMusic builds a new MusicItemAdapter from the DataHolder, trims
 * surplus children from the container, then asks the adapter for each row, passing an existing
 * child for reuse. A tap on a row puts that entry's parcelable, stamped with the film name, into a
 * Bundle and opens the music list screen by name.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.music.entities.AlibumInfo;
import com.taobao.movie.android.music.entities.CollectInfo;
import com.taobao.movie.android.music.entities.SongData;
import com.taobao.movie.android.music.entities.TypeSongs;

import java.util.List;

public class FilmDetailMusicBlock extends TbmovieBaseBlock {
	@Override
	protected void bindViews(View rootView) {
	}

	@Override
	protected void bindData(Object dataObject) {
		bindMusic((DataHolder) dataObject);
	}

	protected void bindMusic(DataHolder dataHolder) {
		// A null holder or a null or empty song list returns early, leaving the container as the
		// previous bind left it.
		if (dataHolder == null || dataHolder.songs == null || dataHolder.songs.size() == 0) {
			return;
		}

		LinearLayout musicContainer = findViewById(R.id.music_item_container);

		// The adapter field is replaced on every bind, and the row click handlers read songs
		// through this field.
		adapter = new MusicItemAdapter(dataHolder.songs, dataHolder.filmName);
		musicContainer.setVisibility(View.VISIBLE);
		// Removes children from the end while their index is past the last song position, e.g. 5
		// children and 3 songs removes indices 4 and 3.
		for (int i = musicContainer.getChildCount() - 1; adapter.getCount() - 1 < i; i--) {
			musicContainer.removeViewAt(i);
		}

		for (int i = 0; i < adapter.getCount(); i++) {
			View v = null;
			if (musicContainer.getChildAt(i) == null) {
				v = adapter.getView(i, null, musicContainer);
				musicContainer.addView(v, new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			} else {
				v = adapter.getView(i, musicContainer.getChildAt(i), musicContainer);
			}
			if (null != v) {
				// A single row gets a plain white background; with two or more rows each uses the
				// shared tab background drawable.
				if (adapter.getCount() == 1) {
					v.setBackgroundResource(R.color.white);
				} else {
					v.setBackgroundResource(R.drawable.type_tab_bg_default);
				}
			}
		}
	}


	class MusicItemAdapter extends BaseAdapter {
		List<TypeSongs> songs;
		String filmName;

		public MusicItemAdapter(List<TypeSongs> songs, String filmName) {
			this.songs = songs;
			this.filmName = filmName;
		}

		@Override
		public int getCount() {
			return songs.size();
		}

		@Override
		public Object getItem(int position) {
			return getSong(position);
		}

		public TypeSongs getSong(int position) {
			return songs.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int i, View convertView, final ViewGroup parent) {
			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(parent.getContext());
				// Inflated without a parent, so the row's layout params come from the addView call
				// in bindMusic.
				convertView = inflater.inflate(R.layout.music_info_item, null);
			}

			((TextView) convertView.findViewById(R.id.head_title)).setText(getSong(i).title);
			((TextView) convertView.findViewById(R.id.head_subtitle)).setText(getSong(i).subTitle);
			SimpleDraweeView simpleDraweeView = (SimpleDraweeView) convertView.findViewById(R.id.head_pic);
			simpleDraweeView.setUrl(getSong(i).coverUrl);

			// A new listener is set on every getView call, replacing any left on a reused row.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					// Type 0 sends the album info, type 1 the collect info and any other value the
					// song data, each under its own key next to MUSIC_TYPE; the film name is
					// written into that model object before it is packed.
					bundle.putInt("MUSIC_TYPE", adapter.getSong(i).type);
					if (adapter.getSong(i).type == 0) {
						AlibumInfo alibumInfo  = adapter.getSong(i).alibumInfo;
						alibumInfo.filmName = filmName ;
						bundle.putParcelable("ALBUM_ID", alibumInfo);
					} else if (adapter.getSong(i).type == 1) {
						CollectInfo collectInfo = adapter.getSong(i).collectInfo ;
						collectInfo.filmName = filmName ;
						bundle.putParcelable("COLLENT_ID", collectInfo);
					} else {
						SongData songData = adapter.getSong(i).songData ;
						songData.filmName = filmName ;
						bundle.putParcelable("SONG_IDS", songData);
					}

					// Opens the target screen by its name string; the tracking call fires only
					// when the row's context is a BaseActivity.
					MovieNavigator.gotoActionNoFlags(parent.getContext(), "MovieMusicListActivity", bundle);
					if (v.getContext() instanceof BaseActivity) {
						((BaseActivity) v.getContext()).onUTButtonClick("Xiami_Item_Click", "name", filmName);
					}
				}
			});
			return convertView;
		}
	}

	MusicItemAdapter adapter;

	@Override
	public int getViewType() {
		return 7;
	}

	@Override
	public int getLayoutId() {
		return R.layout.xiami_music_item_container;
	}

	/**
	 * Carries the song list and film name into bindData; the enclosing block reads its private
	 * fields directly.
	 */
	public static class DataHolder {
		private List<TypeSongs> songs;
		private String filmName;

		public DataHolder(List<TypeSongs> songs, String filmName) {
			this.songs = songs;
			this.filmName = filmName;
		}
	}
}
