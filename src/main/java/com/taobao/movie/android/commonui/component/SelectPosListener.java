/*
 * A single callback that reports a selected position as an int.
 */
package com.taobao.movie.android.commonui.component;

public abstract interface SelectPosListener
{
  public abstract void onSelect(int position);
}
