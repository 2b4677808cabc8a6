/*
 * Page selection and deselection callbacks, each given the page position and a Bundle.
 */
package com.taobao.movie.android.commonui.component;

import android.os.Bundle;

public abstract interface IPageSelectable
{
  public abstract void onPageDisSelect(int position, Bundle bundle);

  public abstract void onPageSelect(int position, Bundle bundle);
}
