/*
 * A ViewBinding holding no views; getRoot relies solely on the static $ipChange hook for a value.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarFilmCommentDetailBinding implements ViewBinding {
   private static transient IpChange $ipChange;

   @NonNull
   @Override
   public View getRoot() {
      IpChange change = $ipChange;
      // Returns the hook's dispatched result as a LinearLayout when this key is supported;
      // otherwise returns null, as no root is kept.
      return AndroidInstantRuntime.support(change, "967952117")
            ? (LinearLayout) change.ipc$dispatch("967952117", new Object[]{this}) : null;
   }
}
