/*
 * Carries a song collection's details, its two string tag lists and its song list across a parcel.
 * The Parcel constructor reads the fourteen fields in exactly the order writeToParcel writes them.
 */
package com.taobao.movie.android.music.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.pnf.dex2jar4;

import java.util.List;

public class CollectInfo implements Parcelable {

    public long list_id;
    public String collect_name;
    public String collect_logo;
    public long song_count;
    public String user_name;
    public String author_avatar;
    public long play_count;
    public long user_id;
    public long gmt_create;
    public String description;
    public List<String> tag_array;
    public List<String> tags;
    public List<OnlineSong> songs;
    public String filmName;

    /**
     * Used by the binder Stub to rebuild an instance after a nonzero flag; it delegates to the
     * Parcel constructor.
     */
    public static final Creator<CollectInfo> CREATOR = new Parcelable.Creator<CollectInfo>() {

        @Override
        public CollectInfo createFromParcel(Parcel parcel) {
            return new CollectInfo(parcel);
        }

        @Override
        public CollectInfo[] newArray(int i) {
            return new CollectInfo[i];
        }
    };

    /**
     * Leaves tag_array, tags and songs null, and all three must be set before writing.
     */
    public CollectInfo() {
    }

    /**
     * Any change to field order or type has to be made in this constructor and in writeToParcel
     * together.
     */
    public CollectInfo(Parcel parcel) {
        list_id = parcel.readLong();
        collect_name = parcel.readString();
        collect_logo = parcel.readString();
        song_count = parcel.readLong();
        user_name = parcel.readString();
        author_avatar = parcel.readString();
        play_count = parcel.readLong();
        user_id = parcel.readLong();
        gmt_create = parcel.readLong();
        description = parcel.readString();
        // The strings come back as plain values; songs uses the OnlineSong loader to locate its
        // CREATOR.
        tag_array = parcel.readArrayList(String.class.getClassLoader());
        tags = parcel.readArrayList(String.class.getClassLoader());
        songs = parcel.readArrayList(OnlineSong.class.getClassLoader());
        filmName = parcel.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each list is written as an object array with its length first. An empty list therefore
     * round-trips as empty, while a null one throws NullPointerException at toArray.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        dex2jar4.b(dex2jar4.a() ? 1 : 0);
        parcel.writeLong(list_id);
        parcel.writeString(collect_name);
        parcel.writeString(collect_logo);
        parcel.writeLong(song_count);
        parcel.writeString(user_name);
        parcel.writeString(author_avatar);
        parcel.writeLong(play_count);
        parcel.writeLong(user_id);
        parcel.writeLong(gmt_create);
        parcel.writeString(description);
        parcel.writeArray(tag_array.toArray());
        parcel.writeArray(tags.toArray());
        parcel.writeArray(songs.toArray());
        parcel.writeString(filmName);
    }
}
