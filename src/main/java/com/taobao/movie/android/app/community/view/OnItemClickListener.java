/*
 * Callback that carries the position of a tapped item in its adapter's list.
 */
package com.taobao.movie.android.app.community.view;

public interface OnItemClickListener {
     void onClick(int position);
}
