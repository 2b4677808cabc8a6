/*
 * Album is a mutable model of one album: ids, names, artwork URL, counters and flags. Gson reads
 * publishTime and albumCategory from the keys gmt_publish and album_category. Identity rests on
 * albumId alone, because equals and hashCode use only that id, so two copies with different names
 * are equal. It serves as an Image whose cache name comes from the id and whose URL is logo, and
 * as a SourceClassify whose type comes from isCheck. set copies another album into this one in
 * place.
 */
package com.selvanix.music.model;

import com.google.gson.annotations.SerializedName;
import com.pnf.dex2jar0;

public class Album implements Image, SourceClassify {
    private long albumId;
    private String albumName;
    private long artistId;
    private String artistName;
    private String artistLogo;
    private String description;
    private String language;
    private String logo;
    private float grade;
    private int songCount;
    /**
     * Gson fills this from gmt_publish rather than from a key matching the field name.
     */
    @SerializedName("gmt_publish")
    private long publishTime;
    private int playCount;
    private int comments;
    @SerializedName("album_category")
    private String albumCategory;
    private int isExclusive;
    /**
     * Status code; only the value 3 is interpreted, by getSourceType.
     */
    private int isCheck;
    private String recNote;
    private String company;
    private String cdCount;

    @Override
    public boolean equals(Object o) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // getClass() rather than instanceof means a subclass instance never equals a plain Album;
        // the cast cannot fail because the classes were just found equal.
        return this == o || o != null && getClass() == o.getClass() && ((Album) o).getAlbumId() == albumId;
    }

    public String getAlbumCategory() {
        return albumCategory;
    }

    public long getAlbumId() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        return albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public long getArtistId() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        return artistId;
    }

    public String getArtistLogo() {
        return artistLogo;
    }

    public String getArtistName() {
        return artistName;
    }

    public String getCdCount() {
        return cdCount;
    }

    protected int getComments() {
        return comments;
    }

    public String getCompany() {
        return company;
    }

    public String getDescription() {
        return description;
    }

    public float getGrade() {
        return grade;
    }

    @Override
    public String getImageName() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // Example: albumId 42 gives "Album_42"; the prefix keeps it apart from an Artist or
        // Collect with the same id.
        return "Album_" + albumId;
    }

    @Override
    public String getImageUrl() {
        return logo;
    }

    protected int getIsCheck() {
        return isCheck;
    }

    protected int getIsExclusive() {
        return isExclusive;
    }

    public String getLanguage() {
        return language;
    }

    protected String getLogo() {
        return logo;
    }

    protected int getPlayCount() {
        return playCount;
    }

    public long getPublishTime() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        return publishTime;
    }

    protected String getRecNote() {
        return recNote;
    }

    public int getSongCount() {
        return songCount;
    }

    @Override
    public SourceType getSourceType() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // Example: isCheck 3 gives OFF_SELF; 0, 1, 2 or any other value gives ORDINARY.
        return isCheck == 3 ? SourceType.OFF_SELF : SourceType.ORDINARY;
    }

    @Override
    public int hashCode() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // Same value as hashing the long directly (high and low 32 bits XORed), which keeps it
        // consistent with equals comparing only albumId.
        return new Long(albumId).hashCode();
    }

    /**
     * Overwrites this album's fields from from and returns this for chaining; recNote and cdCount
     * are not copied and keep this object's values. from must not be null.
     */
    public Album set(Album from) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        albumId = from.albumId;
        albumName = from.albumName;
        artistId = from.artistId;
        artistName = from.artistName;
        artistLogo = from.artistLogo;
        description = from.description;
        language = from.language;
        logo = from.logo;
        grade = from.grade;
        songCount = from.songCount;
        publishTime = from.publishTime;
        playCount = from.playCount;
        comments = from.comments;
        albumCategory = from.albumCategory;
        isExclusive = from.isExclusive;
        isCheck = from.isCheck;
        company = from.company;

        return this;
    }

    public void setAlbumCategory(String albumCategory) {
        this.albumCategory = albumCategory;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setArtistId(long artistId) {
        this.artistId = artistId;
    }

    public void setArtistLogo(String artistLogo) {
        this.artistLogo = artistLogo;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public void setCdCount(String cdCount) {
        this.cdCount = cdCount;
    }

    protected void setComments(int comments) {
        this.comments = comments;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGrade(float grade) {
        this.grade = grade;
    }

    protected void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    protected void setIsExclusive(int isExclusive) {
        this.isExclusive = isExclusive;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    protected void setLogo(String logo) {
        this.logo = logo;
    }

    protected void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    protected void setRecNote(String recNote) {
        this.recNote = recNote;
    }

    public void setSongCount(int songCount) {
        this.songCount = songCount;
    }

    @Override
    public String toString() {
        // Returns albumName, so the text is null for an album without a name.
        return albumName;
    }
}
