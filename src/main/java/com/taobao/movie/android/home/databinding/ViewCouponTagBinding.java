/*
 * A view binding whose root comes only from a hotfix patch: getRoot forwards to the patch when one
 * handles it, casts the result to MoCardTextView, and otherwise returns null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.widget.MoCardTextView;

public final class ViewCouponTagBinding implements ViewBinding {
  // Set by the hotfix runtime when a patch replaces methods of this class.
  private static transient IpChange $ipChange;

  @Override
  @NonNull
  public View getRoot() {
    IpChange change = $ipChange;
    // support matches the patch against this method's key string, so a patch is used only when it
    // claims exactly this method.
    if (AndroidInstantRuntime.support(change, "-1164698795")) {
      return (MoCardTextView) change.ipc$dispatch("-1164698795", new Object[]{this});
    }
    // Reached only when no patch handles the key.
    return null;
  }
}
