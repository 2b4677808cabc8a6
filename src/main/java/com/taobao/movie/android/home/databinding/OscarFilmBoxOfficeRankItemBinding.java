/*
 * A ViewBinding without stored views, whose getRoot obtains a root only through the static
 * $ipChange hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarFilmBoxOfficeRankItemBinding implements ViewBinding {
   private static transient IpChange $ipChange;

   @NonNull
   @Override
   public View getRoot() {
      IpChange change = $ipChange;
      // The dispatched result is cast to FrameLayout when the hook supports this key; without that
      // support the method returns null.
      return AndroidInstantRuntime.support(change, "1765471845")
            ? (FrameLayout) change.ipc$dispatch("1765471845", new Object[]{this}) : null;
   }
}
