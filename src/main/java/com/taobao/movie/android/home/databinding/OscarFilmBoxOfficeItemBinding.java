/*
 * A ViewBinding that keeps no views; getRoot forwards to the static $ipChange hook or otherwise
 * produces nothing.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarFilmBoxOfficeItemBinding implements ViewBinding {
   private static transient IpChange $ipChange;

   @NonNull
   @Override
   public View getRoot() {
      IpChange change = $ipChange;
      // When the hook handles this key, its dispatched value is cast to LinearLayout and returned;
      // otherwise getRoot returns null.
      return AndroidInstantRuntime.support(change, "-1163025537")
            ? (LinearLayout) change.ipc$dispatch("-1163025537", new Object[]{this}) : null;
   }
}
