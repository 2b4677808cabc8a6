/*
 * Implements ViewBinding for a fragment layout. getRoot delegates to the shared IpChange hook
 * whenever support accepts it under this method's key, and otherwise falls through to the local
 * body.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class FragmentCommunityFilmhallDetailBinding implements ViewBinding {
  /**
   * One hook, held in a static field, serves all instances of this binding.
   */
  private static transient IpChange $ipChange;

  @Override
  @NonNull
  public View getRoot() {
    IpChange change = $ipChange;
    if (AndroidInstantRuntime.support(change, "1090281902")) {
      // The same key as in the support check selects the hooked method. The dispatch result must
      // be a ConstraintLayout, or the cast throws ClassCastException.
      return (ConstraintLayout) change.ipc$dispatch("1090281902", new Object[]{this});
    }
    // This binding keeps no root view of its own.
    return null;
  }
}
