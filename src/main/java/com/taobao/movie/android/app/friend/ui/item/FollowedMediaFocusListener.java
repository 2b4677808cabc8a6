/*
 * Handles the follow button on a followed-media row by calling the item's onClickFocus with the
 * media id, the opposite of the current favorMedia and the media status; it returns early when the
 * callback or data is null.
 */
package com.taobao.movie.android.app.friend.ui.item;

import android.view.View;

import com.taobao.movie.android.integration.friend.model.MediaMo;

public class FollowedMediaFocusListener implements View.OnClickListener {

    final FollowedMediaItem item;

    FollowedMediaFocusListener(FollowedMediaItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (FollowedMediaItem.getFocusClick(item) == null || item.getData() == null) {
            return;
        }
        FollowedMediaItem.IFocusClick listener = FollowedMediaItem.getFocusClick(item);
        long tmp = ((MediaMo)item.getData()).id;
        boolean isFocus = !((MediaMo)item.getData()).favorMedia;
        listener.onClickFocus(tmp,isFocus,item,((MediaMo)item.getData()).status);
    }

}
