/*
 * A ViewBinding with no stored views whose getRoot depends only on the static $ipChange hook for
 * its result.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarFilmActivityDetailBinding implements ViewBinding {
   private static transient IpChange $ipChange;

   @NonNull
   @Override
   public View getRoot() {
      IpChange change = $ipChange;
      // The dispatched value is cast to FrameLayout when the hook supports this key; in every
      // other case the method returns null.
      return AndroidInstantRuntime.support(change, "-1392502753")
            ? (FrameLayout) change.ipc$dispatch("-1392502753", new Object[]{this}) : null;
   }
}
