/*
 * Holds the fields of an online song by delegating each accessor to BaseSong. Two methods change
 * what comes back. getListenFile runs the stored value through Encryptor.decryptUrl on every call,
 * with nothing cached. getImageUrl(int) asks ImageUtil for a sized variant of the inherited image
 * address. The nested Quality enum declares three levels.
 */
package com.selvanix.sdk.entities;

import com.pnf.dex2jar4;
import com.selvanix.sdk.utils.Encryptor;
import com.selvanix.sdk.utils.ImageUtil;

public class OnlineSong extends BaseSong {

    @Override
    public long getSongId() {
        // The id comes back as a primitive long, while setSongId below takes a boxed Long.
        dex2jar4.update(dex2jar4.isEnabled() ? 1 : 0);
        return super.getSongId();
    }

    @Override
    public void setSongId(Long songId) {
        // Takes a boxed Long while the getter returns a primitive long; what a null does here is
        // decided by BaseSong.
        super.setSongId(songId);
    }

    /**
     * Override the method to produce a decrypted listen url.
     * @return decrypted play url
     */
    @Override
    public String getListenFile() {
        // Each call Base64-decodes, natively decrypts and Base64-decodes the inherited value
        // again. If that value is not valid Base64 it is returned unchanged. A null value yields
        // null.
        return Encryptor.decryptUrl(super.getListenFile());
    }

    @Override
    public int getLength() {
        return super.getLength();
    }

    @Override
    public void setLength(int length) {
        super.setLength(length);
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
    public long getAlbumId() {
        dex2jar4.update(dex2jar4.isEnabled() ? 1 : 0);
        return super.getAlbumId();
    }

    /**
     * Like setSongId and setArtistId, this takes a boxed Long while the matching getter returns a
     * primitive long.
     */
    @Override
    public void setAlbumId(Long albumId) {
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

    /**
     * Protected rather than public, like setAlbumLogo and setTrack, so only this package and
     * subclasses can reach the album logo through this type.
     */
    @Override
    protected String getAlbumLogo() {
        return super.getAlbumLogo();
    }

    @Override
    protected void setAlbumLogo(String logo) {
        super.setAlbumLogo(logo);
    }

    @Override
    public long getArtistId() {
        dex2jar4.update(dex2jar4.isEnabled() ? 1 : 0);
        return super.getArtistId();
    }

    @Override
    public void setArtistId(Long artistId) {
        super.setArtistId(artistId);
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
    public String getArtistLogo() {
        return super.getArtistLogo();
    }

    @Override
    public void setArtistLogo(String artistLogo) {
        super.setArtistLogo(artistLogo);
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
    public int getTrack() {
        return super.getTrack();
    }

    @Override
    protected void setTrack(int track) {
        super.setTrack(track);
    }

    @Override
    public int getCdSerial() {
        return super.getCdSerial();
    }

    @Override
    public void setCdSerial(int cdSerial) {
        super.setCdSerial(cdSerial);
    }

    @Override
    public int getMusicType() {
        return super.getMusicType();
    }

    @Override
    public void setMusicType(int musicType) {
        super.setMusicType(musicType);
    }

    @Override
    public int getPlayLength() {
        return super.getPlayLength();
    }

    @Override
    public int getExpire() {
        return super.getExpire();
    }

    @Override
    public void setExpire(int expire) {
        super.setExpire(expire);
    }

    @Override
    public String getReason() {
        return super.getReason();
    }

    @Override
    public void setReason(String reason) {
        super.setReason(reason);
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
    public int getEncodeRate() {
        return super.getEncodeRate();
    }

    @Override
    public void setEncodeRate(int encodeRate) {
        super.setEncodeRate(encodeRate);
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
    public String getSingers() {
        return super.getSingers();
    }

    @Override
    public void setSingers(String singers) {
        super.setSingers(singers);
    }

    @Override
    public String getLyric() {
        return super.getLyric();
    }

    @Override
    public String getLyricText() {
        return super.getLyricText();
    }

    @Override
    public String getLyricTrc() {
        return super.getLyricTrc();
    }

    @Override
    public int getLyricType() {
        return super.getLyricType();
    }

    @Override
    public void setLyricType(int type) {
        super.setLyricType(type);
    }

    /**
     * Overloads the inherited no-argument getImageUrl(): it passes that address and the requested
     * size to ImageUtil.transferImgUrl, so the result depends on both the stored address and how
     * ImageUtil maps the size.
     */
    public String getImageUrl(int size) {
        return ImageUtil.transferImgUrl(getImageUrl(), size);
    }

    /**
     * Declared in the order L, M, H, so their ordinals are 0, 1 and 2.
     */
    public enum Quality {
        L,
        M,
        H
    }

}
