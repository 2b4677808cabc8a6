/*
 * A ViewBinding with no view fields; the only root getRoot can give comes from the static
 * $ipChange hook.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class OscarFilmAdapterTheSimilarCommentTitleBinding implements ViewBinding {
   private static transient IpChange $ipChange;

   @NonNull
   @Override
   public View getRoot() {
      IpChange change = $ipChange;
      // Casts the result of ipc$dispatch to LinearLayout when the hook supports this key; in any
      // other case the method returns null.
      return AndroidInstantRuntime.support(change, "-942857689")
            ? (LinearLayout) change.ipc$dispatch("-942857689", new Object[]{this}) : null;
   }
}
