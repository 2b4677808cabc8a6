/*
 * Subclass of the immerse video info item that adds nothing of its own; every constructor argument
 * goes straight to the parent, so all behavior comes from it.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

public class ImmerseMainVideoInfoItem extends ImmerseVideoInfoItem {
    public ImmerseMainVideoInfoItem(SmartVideoMo video, boolean usePero, RecyclerExtDataItem.OnItemEventListener listener, ImmerseVideoInfoItem.OnClickVideoDetailInfoListener onClickVideoDetailInfoListener) {
        super(video, usePero, listener, onClickVideoDetailInfoListener);
    }
}
