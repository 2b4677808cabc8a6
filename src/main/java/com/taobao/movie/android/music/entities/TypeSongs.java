/*
 * Plain holder that pairs an int type, title texts and a cover URL taken from pic with SongData,
 * AlibumInfo and CollectInfo fields, which the constructor leaves null.
 */
package com.taobao.movie.android.music.entities;

public class TypeSongs {
    public int type;
    public String title;
    public String subTitle;
    public String coverUrl;
    public SongData songData;
    public AlibumInfo alibumInfo;
    public CollectInfo collectInfo;

    public TypeSongs(int type, String title, String subTitle, String pic) {
        this.type = type;
        this.title = title;
        this.subTitle = subTitle;
        this.coverUrl = pic;
    }
}
