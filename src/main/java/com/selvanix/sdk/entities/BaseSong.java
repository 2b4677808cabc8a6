/*
 * Abstract base for the SDK's song entities that overrides each accessor of the shared Song model
 * and forwards straight to it, adding no state or logic. It fixes each accessor's visibility at
 * this level: getPlayVolume, getExpire, getQuality, getLyricType and their setters, plus
 * setLyricType, are public, and the rest stay protected. Subclasses such as LocalSong widen chosen
 * accessors to public; Java allows an override to widen access but never to narrow it, so nothing
 * public here can be hidden again below.
 */
package com.selvanix.sdk.entities;

import com.pnf.dex2jar4;
import com.selvanix.music.model.Song;

public abstract class BaseSong extends Song{
    @Override
    protected String getListenFile() {
        return super.getListenFile();
    }

    @Override
    protected void setListenFile(String listenFile) {
        super.setListenFile(listenFile);
    }

    @Override
    protected String getSingers() {
        return super.getSingers();
    }

    @Override
    protected void setSingers(String singers) {
        super.setSingers(singers);
    }

    @Override
    public float getPlayVolume() {
        return super.getPlayVolume();
    }

    @Override
    public void setPlayVolume(float playVolume) {
        super.setPlayVolume(playVolume);
    }

    @Override
    protected long getArtistId() {
        dex2jar4.b(dex2jar4.a() ? 1 : 0);
        return super.getArtistId();
    }

    @Override
    protected void setArtistId(Long artistId) {
        super.setArtistId(artistId);
    }

    @Override
    protected String getArtistLogo() {
        return super.getArtistLogo();
    }

    @Override
    protected void setArtistLogo(String artistLogo) {
        super.setArtistLogo(artistLogo);
    }

    @Override
    protected String getArtistName() {
        return super.getArtistName();
    }

    @Override
    protected void setArtistName(String artistName) {
        super.setArtistName(artistName);
    }

    @Override
    protected long getAlbumId() {
        dex2jar4.b(dex2jar4.a() ? 1 : 0);
        return super.getAlbumId();
    }

    @Override
    protected void setAlbumId(Long albumId) {
        super.setAlbumId(albumId);
    }

    @Override
    protected String getAlbumName() {
        return super.getAlbumName();
    }

    @Override
    protected void setAlbumName(String albumName) {
        super.setAlbumName(albumName);
    }

    @Override
    public int getExpire() {
        return super.getExpire();
    }

    @Override
    public void setExpire(int expire) {
        super.setExpire(expire);
    }

    /**
     * Kept protected here. LyricTask, SongLrcThread and SongLyricCallback in com.selvanix.sdk call
     * getLyric on OnlineSong, so OnlineSong must expose it publicly for those calls to compile;
     * those callers trim the value and open it as a URL.
     */
    @Override
    protected String getLyric() {
        return super.getLyric();
    }

    @Override
    public void setLyricType(int lyricType) {
        super.setLyricType(lyricType);
    }

    @Override
    protected void setMusicType(int musicType) {
        super.setMusicType(musicType);
    }

    @Override
    public String getQuality() {
        return super.getQuality();
    }

    @Override
    public void setQuality(String quality) {
        super.setQuality(quality);
    }

    @Override
    protected int getLength() {
        return super.getLength();
    }

    @Override
    protected void setLength(int length) {
        super.setLength(length);
    }

    @Override
    protected String getReason() {
        return super.getReason();
    }

    @Override
    protected int getCdSerial() {
        return super.getCdSerial();
    }

    @Override
    protected int getMusicType() {
        return super.getMusicType();
    }

    @Override
    protected void setReason(String reason) {
        super.setReason(reason);
    }

    @Override
    protected void setCdSerial(int cdSerial) {
        super.setCdSerial(cdSerial);
    }

    @Override
    protected String getLogo() {
        return super.getLogo();
    }

    @Override
    protected void setLogo(String logo) {
        super.setLogo(logo);
    }

    @Override
    protected String getSongName() {
        return super.getSongName();
    }

    @Override
    protected void setSongName(String songName) {
        super.setSongName(songName);
    }

    @Override
    protected long getSongId() {
        dex2jar4.b(dex2jar4.a() ? 1 : 0);
        return super.getSongId();
    }

    @Override
    protected void setSongId(Long songId) {
        super.setSongId(songId);
    }

    @Override
    protected int getEncodeRate() {
        return super.getEncodeRate();
    }

    @Override
    protected void setEncodeRate(int encodeRate) {
        super.setEncodeRate(encodeRate);
    }

    @Override
    protected int getTrack() {
        return super.getTrack();
    }

    @Override
    protected void setTrack(int track) {
        super.setTrack(track);
    }

    @Override
    public int getLyricType() {
        return super.getLyricType();
    }

    @Override
    protected String getAlbumLogo() {
        return super.getAlbumLogo();
    }

    @Override
    protected void setAlbumLogo(String albumLogo) {
        super.setAlbumLogo(albumLogo);
    }
}
