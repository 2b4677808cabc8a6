/*
 * Exposes album fields from the shared Album model to SDK callers and adds the album's own song
 * list plus an image URL helper keyed by spec. The overrides only forward to Album and add no
 * state, so any change to how a field behaves has to be made in Album. The only field of the
 * class's own is the private songs list.
 */
package com.selvanix.sdk.entities;

import com.pnf.dex2jar4;
import com.selvanix.music.model.Album;
import com.selvanix.sdk.utils.ImageUtil;

import java.util.List;

/**
 * Album as returned by the online API, together with its songs. Its accessors stay as public as
 * Album's. Unlike BaseSong, ids are set as primitive long.
 */
public class OnlineAlbum extends Album {

    /**
     * No method of this class assigns songs, so unless the field is filled by some other means it
     * stays null.
     */
    private List<OnlineSong> songs;

    @Override
    public long getAlbumId() {
        dex2jar4.b(dex2jar4.a() ? 1 : 0);
        return super.getAlbumId();
    }

    @Override
    public void setAlbumId(long albumId) {
        super.setAlbumId(albumId);
    }

    @Override
    public String getAlbumName() {
        return super.getAlbumName();
    }

    @Override
    public void setAlbumName(String albumName) {
        super.setAlbumName(albumName);
    }

    @Override
    public String getArtistName() {
        return super.getArtistName();
    }

    @Override
    public void setArtistName(String artistName) {
        super.setArtistName(artistName);
    }

    @Override
    public String getLanguage() {
        return super.getLanguage();
    }

    @Override
    public void setLanguage(String language) {
        super.setLanguage(language);
    }

    @Override
    public long getPublishTime() {
        dex2jar4.b(dex2jar4.a() ? 1 : 0);
        return super.getPublishTime();
    }

    @Override
    public void setPublishTime(long publishTime) {
        super.setPublishTime(publishTime);
    }

    @Override
    public String getDescription() {
        return super.getDescription();
    }

    @Override
    public void setDescription(String description) {
        super.setDescription(description);
    }

    @Override
    public int getSongCount() {
        return super.getSongCount();
    }

    @Override
    public void setSongCount(int songCount) {
        super.setSongCount(songCount);
    }

    @Override
    public long getArtistId() {
        dex2jar4.b(dex2jar4.a() ? 1 : 0);
        return super.getArtistId();
    }

    @Override
    public void setArtistId(long artistId) {
        super.setArtistId(artistId);
    }

    @Override
    public float getGrade() {
        return super.getGrade();
    }

    @Override
    public void setGrade(float grade) {
        super.setGrade(grade);
    }

    /**
     * The CD count is a String in Album while the song count is an int, so the two need different
     * handling.
     */
    @Override
    public String getCdCount() {
        return super.getCdCount();
    }

    @Override
    public void setCdCount(String cdCount) {
        super.setCdCount(cdCount);
    }

    @Override
    public String getCompany() {
        return super.getCompany();
    }

    @Override
    public void setCompany(String company) {
        super.setCompany(company);
    }

    @Override
    public String getArtistLogo() {
        return super.getArtistLogo();
    }

    @Override
    public void setArtistLogo(String artistLogo) {
        super.setArtistLogo(artistLogo);
    }

    @Override
    public String getAlbumCategory() {
        return super.getAlbumCategory();
    }

    @Override
    public void setAlbumCategory(String albumCategory) {
        super.setAlbumCategory(albumCategory);
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show up in this album;
     * callers must also handle null.
     */
    public List<OnlineSong> getSongs() {
        return songs;
    }

    /**
     * Hands Album's base image URL and the spec number to ImageUtil.transferImgUrl unchanged; how
     * spec shapes the URL is decided there.
     */
    public String getImageUrl(int spec) {
        return ImageUtil.transferImgUrl(getImageUrl(), spec);
    }
}
