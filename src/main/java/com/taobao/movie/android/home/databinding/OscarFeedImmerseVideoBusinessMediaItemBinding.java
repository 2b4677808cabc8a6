/*
 * A ViewBinding with no stored views, so getRoot can only obtain a root through the static
 * $ipChange hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarFeedImmerseVideoBusinessMediaItemBinding implements ViewBinding {
   private static transient IpChange $ipChange;

   @NonNull
   @Override
   public View getRoot() {
      IpChange change = $ipChange;
      // Delegates to ipc$dispatch and casts the result to LinearLayout when the hook supports this
      // key; without that, the method returns null.
      return AndroidInstantRuntime.support(change, "-1653276497")
            ? (LinearLayout) change.ipc$dispatch("-1653276497", new Object[]{this}) : null;
   }
}
