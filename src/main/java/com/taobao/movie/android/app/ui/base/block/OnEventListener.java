/*
 * Binds the item event listener's type parameter to Object, adding no methods.
 */
package com.taobao.movie.android.app.ui.base.block;

import com.taobao.listitem.recycle.RecyclerExtDataItem;

public interface OnEventListener extends RecyclerExtDataItem.OnItemEventListener<Object> {

}
