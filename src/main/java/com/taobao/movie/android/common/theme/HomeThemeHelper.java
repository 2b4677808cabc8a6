/*
 * Extends ThemeHelper with a nested callback interface whose single method receives a loaded home
 * theme model.
 */
package com.taobao.movie.android.common.theme;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.integration.skin.model.HomeThemeMo;

public class HomeThemeHelper
  extends ThemeHelper
{
  public static transient volatile IpChange $ipChange;

  public static interface onThemeLoaded
  {
    public abstract void onThemeLoad(HomeThemeMo theme);
  }
}
