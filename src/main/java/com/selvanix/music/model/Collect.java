/*
 * Collect is a mutable model of a song list: a server id, a local temporary id, author data,
 * artwork, counters and a local sync state. The STATE_ constants give that state. A new instance
 * starts at STATE_CACHE, and only setState changes it, since set leaves it alone. Most accessors
 * are protected, so other code reads them from this package or a subclass. It is an Image named
 * from listId, with collectLogo as the URL.
 */
package com.selvanix.music.model;

import com.google.gson.annotations.SerializedName;
import com.pnf.dex2jar0;

import java.io.Serializable;

public class Collect implements Image, Serializable {

    /**
     * 缓存状态
     */
    public static final int STATE_CACHE = 1;
    /**
     * Further state values; they skip 4, and nothing in this class moves state from one to
     * another.
     */
    public static final int STATE_CREATED = 2;
    public static final int STATE_MODIFIED = 3;
    public static final int STATE_REMOVED = 5;
    public static final int STATE_SYNCED = 6;
    public static final int STATE_SYNCING = 7;

    /**
     * 需要获取二级信息
     */
    public static final int STATE_NEED_DETAIL = 8;

    /**
     * A mutable static rather than a constant; nothing in this class checks collectName against
     * it.
     */
    public static int COLLECT_NAME_LENGTH_LIMIT = 60;

    private static final long serialVersionUID = 809774821167858330L;
    private long listId;
    /**
     * Kept beside listId and copied by set; this class never derives one id from the other.
     */
    private long tempId;

    private String collectName;
    private int isVip;
    private long userId;
    private String userName;
    private String authorAvatar;
    private String collectLogo;
    /**
     * Gson reads this from avatar_default; when true, getAuthorAvatar reports no avatar.
     */
    @SerializedName("avatar_default")
    private boolean isAvatarDefault;
    /**
     * Changed only through setLogoDefault; set does not copy it.
     */
    private boolean logoDefault = false;
    private String description;

    private int songCount;
    private int playCount;
    private int views;
    private int downloads;
    private int favorites;
    private int comments;
    private int recommends;
    private String recNote;
    /**
     * Creation time held as an int and exposed through getCreateTime and setCreateTime.
     */
    private int gmtCreate;
    /**
     * Every new instance starts in the cache state until setState is called.
     */
    private int state = STATE_CACHE;

    protected String getAuthorAvatar() {
        // When isAvatarDefault is true, the stored URL is overwritten with null, not just hidden,
        // so it stays gone even if the flag is later cleared.
        authorAvatar = isAvatarDefault ? null : authorAvatar;
        return authorAvatar;
    }

    protected String getCollectLogo() {
        return collectLogo;
    }

    protected String getCollectName() {
        return collectName;
    }

    protected int getComments() {
        return comments;
    }

    protected int getCreateTime() {
        return gmtCreate;
    }

    protected String getDescription() {
        return description;
    }

    protected int getDownloads() {
        return downloads;
    }

    protected int getFavorites() {
        return favorites;
    }

    @Override
    public String getImageName() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // Example: listId 15 gives "Collect_15"; a list that has only a tempId and a listId of 0
        // gives "Collect_0".
        return "Collect_" + listId;
    }

    @Override
    public String getImageUrl() {
        return collectLogo;
    }

    protected boolean getIsVip() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // Only the value 1 counts as VIP; 0, 2 or negative values all give false.
        return isVip == 1;
    }

    protected long getListId() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        return listId;
    }

    protected int getPlayCount() {
        return playCount;
    }

    protected String getRecNote() {
        return recNote;
    }

    protected int getRecommends() {
        return recommends;
    }

    protected int getSongCount() {
        return songCount;
    }

    protected int getState() {
        return state;
    }

    protected long getTempId() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        return tempId;
    }

    protected long getUserId() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        return userId;
    }

    protected String getUserName() {
        return userName;
    }

    protected int getViews() {
        return views;
    }

    protected boolean isLogoDefault() {
        return logoDefault;
    }

    /**
     * Copies ids, text, flags and counters from temp and returns this. logoDefault, recNote and
     * state keep this object's values. temp must not be null.
     */
    public Collect set(Collect temp) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        listId = temp.listId;
        tempId = temp.tempId;

        collectName = temp.collectName;
        userId = temp.userId;
        userName = temp.userName;
        authorAvatar = temp.authorAvatar;
        // Copied together with authorAvatar, so getAuthorAvatar applies the source's flag to the
        // source's URL.
        isAvatarDefault = temp.isAvatarDefault;
        isVip = temp.isVip;
        collectLogo = temp.collectLogo;
        description = temp.description;

        songCount = temp.songCount;
        playCount = temp.playCount;
        views = temp.views;
        downloads = temp.downloads;
        favorites = temp.favorites;
        comments = temp.comments;
        recommends = temp.recommends;
        gmtCreate = temp.gmtCreate;
        return this;
    }

    protected void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    protected void setCollectLogo(String collectLogo) {
        this.collectLogo = collectLogo;
    }

    protected void setCollectName(String collectName) {
        this.collectName = collectName;
    }

    protected void setComments(int comments) {
        this.comments = comments;
    }

    protected void setCreateTime(int gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    protected void setDescription(String description) {
        this.description = description;
    }

    protected void setDownloads(int downloads) {
        this.downloads = downloads;
    }

    protected void setFavorites(int favorites) {
        this.favorites = favorites;
    }

    /**
     * Stores the raw int; getIsVip later reduces it to true only for 1.
     */
    protected void setIsVip(int vip) {
        isVip = vip;
    }

    protected void setListId(long listId) {
        this.listId = listId;
    }

    protected void setLogoDefault(boolean isDefault) {
        logoDefault = isDefault;
    }

    protected void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    protected void setRecNote(String recNote) {
        this.recNote = recNote;
    }

    protected void setRecommends(int recommends) {
        this.recommends = recommends;
    }

    protected void setSongCount(int songCount) {
        this.songCount = songCount;
    }

    protected void setState(int state) {
        this.state = state;
    }

    protected void setTempId(long tempId) {
        this.tempId = tempId;
    }

    protected void setUserId(long userId) {
        this.userId = userId;
    }

    protected void setUserName(String userName) {
        this.userName = userName;
    }

    protected void setViews(int views) {
        this.views = views;
    }

    @Override
    public String toString() {
        // Returns collectName, so the text is null for a list without a name.
        return collectName;
    }
}
