/*
 * Shared constants for the music feature: remote method names, the type and parameter names
 * grouped under the OUT_ prefix, API credentials, numeric type codes and key names, with nothing
 * computed at run time.
 */
package com.taobao.movie.android.music;

public class XiamiConstants {

	/**
	 * Method names paired one to one with the four numeric type codes below: album, collect, song
	 * list and song detail.
	 */
	public final static String METHOD_AlBUM_DETAIL = "album.detail";
	public final static String METHOD_COLLECT_DETAIL= "collect.detail";
	public final static String METHOD_SONG_LIST="song.list";
	public final static String METHOD_SONG_DETAIL="song.detail";

	public final static String OUT_COLLECT_TYPE="collect";
	public final static String OUT_ALBUM_TYPE="album";
	public final static String OUT_SONG_TYPE="song";

	public final static String OUT_MUSIC_ID="xiamiid";
	public final static String OUT_PLAY_ID="playid";
	public final static String OUT_MUSIC_TYPE="type";


	public final static String KEY = "YOUR_XIAMI_API_KEY";
	public final static String SECRET = "YOUR_XIAMI_API_SECRET";


	/**
	 * Type codes 0 to 3 are distinct, so any one of them can be stored and compared as a single
	 * int.
	 */
	public final static int XIAMI_TYPE_ALBUM=0;
	public final static int XIAMI_TYPE_COLLENT=1;
	public final static int XIAMI_TYPE_SONG_LIST=2;
	public final static int XIAMI_TYPE_SONG_DETAIL=3;

	/**
	 * Each key name equals its field name, so lookups by field and by string give the same key.
	 */
	public final static String ALBUM_ID="ALBUM_ID";
	public final static String COLLENT_ID="COLLENT_ID";
	public final static String SONG_IDS="SONG_IDS";
	public final static String SONG_DETAIL_ID="SONG_DETAIL_ID";
	public final static String MUSIC_TYPE="MUSIC_TYPE";

}
