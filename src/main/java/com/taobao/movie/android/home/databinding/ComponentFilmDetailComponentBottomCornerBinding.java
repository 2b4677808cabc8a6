/*
 * Exposes the bottom-corner component's FrameLayout root through the ViewBinding contract, with
 * getRoot as its only method, and lets the instant-patch hook take that call over whenever the
 * hook accepts the method's key.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ComponentFilmDetailComponentBottomCornerBinding implements ViewBinding {
   // Instant-patch hook: when set, calls are forwarded to the installed patch.
   private static transient IpChange $ipChange;

   @Override
   @NonNull
   public View getRoot() {
      IpChange change = $ipChange;
      // A patched result is cast to FrameLayout, so an installed patch must return that type or a
      // ClassCastException is thrown here.
      return AndroidInstantRuntime.support(change, "-1531000660")
            ? (FrameLayout) change.ipc$dispatch("-1531000660", new Object[]{this}) : null;
   }
}
