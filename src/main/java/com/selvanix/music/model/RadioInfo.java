/*
 * Describes a single radio entry as parsed by Gson, with the JSON keys id and object_id mapped
 * onto radioId and objectId. Through the Image interface, both the image name and the image URL
 * come from logo. Guess and roam radios are recognised by matching the type together with radioId.
 * An entry can also be built from a Radio, which copies only its id and name.
 */
package com.selvanix.music.model;

import com.google.gson.annotations.SerializedName;

public class RadioInfo implements Image {
    /**
     * Besides naming types, TYPE_ROAM_RADIO is matched against radioId in isRoamRadio, and
     * GUESS_RADIO_ID is likewise matched against radioId in isGuessRadio.
     */
    public static final int TYPE_ARTIST = 1;
    public static final int TYPE_MUSIC_PACKAGE = 6;
    public static final int TYPE_ROAM_RADIO = 5;
    public static final int TYPE_MY_RADIO = 4;
    public static final int TYPE_GENIUS = 3;
    public static final int GUESS_RADIO_ID = 2;
    /**
     * Starts at 0, which equals RadioCategory.SUGGEST_RADIO_TYPE_ID, so a new entry counts as the
     * suggest type until setType is called.
     */
    private int type = 0;
    @SerializedName("id")
    private long radioId;
    @SerializedName("object_id")
    private long objectId;
    private String logo;
    private String name;
    private String category;
    private String title;
    private int playCount;
    private int rankValue;
    private String extraData;
    private Song roamSong;
    private long lastPlayTime;

    public RadioInfo() {}

    /**
     * Copies only id and name; the int id widens to long, and all other fields keep their
     * defaults. radio must not be null.
     */
    public RadioInfo(Radio radio) {
        this.radioId = radio.getId();
        this.name = radio.getName();
    }

    public String getCategory() {
        return category;
    }

    public String getExtraData() {
        return extraData;
    }

    /**
     * Image name and URL both return logo, so setLogo changes getImageName, getImageUrl and
     * getLogo together.
     */
    public String getImageName() {
        return logo;
    }

    public String getImageUrl() {
        return logo;
    }

    public long getLastPlayTime() {
        return lastPlayTime;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public long getObjectId() {
        return objectId;
    }

    public int getPlayCount() {
        return playCount;
    }

    public long getRadioId() {
        return radioId;
    }

    public int getRankValue() {
        return rankValue;
    }

    public Song getRoamSong() {
        return roamSong;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * True only for type 0 with radioId 2; for example, a default-built entry given setRadioId(2)
     * qualifies, because its type is still 0.
     */
    public boolean isGuessRadio() {
        return type == RadioCategory.SUGGEST_RADIO_TYPE_ID && radioId == GUESS_RADIO_ID;
    }

    /**
     * True only when type is -2 and radioId is 5; for example, type -2 with radioId 2 returns
     * false.
     */
    public boolean isRoamRadio() {
        return type == RadioCategory.ROAM_RADIO_TYPE_ID && radioId == TYPE_ROAM_RADIO;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setLastPlayTime(long lastPlayTime) {
        this.lastPlayTime = lastPlayTime;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public void setRadioId(long radioId) {
        this.radioId = radioId;
    }

    public void setRankValue(int rankValue) {
        this.rankValue = rankValue;
    }

    public void setRoamSong(Song roamSong) {
        this.roamSong = roamSong;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns name, so an entry built from a Radio prints that radio's name, and an entry with no
     * name yields null.
     */
    public String toString() {
        return name;
    }
}
