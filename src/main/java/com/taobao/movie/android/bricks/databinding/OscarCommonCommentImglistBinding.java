/*
 * Binds an image strip made of three MoImageViews and a count label inside a ConstraintLayout.
 * bind takes the strip's root, requires all four children and throws with the resource name of the
 * first one missing; getRoot later returns that root. The commonCommentContentImg* fields are
 * second names for the same three images. Both methods first yield to the ISurgeon in $surgeonFlag
 * when it supports their key.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.widget.MoCardTextView;

public final class OscarCommonCommentImglistBinding implements ViewBinding {
  private static transient ISurgeon $surgeonFlag;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MoImageView imageCenter;

  @NonNull
  public final MoCardTextView imageCount;

  @NonNull
  public final MoImageView imageLeft;

  @NonNull
  public final MoImageView imageRight;
  /**
   * Filled from imageLeft, imageCenter and imageRight respectively, so each pair of fields refers
   * to one view object.
   */
  @NonNull
  public final MoImageView commonCommentContentImgLeft;
  @NonNull
  public final MoImageView commonCommentContentImgCenter;
  @NonNull
  public final MoImageView commonCommentContentImgRight;

  private OscarCommonCommentImglistBinding(@NonNull ConstraintLayout rootView,
      @NonNull MoImageView imageCenter, @NonNull MoCardTextView imageCount,
      @NonNull MoImageView imageLeft, @NonNull MoImageView imageRight,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.imageCenter = imageCenter;
    this.imageCount = imageCount;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.commonCommentContentImgLeft = this.imageLeft;
    this.commonCommentContentImgCenter = this.imageCenter;
    this.commonCommentContentImgRight = this.imageRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    ISurgeon surgeon = $surgeonFlag;
    return InstrumentAPI.support(surgeon, "1")
        ? (ConstraintLayout) surgeon.surgeon$dispatch("1", new Object[]{this}) : rootView;
  }

  @NonNull
  public static OscarCommonCommentImglistBinding bind(@NonNull View rootView) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "4")) {
      return (OscarCommonCommentImglistBinding) surgeon.surgeon$dispatch("4", new Object[]{rootView});
    }
    int id;
    // Lookups run in the order centre, count, left, right. If both side images are missing, id
    // holds R.id.common_comment_content_img_left at the throw, because the search stops at the
    // first failure.
    missingId: {
      id = R.id.common_comment_content_img_center;
      MoImageView imageCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageCenter == null) {
        break missingId;
      }

      id = R.id.common_comment_content_img_count;
      MoCardTextView imageCount = ViewBindings.findChildViewById(rootView, id);
      if (imageCount == null) {
        break missingId;
      }

      id = R.id.common_comment_content_img_left;
      MoImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.common_comment_content_img_right;
      MoImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other type fails this cast with a
      // ClassCastException, which happens only after all four children were found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new OscarCommonCommentImglistBinding((ConstraintLayout) rootView, imageCenter,
          imageCount, imageLeft, imageRight, root);
    }
    // The failing id is turned into its package:type/entry resource name and reported as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
