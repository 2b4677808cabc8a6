/*
 * Deprecated callback contract that exposes a media id, takes a MediaMo feed state and receives
 * follow-state updates.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo;

import com.taobao.movie.android.integration.friend.model.MediaMo;

@Deprecated
public interface IBusinessFeedFavorInterface {

    public long getBusinessMediaId();

    public void setFeedState(MediaMo mediaMo);

    public void updateFollowedState(boolean isFollowed);
}
