/*
 * A ViewBinding that keeps no views, so getRoot can only return what the static $ipChange hook
 * dispatches.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarFilmAdapterEmptyCommentBinding implements ViewBinding {
   private static transient IpChange $ipChange;

   @NonNull
   @Override
   public View getRoot() {
      IpChange change = $ipChange;
      // Returns ipc$dispatch's result, cast to LinearLayout, when the hook supports this key;
      // otherwise returns null, as no root is held.
      return AndroidInstantRuntime.support(change, "-475448538")
            ? (LinearLayout) change.ipc$dispatch("-475448538", new Object[]{this}) : null;
   }
}
