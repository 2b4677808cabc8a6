/*
 * A ViewBinding without view fields; getRoot's result comes only from the static $ipChange hook,
 * when present.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarFilmAdapterErrorCommentBinding implements ViewBinding {
   private static transient IpChange $ipChange;

   @NonNull
   @Override
   public View getRoot() {
      IpChange change = $ipChange;
      // When AndroidInstantRuntime supports this key for the hook, the dispatched value is cast to
      // LinearLayout and returned; otherwise null is returned.
      return AndroidInstantRuntime.support(change, "-1934624757")
            ? (LinearLayout) change.ipc$dispatch("-1934624757", new Object[]{this}) : null;
   }
}
