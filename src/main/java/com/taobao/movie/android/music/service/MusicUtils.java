package com.taobao.movie.android.music.service;

import com.taobao.movie.android.music.entities.OnlineSong;

import java.util.List;

/**
 * Small helpers for the music play list.
 */
public final class MusicUtils {

    private MusicUtils() {
    }

    /**
     * Index of the first song whose song_id equals id, or -1 when the list is null or holds no such
     * song.
     */
    public static int seekPosInListById(List<OnlineSong> list, long id) {
        if (list == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            OnlineSong song = list.get(i);
            if (song != null && song.song_id == id) {
                return i;
            }
        }
        return -1;
    }
}
