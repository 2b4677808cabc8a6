/*
 * Holds one song's fields and moves them across a parcel in a fixed order. The long, int and
 * string writes must be read back with matching types by the Parcel constructor. listen_file is
 * kept in its stored form, and only getListenFile returns it decrypted, by running
 * Encryptor.decryptUrl on every call.
 */
package com.taobao.movie.android.music.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.pnf.dex2jar4;
import com.selvanix.sdk.utils.Encryptor;

public class OnlineSong implements Parcelable {
    public static final String KEY_MUSIC = "music";
    public long album_id;
    public String album_logo;
    public String album_name;
    public long artist_id;
    public String artist_logo;
    public String artist_name;
    public int cd_serial;
    public int length;
    public String listen_file;
    public String lyric;
    public String singers;
    public long song_id;
    public String song_name;
    public int track;

    /**
     * Decrypts on each call without caching. The raw listen_file field keeps the stored form, and
     * that form is also what goes into the parcel.
     */
    public String getListenFile() {
        String str = Encryptor.decryptUrl(listen_file);
        return str;
    }

    /**
     * Used by the binder Stub for song arguments, and by readArrayList in the album, collection
     * and SongData classes to rebuild list elements.
     */
    public static final Creator<OnlineSong> CREATOR = new Parcelable.Creator<OnlineSong>() {

        @Override
        public OnlineSong createFromParcel(Parcel parcel) {
            return new OnlineSong(parcel);
        }

        @Override
        public OnlineSong[] newArray(int i) {
            return new OnlineSong[i];
        }
    };

    public OnlineSong() {
    }

    /**
     * Types must line up with writeToParcel: cd_serial, length and track are ints, and the ids are
     * longs. Reading an int where a long was written shifts all later fields.
     */
    public OnlineSong(Parcel parcel) {
        album_id = parcel.readLong();
        album_logo = parcel.readString();
        album_name = parcel.readString();
        artist_id = parcel.readLong();
        artist_logo = parcel.readString();
        artist_name = parcel.readString();
        cd_serial = parcel.readInt();
        length = parcel.readInt();
        listen_file = parcel.readString();
        lyric = parcel.readString();
        singers = parcel.readString();
        song_id = parcel.readLong();
        song_name = parcel.readString();
        track = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * listen_file is written in its stored form, with no decryption here.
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
        parcel.writeInt(cd_serial);
        parcel.writeInt(length);
        parcel.writeString(listen_file);
        parcel.writeString(lyric);
        parcel.writeString(singers);
        parcel.writeLong(song_id);
        parcel.writeString(song_name);
        parcel.writeInt(track);

    }
}
