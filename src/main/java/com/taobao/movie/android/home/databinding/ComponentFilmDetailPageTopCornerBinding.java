/*
 * Wraps a FrameLayout-rooted layout whose one required child is a top indicator view. bind locates
 * that child under the given root and builds the binding, or throws a NullPointerException naming
 * the missing id. getRoot returns the stored root. Both methods first let the patch hook take over
 * when it accepts their key.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.home.R;

public final class ComponentFilmDetailPageTopCornerBinding implements ViewBinding {
   // Instant-patch hook: when set, calls are forwarded to the installed patch.
   private static transient IpChange $ipChange;
   @NonNull
   private final FrameLayout rootView;
   @NonNull
   public final View topIndicator;

   private ComponentFilmDetailPageTopCornerBinding(@NonNull FrameLayout rootView, @NonNull View topIndicator) {
      this.rootView = rootView;
      this.topIndicator = topIndicator;
   }

   @NonNull
   public static ComponentFilmDetailPageTopCornerBinding bind(@NonNull View rootView) {
      IpChange change = $ipChange;
      if (AndroidInstantRuntime.support(change, "833472079")) {
         return (ComponentFilmDetailPageTopCornerBinding) change.ipc$dispatch("833472079", new Object[]{rootView});
      }
      // The indicator is a plain View, so only its presence is checked here, not its type.
      int id = R.id.film_detail_page_top_indicate;
      View topIndicator = ViewBindings.findChildViewById(rootView, id);
      if (topIndicator != null) {
         // The cast throws ClassCastException if the root handed to bind is not a FrameLayout.
         return new ComponentFilmDetailPageTopCornerBinding((FrameLayout)rootView, topIndicator);
      } else {
         // getResourceName turns the numeric id into its resource name so the message identifies
         // which layout entry was absent.
         String resourceName = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }

   @Override
   @NonNull
   public View getRoot() {
      IpChange change = $ipChange;
      return AndroidInstantRuntime.support(change, "-1248902994")
            ? (FrameLayout) change.ipc$dispatch("-1248902994", new Object[]{this}) : this.rootView;
   }
}
