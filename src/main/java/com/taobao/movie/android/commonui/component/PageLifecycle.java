/*
 * Callbacks for a page appearing and disappearing.
 */
package com.taobao.movie.android.commonui.component;

public abstract interface PageLifecycle
{
  public abstract void onPageAppear();

  public abstract void onPageDisAppear();
}
