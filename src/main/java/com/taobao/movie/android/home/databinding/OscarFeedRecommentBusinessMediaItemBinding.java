/*
 * A ViewBinding holding no views; getRoot either forwards to the static $ipChange hook or produces
 * nothing.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarFeedRecommentBusinessMediaItemBinding implements ViewBinding {
   private static transient IpChange $ipChange;

   @NonNull
   @Override
   public View getRoot() {
      IpChange change = $ipChange;
      // Supported key: the hook's dispatched result, cast to LinearLayout, is returned.
      // Unsupported key or absent hook: null is returned, since nothing is stored.
      return AndroidInstantRuntime.support(change, "1883645174")
            ? (LinearLayout) change.ipc$dispatch("1883645174", new Object[]{this}) : null;
   }
}
