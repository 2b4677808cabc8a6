/*
 * A ViewBinding that holds no views; its only behavior is getRoot, which depends entirely on the
 * static $ipChange hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarCommonTagV2Binding implements ViewBinding {
   private static transient IpChange $ipChange;

   @NonNull
   @Override
   public View getRoot() {
      IpChange change = $ipChange;
      // Returns the dispatched result, cast to LinearLayout, when the hook supports this key;
      // otherwise it returns null, as no root is stored.
      return AndroidInstantRuntime.support(change, "796529556")
            ? (LinearLayout) change.ipc$dispatch("796529556", new Object[]{this}) : null;
   }
}
