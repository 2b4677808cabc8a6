/*
 * Contract for liking and commenting: read and set the favor flag and counts, and supply the id
 * string used when adding a favor.
 */
package com.taobao.movie.android.integration.oscar.model;

/**
 * 支持点赞和评论的接口
 */
public interface FavorAndCommentMo {
    public boolean getFavorState();
    public void updateFavorState(boolean state);

    public int getFavorCount();
    public void updateFavorCount(int count);

    public int getCommentCount();
    public void updateCommentCount(int count);

    public String getAddFavorId();
}
