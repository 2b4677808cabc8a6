/*
 * Marker interface that adds nothing to RecyclerExtDataItem.OnItemEventListener, giving it a type
 * in this package.
 */
package com.taobao.movie.android.commonui.recyclerview;

import com.taobao.listitem.recycle.RecyclerExtDataItem;

public interface OnItemEventListener extends RecyclerExtDataItem.OnItemEventListener {

}
