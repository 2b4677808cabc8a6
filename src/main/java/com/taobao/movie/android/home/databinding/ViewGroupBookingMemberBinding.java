/*
 * A view binding whose root comes only from a hotfix patch: getRoot forwards to the patch when one
 * handles it, casts the result to MoImageView, and otherwise returns null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.pictures.moimage.MoImageView;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ViewGroupBookingMemberBinding implements ViewBinding {
  // Set by the hotfix runtime when a patch replaces methods of this class.
  private static transient IpChange $ipChange;

  @Override
  @NonNull
  public View getRoot() {
    IpChange change = $ipChange;
    // The key string ties the patch to this one method; the patch receives this binding as its
    // sole argument.
    if (AndroidInstantRuntime.support(change, "252000187")) {
      return (MoImageView) change.ipc$dispatch("252000187", new Object[]{this});
    }
    // Reached only when no patch claims the key.
    return null;
  }
}
