/*
 * A ViewBinding with no view fields, whose getRoot returns a root only when the static $ipChange
 * hook supplies one.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarFeedImmerseVideoMediaItemBinding implements ViewBinding {
   private static transient IpChange $ipChange;

   @NonNull
   @Override
   public View getRoot() {
      IpChange change = $ipChange;
      // If the hook handles this key, the value from ipc$dispatch is cast to LinearLayout and
      // returned; otherwise the result is null.
      return AndroidInstantRuntime.support(change, "1231164815")
            ? (LinearLayout) change.ipc$dispatch("1231164815", new Object[]{this}) : null;
   }
}
