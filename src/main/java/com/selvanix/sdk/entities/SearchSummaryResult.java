/*
 * Carries the results of one summary search: lists of albums, artists, collects and songs, each
 * with its own int count beside it. Setters and getters only store and return values, and the
 * class is serializable.
 */
package com.selvanix.sdk.entities;

import java.io.Serializable;
import java.util.List;

public class SearchSummaryResult implements Serializable {

    private List<OnlineAlbum> albums;

    /**
     * Counts are set separately from the lists. Setting a list of three albums leaves albumCount
     * at 0 until setAlbumsCount is called, so a count can differ from its list's length.
     */
    private int albumCount;

    private List<OnlineArtist> artists;
    private int artistCount;

    private List<OnlineCollect> collects;
    private int collectCount;

    private List<OnlineSong> songs;

    private int songCount;

    public List<OnlineAlbum> getAlbums() {
    
        return albums;
    }

    /**
     * The accessor names use the plural form, such as AlbumsCount, while the field is albumCount.
     * The other three counts follow the same pattern.
     */
    public int getAlbumsCount() {
    
        return albumCount;
    }

    public List<OnlineArtist> getArtists() {
    
        return artists;
    }

    public int getArtistsCount() {
    
        return artistCount;
    }

    public List<OnlineCollect> getCollects() {
    
        return collects;
    }

    public int getCollectsCount() {
    
        return collectCount;
    }

    public List<OnlineSong> getSongs() {
    
        return songs;
    }

    public int getSongsCount() {
    
        return songCount;
    }

    public void setAlbums(List<OnlineAlbum> albums) {
    
        this.albums = albums;
    }

    public void setAlbumsCount(int albumCount) {
    
        this.albumCount = albumCount;
    }

    public void setArtists(List<OnlineArtist> artists) {
    
        this.artists = artists;
    }

    public void setArtistsCount(int artistCount) {
    
        this.artistCount = artistCount;
    }

    public void setCollects(List<OnlineCollect> collects) {
    
        this.collects = collects;
    }

    public void setCollectsCount(int collectCount) {
    
        this.collectCount = collectCount;
    }

    public void setSongs(List<OnlineSong> songs) {
    
        this.songs = songs;
    }

    public void setSongsCount(int songCount) {
    
        this.songCount = songCount;
    }

}
