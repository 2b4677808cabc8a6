/*
 * Makes BaseSong's song id, name, logo, listen file, artist name, album name and singers public,
 * and each override only forwards to the parent. Every other accessor stays protected, including
 * the artist and album ids, lyric and length. Callers outside the entities package that are not
 * subclasses cannot read those on a LocalSong.
 */
package com.selvanix.sdk.entities;

import com.pnf.dex2jar4;

/**
 * 本地歌曲实体
 */
public class LocalSong extends BaseSong {
    @Override
    public long getSongId() {
        dex2jar4.b(dex2jar4.a() ? 1 : 0);
        return super.getSongId();
    }

    /**
     * Takes a boxed Long because the parameter must match BaseSong's setSongId exactly.
     */
    @Override
    public void setSongId(Long songId) {
        super.setSongId(songId);
    }

    @Override
    public String getSongName() {
        return super.getSongName();
    }

    @Override
    public void setSongName(String songName) {
        super.setSongName(songName);
    }

    @Override
    public String getLogo() {
        return super.getLogo();
    }

    @Override
    public void setLogo(String logo) {
        super.setLogo(logo);
    }

    @Override
    public String getListenFile() {
        return super.getListenFile();
    }

    @Override
    public void setListenFile(String listenFile) {
        super.setListenFile(listenFile);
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
    public String getAlbumName() {
        return super.getAlbumName();
    }

    @Override
    public void setAlbumName(String albumName) {
        super.setAlbumName(albumName);
    }

    @Override
    public String getSingers() {
        return super.getSingers();
    }

    @Override
    public void setSingers(String singers) {
        super.setSingers(singers);
    }
}
