/*
 * Binds a marquee label layout. inflate attaches the layout under a caller-supplied parent, then
 * finds three children by id and wraps them, with the parent as root. getRoot returns that parent.
 * Both methods first offer their call to the static $surgeonFlag handler, using keys "1", "2" and
 * "3", and return the handler's result instead when InstrumentAPI.support accepts the key.
 */
package com.alibaba.pictures.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.R;
import com.alibaba.pictures.bricks.view.MarqueeSpeedTextView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class BricksMarqueeLabelTextViewBinding implements ViewBinding {
  private static transient ISurgeon $surgeonFlag;
  /**
   * Holds the parent passed to inflate rather than a separately inflated view, because the layout
   * is attached directly into that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MarqueeSpeedTextView marqueeTextView;

  @NonNull
  public final View tvTextShadowLeft;

  @NonNull
  public final View tvTextShadowRight;

  /**
   * Only inflate calls this private constructor, after all three child lookups have succeeded.
   */
  private BricksMarqueeLabelTextViewBinding(@NonNull View rootView,
      @NonNull MarqueeSpeedTextView marqueeTextView, @NonNull View tvTextShadowLeft,
      @NonNull View tvTextShadowRight) {
    this.rootView = rootView;
    this.marqueeTextView = marqueeTextView;
    this.tvTextShadowLeft = tvTextShadowLeft;
    this.tvTextShadowRight = tvTextShadowRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "1")) {
      return (View) surgeon.surgeon$dispatch("1", new Object[]{this});
    }
    return rootView;
  }

  @NonNull
  public static BricksMarqueeLabelTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument LayoutInflater.inflate with a non-null parent attaches the layout to it. So
    // parent must not be null, and afterwards it contains the looked-up children.
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "2")) {
      return (BricksMarqueeLabelTextViewBinding) surgeon.surgeon$dispatch("2", new Object[]{inflater, parent});
    }
    inflater.inflate(R.layout.bricks_marquee_label_text_view, parent);
    // A second handler check runs after the layout is attached and passes only parent. If it is
    // accepted, the lookups below are skipped.
    ISurgeon surgeon2 = $surgeonFlag;
    if (InstrumentAPI.support(surgeon2, "3")) {
      return (BricksMarqueeLabelTextViewBinding) surgeon2.surgeon$dispatch("3", new Object[]{parent});
    }
    // id tracks which lookup is in progress, and a break leaves it on the id that failed. For
    // example, if tvTextShadowLeft is not found, the exception message names that resource.
    int id;
    missingId: {
      id = R.id.marqueeTextView;
      MarqueeSpeedTextView marqueeTextView = ViewBindings.findChildViewById(parent, id);
      if (marqueeTextView == null) {
        break missingId;
      }
      id = R.id.tvTextShadowLeft;
      View tvTextShadowLeft = ViewBindings.findChildViewById(parent, id);
      if (tvTextShadowLeft == null) {
        break missingId;
      }
      id = R.id.tvTextShadowRight;
      View tvTextShadowRight = ViewBindings.findChildViewById(parent, id);
      if (tvTextShadowRight == null) {
        break missingId;
      }

      return new BricksMarqueeLabelTextViewBinding(parent, marqueeTextView, tvTextShadowLeft,
          tvTextShadowRight);
    }
    String resourceName = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
