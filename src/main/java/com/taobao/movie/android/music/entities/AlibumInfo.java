/*
 * Carries an album's details and its song list across a parcel. writeToParcel writes fifteen
 * fields in a fixed order, and the Parcel constructor reads them back in that same order.
 */
package com.taobao.movie.android.music.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.pnf.dex2jar4;

import java.util.List;

public class AlibumInfo implements Parcelable {
    public long album_id;
    public String album_logo;
    public String album_name;
    public long artist_id;
    public String artist_logo;
    public String artist_name;
    public long gmt_publish;
    public long song_count;
    public String album_category;
    public String company;
    public String language;
    public long cd_count;
    public String description;
    public List<OnlineSong> songs;
    public String filmName;

    /**
     * Used by the binder Stub to rebuild an instance after a nonzero flag; it delegates to the
     * Parcel constructor.
     */
    public static final Creator<AlibumInfo> CREATOR = new Parcelable.Creator<AlibumInfo>() {

        @Override
        public AlibumInfo createFromParcel(Parcel parcel) {

            return new AlibumInfo(parcel);
        }

        @Override
        public AlibumInfo[] newArray(int i) {
            return new AlibumInfo[i];
        }
    };

    /**
     * The empty constructor leaves songs null, so songs must be assigned before writeToParcel is
     * called.
     */
    public AlibumInfo() {
    }

    /**
     * Read order and types must match writeToParcel exactly, because a parcel has no field names.
     * Swapping a readLong for a readString would misalign every later field.
     */
    public AlibumInfo(Parcel parcel) {
        album_id = parcel.readLong();
        album_logo = parcel.readString();
        album_name = parcel.readString();
        artist_id = parcel.readLong();
        artist_logo = parcel.readString();
        artist_name = parcel.readString();
        gmt_publish = parcel.readLong();
        song_count = parcel.readLong();
        album_category = parcel.readString();
        company = parcel.readString();
        language = parcel.readString();
        cd_count = parcel.readLong();
        description = parcel.readString();
        // readArrayList pairs with writeArray, and the OnlineSong class loader lets it find the
        // CREATOR for each element.
        songs = parcel.readArrayList(OnlineSong.class.getClassLoader());
        filmName = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * songs.toArray is called unconditionally, so a null songs list throws NullPointerException
     * here. An empty list writes a zero-length array and reads back as an empty list.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        dex2jar4.b(dex2jar4.a() ? 1 : 0);
        parcel.writeLong(album_id);
        parcel.writeString(album_logo);
        parcel.writeString(album_name);
        parcel.writeLong(artist_id);
        parcel.writeString(artist_logo);
        parcel.writeString(artist_name);
        parcel.writeLong(gmt_publish);
        parcel.writeLong(song_count);
        parcel.writeString(album_category);
        parcel.writeString(company);
        parcel.writeString(language);
        parcel.writeLong(cd_count);
        parcel.writeString(description);
        parcel.writeArray(songs.toArray());
        parcel.writeString(filmName);
    }
}
