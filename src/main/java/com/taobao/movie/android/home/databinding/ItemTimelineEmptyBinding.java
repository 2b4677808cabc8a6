/*
 * Binds a LinearLayout-rooted empty-state timeline item. bind requires both iv_empty, a
 * MoImageView, and tv_desc, a TextView, under the root, and throws a NullPointerException naming
 * the first one not found. The binding it builds exposes the root through getRoot and the image as
 * a public field. getRoot and bind each defer to the static instrumentation hook when it supports
 * their key.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;

/**
 * {@link ViewBinding} class for R.layout.item_timeline_empty
 */
public final class ItemTimelineEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MoImageView emptyImage;

  @SuppressWarnings("FieldCanBeLocal")
  private static transient ISurgeon $surgeonFlag;

  /**
   * Reached only from bind, after both child lookups have returned non-null views.
   */
  private ItemTimelineEmptyBinding(@NonNull LinearLayout rootView, @NonNull MoImageView emptyImage,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "1")) {
      return (LinearLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
    }
    return rootView;
  }

  @NonNull
  public static ItemTimelineEmptyBinding bind(@NonNull View rootView) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "4")) {
      return (ItemTimelineEmptyBinding) surgeon.surgeon$dispatch("4", new Object[]{rootView});
    }
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_empty;
      MoImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      // tv_desc is required: if it is absent, id stays at tv_desc and the error names it, even
      // though iv_empty was found.
      id = R.id.tv_desc;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new ItemTimelineEmptyBinding((LinearLayout) rootView, emptyImage, description);
    }
    // Reached only by a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
