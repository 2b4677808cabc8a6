/*
 * Binds a ConstraintLayout-rooted search rank list item. bind looks up seven child views by id in
 * a fixed order and builds an instance holding the root and six of them as public final fields.
 * The lookup stops at the first id that yields null and reports that id's resource name through a
 * NullPointerException. Both bind and getRoot first consult the static instrumentation hook, and
 * when the hook supports the method's key it returns its own result instead.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.google.android.flexbox.FlexboxLayout;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.home.R;

/**
 * {@link ViewBinding} class for R.layout.item_search_rank_list
 */
public final class ItemSearchRankListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MoImageView poster;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView rankDesc;

  @NonNull
  public final IconFontTextView status;

  @NonNull
  public final TextView title;

  @SuppressWarnings("FieldCanBeLocal")
  private static transient ISurgeon $surgeonFlag;

  /**
   * Private so that instances come only from bind, which has checked every argument for null
   * before calling.
   */
  private ItemSearchRankListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout titleLayout, @NonNull MoImageView poster,
      @NonNull TextView description, @NonNull TextView number, @NonNull TextView rankDesc,
      @NonNull IconFontTextView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.poster = poster;
    this.description = description;
    this.number = number;
    this.rankDesc = rankDesc;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "1")) {
      return (ConstraintLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
    }
    return rootView;
  }

  @NonNull
  public static ItemSearchRankListBinding bind(@NonNull View rootView) {
    ISurgeon surgeon = $surgeonFlag;
    // Key "4" lets the hook replace the whole lookup; the bound view is passed as the only
    // argument and the result is cast to this binding type.
    if (InstrumentAPI.support(surgeon, "4")) {
      return (ItemSearchRankListBinding) surgeon.surgeon$dispatch("4", new Object[]{rootView});
    }
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // A break leaves id on the first view not found; for example, if fl_title, iv_poster and
    // tv_description are present but tv_number is absent, the error names tv_number and
    // tv_rank_desc onward are never searched.
    missingId: {
      id = R.id.fl_title;
      FlexboxLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      MoImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.tv_rank_desc;
      TextView rankDesc = ViewBindings.findChildViewById(rootView, id);
      if (rankDesc == null) {
        break missingId;
      }

      id = R.id.tv_status;
      IconFontTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast assumes the bound view is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ItemSearchRankListBinding((ConstraintLayout) rootView, titleLayout, poster,
          description, number, rankDesc, status, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name, and throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
