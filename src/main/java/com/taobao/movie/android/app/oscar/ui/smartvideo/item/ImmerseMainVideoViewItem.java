/*
 * Adds no behavior to the immerse video view item; the video, flag, listener and page position all
 * pass straight to its constructor.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

public class ImmerseMainVideoViewItem extends ImmerseVideoViewItem {
    public ImmerseMainVideoViewItem(SmartVideoMo video, boolean usePero, RecyclerExtDataItem.OnItemEventListener listener, int pagePosition) {
        super(video, usePero, listener, pagePosition);
    }
}
