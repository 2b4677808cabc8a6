/*
 * Wraps a list of songs, a list of integers named empty and a film name for parceling, writing and
 * reading the three fields in the same order.
 */
package com.taobao.movie.android.music.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Description:音乐数据类
 */
public class SongData implements Parcelable {
    public ArrayList<OnlineSong> songs;
    public ArrayList<Integer> empty;
    public String filmName;

    public static final Creator<SongData> CREATOR = new Creator<SongData>() {
        @Override
        public SongData createFromParcel(Parcel parcel) {
            return new SongData(parcel);
        }

        @Override
        public SongData[] newArray(int i) {
            return new SongData[i];
        }
    };

    public SongData() {
    }

    /**
     * Both lists come back as ArrayList instances built by readArrayList, with OnlineSong elements
     * rebuilt through its CREATOR.
     */
    public SongData(Parcel parcel) {
        songs = parcel.readArrayList(OnlineSong.class.getClassLoader());
        empty = parcel.readArrayList(Integer.class.getClassLoader());
        filmName = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * songs and empty must both be non-null, since toArray is called on each.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeArray(songs.toArray());
        parcel.writeArray(empty.toArray());
        parcel.writeString(filmName);
    }
}
