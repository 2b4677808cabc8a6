/*
 * A ViewBinding with no view fields and no bind method, whose getRoot hands off entirely to the
 * $ipChange hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class SearchResultFilmBannerImageBinding implements ViewBinding {
  private static transient IpChange $ipChange;

  /**
   * When the hook handles key -1617931635, it receives this instance and its result is cast to
   * FrameLayout. Otherwise the method returns null.
   */
  @Override
  @NonNull
  public View getRoot() {
    IpChange change = $ipChange;
    return AndroidInstantRuntime.support(change, "-1617931635")
        ? (FrameLayout) change.ipc$dispatch("-1617931635", new Object[]{this}) : null;
  }
}
