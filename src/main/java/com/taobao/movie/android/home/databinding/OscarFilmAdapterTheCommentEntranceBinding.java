/*
 * A ViewBinding that stores no views; getRoot returns a root only through the static $ipChange
 * hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarFilmAdapterTheCommentEntranceBinding implements ViewBinding {
   private static transient IpChange $ipChange;

   @NonNull
   @Override
   public View getRoot() {
      IpChange change = $ipChange;
      // Unlike most of the bindings here, the dispatched value is cast to RelativeLayout. When the
      // hook does not support this key, null is returned.
      return AndroidInstantRuntime.support(change, "671974673")
            ? (RelativeLayout) change.ipc$dispatch("671974673", new Object[]{this}) : null;
   }
}
