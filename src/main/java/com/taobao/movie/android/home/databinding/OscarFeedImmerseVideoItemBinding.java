/*
 * A ViewBinding that keeps no views; the only value getRoot can produce comes from the static
 * $ipChange hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarFeedImmerseVideoItemBinding implements ViewBinding {
   private static transient IpChange $ipChange;

   @NonNull
   @Override
   public View getRoot() {
      IpChange change = $ipChange;
      // The dispatched result is cast to LinearLayout when AndroidInstantRuntime supports this key
      // for the hook; otherwise getRoot yields null.
      return AndroidInstantRuntime.support(change, "-748173007")
            ? (LinearLayout) change.ipc$dispatch("-748173007", new Object[]{this}) : null;
   }
}
