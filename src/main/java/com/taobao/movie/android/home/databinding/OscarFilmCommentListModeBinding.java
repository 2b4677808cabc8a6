/*
 * A ViewBinding that stores no views, so getRoot returns a root only when the static $ipChange
 * hook dispatches one.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarFilmCommentListModeBinding implements ViewBinding {
   private static transient IpChange $ipChange;

   @NonNull
   @Override
   public View getRoot() {
      IpChange change = $ipChange;
      // If AndroidInstantRuntime supports this key for the hook, the dispatched value is cast to
      // FrameLayout and returned; otherwise null is returned.
      return AndroidInstantRuntime.support(change, "-1254214485")
            ? (FrameLayout) change.ipc$dispatch("-1254214485", new Object[]{this}) : null;
   }
}
