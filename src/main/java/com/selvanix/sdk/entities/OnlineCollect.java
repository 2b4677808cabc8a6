/*
 * Exposes a collect from the shared Collect model. The list id, name, description, song count and
 * user name are public, while the user id, author avatar, logo, create time and play count stay
 * protected. Each override only forwards to Collect; the class adds its own songs list and a
 * spec-based image URL helper.
 */
package com.selvanix.sdk.entities;

import com.pnf.dex2jar4;
import com.selvanix.music.model.Collect;
import com.selvanix.sdk.utils.ImageUtil;

import java.util.List;

public class OnlineCollect extends Collect {

    /**
     * No method here assigns songs, yet CollectDetailThread forwards getSongs() as a status-0
     * result, so that callback can get null even on success.
     */
    private List<OnlineSong> songs;

    @Override
    public long getListId() {
        dex2jar4.b(dex2jar4.a() ? 1 : 0);
        return super.getListId();
    }

    @Override
    public void setListId(long listId) {
        super.setListId(listId);
    }

    @Override
    public String getCollectName() {
        return super.getCollectName();
    }

    @Override
    public void setCollectName(String collectName) {
        super.setCollectName(collectName);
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
    public String getUserName() {
        return super.getUserName();
    }

    @Override
    public void setUserName(String userName) {
        super.setUserName(userName);
    }

    @Override
    protected long getUserId() {
        dex2jar4.b(dex2jar4.a() ? 1 : 0);
        return super.getUserId();
    }

    @Override
    protected void setUserId(long userId) {
        super.setUserId(userId);
    }

    @Override
    protected String getAuthorAvatar() {
        return super.getAuthorAvatar();
    }

    @Override
    protected void setAuthorAvatar(String authorAvatar) {
        super.setAuthorAvatar(authorAvatar);
    }

    @Override
    protected String getCollectLogo() {
        return super.getCollectLogo();
    }

    @Override
    protected void setCollectLogo(String collectLogo) {
        super.setCollectLogo(collectLogo);
    }

    /**
     * The create time is an int here while OnlineAlbum's publish time is a long; its unit is set
     * by Collect, not by this class.
     */
    @Override
    protected int getCreateTime() {
        return super.getCreateTime();
    }

    @Override
    protected void setCreateTime(int createTime) {
        super.setCreateTime(createTime);
    }

    @Override
    protected int getPlayCount() {
        return super.getPlayCount();
    }

    @Override
    protected void setPlayCount(int playCount) {
        super.setPlayCount(playCount);
    }

    public List<OnlineSong> getSongs() {
        return songs;
    }

    /**
     * Sends the base URL from getImageUrl() and spec to ImageUtil.transferImgUrl unchanged.
     */
    public String getImageUrl(int spec) {
        return ImageUtil.transferImgUrl(getImageUrl(), spec);
    }
}
