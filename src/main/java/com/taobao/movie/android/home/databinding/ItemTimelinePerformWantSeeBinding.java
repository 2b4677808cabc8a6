/*
 * Binds an inflated timeline item whose root is a RelativeLayout to typed references for its child
 * views. The static bind method looks up each required child by resource ID in a fixed order,
 * stops at the first one that is absent, and passes every view it found to the private
 * constructor. getRoot then returns the stored root. Both methods first read the static
 * $surgeonFlag hook, and when it reports support for their key the call goes to the hook's
 * dispatch instead of the local code.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;

/**
 * This class contains references to views declared in the corresponding layout
 * resource.
 */
public final class ItemTimelinePerformWantSeeBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to RelativeLayout; it is reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final, set once in the constructor, and holds the child that bind
   * found under the matching ID.
   */
  @NonNull
  public final TextView btnMovieAction;

  @NonNull
  public final View guideLine;

  @NonNull
  public final SimpleDraweeView picPoster;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final IconFontTextView tvHasWatched;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvShowDate;

  @NonNull
  public final TextView tvShowName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWantCount;

  @NonNull
  public final LinearLayout wantContainer;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned non-null.
   */
  private ItemTimelinePerformWantSeeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnMovieAction, @NonNull View guideLine, @NonNull LinearLayout layoutAction,
      @NonNull SimpleDraweeView picPoster, @NonNull LinearLayout priceContainer,
      @NonNull LinearLayout ratingContainer, @NonNull TextView tvCity,
      @NonNull TextView tvCommentedNum, @NonNull IconFontTextView tvHasWatched,
      @NonNull TextView tvPrice, @NonNull TextView tvRemark, @NonNull TextView tvRemarkTitle,
      @NonNull TextView tvShowDate, @NonNull TextView tvShowName, @NonNull TextView tvTitle,
      @NonNull TextView tvWantCount, @NonNull TextView tvWantCountTitle,
      @NonNull LinearLayout wantContainer) {
    this.rootView = rootView;
    this.btnMovieAction = btnMovieAction;
    this.guideLine = guideLine;
    this.picPoster = picPoster;
    this.priceContainer = priceContainer;
    this.ratingContainer = ratingContainer;
    this.tvCity = tvCity;
    this.tvHasWatched = tvHasWatched;
    this.tvPrice = tvPrice;
    this.tvRemark = tvRemark;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvShowDate = tvShowDate;
    this.tvShowName = tvShowName;
    this.tvTitle = tvTitle;
    this.tvWantCount = tvWantCount;
    this.wantContainer = wantContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The hook is read once into a local so the support check and the dispatch use the same
    // instance; when key "1" is supported, the dispatch result, cast to RelativeLayout, is
    // returned in place of rootView.
    ISurgeon surgeon = $surgeonFlag;
    return InstrumentAPI.support(surgeon, "1") ? (RelativeLayout) surgeon.surgeon$dispatch("1", new Object[]{this})
        : rootView;
  }

  /**
   * Every lookup searches under rootView, so rootView must be the inflated root of this item's
   * layout and not one of its children.
   */
  @NonNull
  public static ItemTimelinePerformWantSeeBinding bind(@NonNull View rootView) {
    ISurgeon surgeon = $surgeonFlag;
    // When the hook supports key "4", its result is returned as is and no view lookups run.
    if (InstrumentAPI.support(surgeon, "4")) {
      return (ItemTimelinePerformWantSeeBinding) surgeon.surgeon$dispatch("4", new Object[]{rootView});
    }
    // Always holds the ID of the lookup in progress, so after a break it names exactly the view
    // that was missing.
    int id;
    // Any null lookup breaks out of this labeled block and skips the return; for example, if
    // tv_city is absent, id equals R.id.tv_city when control reaches the exception code, and the
    // lookups after it never run.
    missingId: {
      id = R.id.btn_movie_action;
      TextView btnMovieAction = ViewBindings.findChildViewById(rootView, id);
      if (btnMovieAction == null) {
        break missingId;
      }

      id = R.id.guide_line;
      View guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.layout_action;
      LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.pic_poster;
      SimpleDraweeView picPoster = ViewBindings.findChildViewById(rootView, id);
      if (picPoster == null) {
        break missingId;
      }

      id = R.id.price_container;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.rating_container;
      LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_commented_num;
      TextView tvCommentedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentedNum == null) {
        break missingId;
      }

      id = R.id.tv_has_watched;
      IconFontTextView tvHasWatched = ViewBindings.findChildViewById(rootView, id);
      if (tvHasWatched == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_show_date;
      TextView tvShowDate = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDate == null) {
        break missingId;
      }

      id = R.id.tv_show_name;
      TextView tvShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_want_count;
      TextView tvWantCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWantCount == null) {
        break missingId;
      }

      id = R.id.tv_want_count_title;
      TextView tvWantCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWantCountTitle == null) {
        break missingId;
      }

      id = R.id.want_container;
      LinearLayout wantContainer = ViewBindings.findChildViewById(rootView, id);
      if (wantContainer == null) {
        break missingId;
      }

      // Reached only after all 18 lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ItemTimelinePerformWantSeeBinding((RelativeLayout) rootView, btnMovieAction,
          guideLine, layoutAction, picPoster, priceContainer, ratingContainer, tvCity,
          tvCommentedNum, tvHasWatched, tvPrice, tvRemark, tvRemarkTitle, tvShowDate, tvShowName,
          tvTitle, tvWantCount, tvWantCountTitle, wantContainer);
    }
    // The numeric ID is turned into its resource name so that the error message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the lookups stop at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Static, so one value serves every instance and both methods; nothing in this class assigns it.
   */
  private static transient ISurgeon $surgeonFlag;
}
