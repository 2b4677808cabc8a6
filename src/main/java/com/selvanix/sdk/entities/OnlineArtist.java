/*
 * Adapts the shared Artist model to the online API's JSON. fastjson's @JSONField maps the keys
 * artist_name and artist_id onto name and id, while every other accessor forwards to Artist under
 * its own property name. getImageUrl(int) adds a spec-based image URL through ImageUtil, and two
 * public constants carry count key strings for callers.
 */
package com.selvanix.sdk.entities;

import com.alibaba.fastjson.annotation.JSONField;
import com.pnf.dex2jar0;
import com.selvanix.music.model.Artist;
import com.selvanix.sdk.utils.ImageUtil;

public class OnlineArtist extends Artist {

    public static final String SONG_COUNT = "song_count";

    public static final String ALBUM_COUNT = "album_count";

    @Override
    @JSONField(name="artist_name")
    public String getName() {
        return super.getName();
    }

    /**
     * Getter and setter carry the same JSONField name so that writing and parsing use one key;
     * renaming only one of them would split reading and writing across two keys.
     */
    @Override
    @JSONField(name="artist_name")
    public void setName(String name) {
        super.setName(name);
    }

    @Override
    @JSONField(name="artist_id")
    public long getId() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        return super.getId();
    }

    @Override
    @JSONField(name="artist_id")
    public void setId(long id) {
        super.setId(id);
    }

    @Override
    public String getImageUrl() {
        return super.getImageUrl();
    }

    /**
     * Passes the base URL from getImageUrl() and spec to ImageUtil.transferImgUrl unchanged.
     */
    public String getImageUrl(int spec) {
        return ImageUtil.transferImgUrl(getImageUrl(), spec);
    }

    @Override
    public String getImageName() {
        return super.getImageName();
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
    public int getAlbumsCount() {
        return super.getAlbumsCount();
    }

    @Override
    public void setAlbumsCount(int albumsCount) {
        super.setAlbumsCount(albumsCount);
    }

    @Override
    public int getSongsCount() {
        return super.getSongsCount();
    }

    @Override
    public void setSongsCount(int songsCount) {
        super.setSongsCount(songsCount);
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
    public int getRecommends() {
        return super.getRecommends();
    }

    @Override
    public void setRecommends(int recommends) {
        super.setRecommends(recommends);
    }

    @Override
    public String getRecNote() {
        return super.getRecNote();
    }

    @Override
    public void setRecNote(String recNote) {
        super.setRecNote(recNote);
    }

    @Override
    public int getCountLikes() {
        return super.getCountLikes();
    }

    @Override
    public void setCountLikes(int countLikes) {
        super.setCountLikes(countLikes);
    }

    @Override
    public String getGender() {
        return super.getGender();
    }

    @Override
    public void setGender(String gender) {
        super.setGender(gender);
    }

    @Override
    public int getCategory() {
        return super.getCategory();
    }

    @Override
    public void setCategory(int category) {
        super.setCategory(category);
    }

    @Override
    public String getArea() {
        return super.getArea();
    }

    @Override
    public void setArea(String area) {
        super.setArea(area);
    }

    @Override
    public String getEnglish_name() {
        return super.getEnglish_name();
    }

    @Override
    public void setEnglish_name(String englishName) {
        super.setEnglish_name(englishName);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
