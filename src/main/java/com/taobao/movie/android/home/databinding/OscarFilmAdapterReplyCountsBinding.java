/*
 * A ViewBinding holding no views, whose single behavior, getRoot, forwards to the static $ipChange
 * hook or returns nothing.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarFilmAdapterReplyCountsBinding implements ViewBinding {
   private static transient IpChange $ipChange;

   @NonNull
   @Override
   public View getRoot() {
      IpChange change = $ipChange;
      // The hook's dispatched result is cast to LinearLayout and returned if this key is
      // supported; without support the method yields null.
      return AndroidInstantRuntime.support(change, "1243159440")
            ? (LinearLayout) change.ipc$dispatch("1243159440", new Object[]{this}) : null;
   }
}
