/*
 * Artist is a mutable artist model whose fields carry both Gson and fastjson annotations, so
 * either library maps the same snake_case keys such as artist_name, artist_logo and artist_id onto
 * it. It acts as an Image named from its id, with logo as the URL. set copies a subset of another
 * artist's fields into this one and returns it.
 */
package com.selvanix.music.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;
import com.pnf.dex2jar0;

import java.io.Serializable;

public class Artist implements Image, Serializable {

    private static final long serialVersionUID = -2589758752317851424L;
    /**
     * Each field names the same key for both libraries; changing one annotation without the other
     * makes Gson and fastjson read different JSON.
     */
    @JSONField(name = "artist_name")
    @SerializedName("artist_name")
    private String name;
    @JSONField(name = "english_name")
    @SerializedName("english_name")
    private String english_name;
    @SerializedName("artist_logo")
    @JSONField(name = "artist_logo")
    private String logo;
    @SerializedName("artist_id")
    @JSONField(name = "artist_id")
    private long id;
    @SerializedName("description")
    @JSONField(name = "description")
    private String description;
    @SerializedName("albums_count")
    @JSONField(name = "albums_count")
    private int albumsCount;
    @SerializedName("songs_count")
    @JSONField(name = "songs_count")
    private int songsCount;
    @SerializedName("gender")
    @JSONField(name = "gender")
    private String gender;
    @SerializedName("area")
    @JSONField(name = "area")
    private String area;
    @SerializedName("category")
    @JSONField(name = "category")
    private int category;
    @SerializedName("count_likes")
    @JSONField(name = "count_likes")
    private int countLikes;
    @SerializedName("recommends")
    @JSONField(name = "recommends")
    private int recommends;

    /**
     * Carries no annotation, so both libraries use the default name recNote for it.
     */
    private String recNote;


    public Artist() {
    }

    public int getAlbumsCount() {
        return albumsCount;
    }


    public String getArea() {
        return area;
    }


    public int getCategory() {
        return category;
    }

    public int getCountLikes() {
        return countLikes;
    }

    public String getDescription() {
        return description;
    }

    public String getEnglish_name() {
        return english_name;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Repeats the field's artist_id key on the getter so fastjson's property mapping uses it as
     * well.
     */
    @JSONField(name = "artist_id")
    public long getId() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        return id;
    }

    @Override
    public String getImageName() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // Example: id 7 gives "Artist_7", distinct from "Album_7" for the same number.
        return "Artist_" + id;
    }


    @Override
    public String getImageUrl() {
        return logo;
    }

    public String getLogo() {
        return logo;
    }

    @JSONField(name = "artist_name")
    public String getName() {
        return name;
    }


    public String getRecNote() {
        return recNote;
    }

    public int getRecommends() {
        return recommends;
    }

    public int getSongsCount() {
        return songsCount;
    }

    /**
     * Copies id, name, logo, description, albumsCount, gender, area and recommends and returns
     * this; english_name, songsCount, category, countLikes and recNote keep this object's values.
     * from must not be null.
     */
    public Artist set(Artist from) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        this.id = from.id;
        this.name = from.name;
        this.logo = from.logo;
        this.description = from.description;
        this.albumsCount = from.albumsCount;
        this.gender = from.gender;
        this.area = from.area;
        this.recommends = from.recommends;

        return this;
    }

    public void setAlbumsCount(int albumsCount) {
        this.albumsCount = albumsCount;
    }


    public void setArea(String area) {
        this.area = area;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCountLikes(int countLikes) {
        this.countLikes = countLikes;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnglish_name(String english_name) {
        this.english_name = english_name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Same artist_id key as the field and getter, so fastjson writes the id through this setter.
     */
    @JSONField(name = "artist_id")
    public void setId(long id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    @JSONField(name = "artist_name")
    public void setName(String name) {
        this.name = name;
    }

    public void setRecNote(String recNote) {
        this.recNote = recNote;
    }

    public void setRecommends(int recommends) {
        this.recommends = recommends;
    }

    public void setSongsCount(int songsCount) {
        this.songsCount = songsCount;
    }

    @Override
    public String toString() {
        // Returns name, so the text is null when no artist_name was set.
        return name;
    }
}
