/*
 * A ViewBinding with no fields besides the static $ipChange hook; getRoot is its only member with
 * behavior.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarFeedBusinessMediaHeadItemBinding implements ViewBinding {
   private static transient IpChange $ipChange;

   @NonNull
   @Override
   public View getRoot() {
      IpChange change = $ipChange;
      // When the hook reports this key as supported, the dispatched value is cast to
      // ConstraintLayout and returned. In every other case the method returns null.
      return AndroidInstantRuntime.support(change, "1241438540")
            ? (ConstraintLayout) change.ipc$dispatch("1241438540", new Object[]{this}) : null;
   }
}
