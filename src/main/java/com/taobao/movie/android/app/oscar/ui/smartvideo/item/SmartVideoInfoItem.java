/*
 * Gives ImmerseVideoInfoItem a constructor typed to SmartVideoMo data; all behavior is inherited.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

public class SmartVideoInfoItem extends ImmerseVideoInfoItem {
    /**
     * Passes data, needExpand and both listeners to the parent unchanged.
     */
    public SmartVideoInfoItem(SmartVideoMo data, boolean needExpand, RecyclerExtDataItem.OnItemEventListener listener, OnClickVideoDetailInfoListener onClickVideoDetailInfoListener) {
        super(data, needExpand, listener, onClickVideoDetailInfoListener);
    }
}
