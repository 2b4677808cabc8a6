/*
 * Exposes the photo list component's MoCardView root through the ViewBinding contract, with
 * getRoot as its only method, deferring to the patch hook when it accepts the key.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.widget.MoCardView;

public final class ComponentFilmDetailPhotoListBinding implements ViewBinding {
   // Instant-patch hook: when set, calls are forwarded to the installed patch.
   private static transient IpChange $ipChange;

   @Override
   @NonNull
   public View getRoot() {
      IpChange change = $ipChange;
      // A patched result is cast to MoCardView, so an installed patch must return that type or a
      // ClassCastException is thrown here.
      return AndroidInstantRuntime.support(change, "-2016323571")
            ? (MoCardView) change.ipc$dispatch("-2016323571", new Object[]{this}) : null;
   }
}
