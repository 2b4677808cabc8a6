/*
 * Binds an already inflated performance list item whose root is a RelativeLayout by looking up
 * sixteen child ids under it and passing the found views to a private constructor. bind throws a
 * NullPointerException naming the first id it cannot find, and a ClassCastException if the root or
 * a found view has another type than the code declares. getRoot returns the root that bind
 * received. Both methods defer to the static ISurgeon dispatcher when it takes their key, "1" for
 * getRoot and "4" for bind.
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
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;

public final class WantedListPerformanceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnMovieAction;

  @NonNull
  public final SimpleDraweeView picPoster;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCommentedNum;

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
  public final TextView tvTag;

  @NonNull
  public final LinearLayout wantContainer;

  private WantedListPerformanceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnMovieAction, @NonNull LinearLayout layoutAction,
      @NonNull SimpleDraweeView picPoster, @NonNull LinearLayout priceContainer,
      @NonNull LinearLayout ratingContainer, @NonNull TextView tvCity,
      @NonNull TextView tvCommentedNumView, @NonNull TextView tvCommentedNum,
      @NonNull TextView tvPrice, @NonNull TextView tvRemark, @NonNull TextView tvRemarkTitle,
      @NonNull TextView tvShowDate, @NonNull TextView tvShowName, @NonNull TextView tvTag,
      @NonNull TextView tvWantCountView, @NonNull LinearLayout wantContainer,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.btnMovieAction = btnMovieAction;
    this.picPoster = picPoster;
    this.priceContainer = priceContainer;
    this.ratingContainer = ratingContainer;
    this.tvCity = tvCity;
    this.tvCommentedNum = tvCommentedNum;
    this.tvPrice = tvPrice;
    this.tvRemark = tvRemark;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvShowDate = tvShowDate;
    this.tvShowName = tvShowName;
    this.tvTag = tvTag;
    this.wantContainer = wantContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    ISurgeon surgeon = $surgeonFlag;
    return InstrumentAPI.support(surgeon, "1")
        ? (RelativeLayout) surgeon.surgeon$dispatch("1", new Object[] {this}) : rootView;
  }

  /**
   * Expects rootView to be the RelativeLayout at the top of this item's layout; every lookup runs
   * under it in a fixed order and the first miss stops the scan.
   */
  @NonNull
  public static WantedListPerformanceItemBinding bind(@NonNull View rootView) {
    ISurgeon surgeon = $surgeonFlag;
    // Key "4" lets an installed handler produce the whole binding, so none of the lookups or
    // checks below run.
    if (InstrumentAPI.support(surgeon, "4")) {
      return (WantedListPerformanceItemBinding) surgeon.surgeon$dispatch("4", new Object[] {rootView});
    }
    int id;
    // Each miss breaks out of this labeled block with id still set to the id just tried, which the
    // code after the block turns into the error message.
    missingId: {
      id = R.id.btn_movie_action;
      // findChildViewById is generic, so a view found under this id that is not a TextView fails
      // here with a ClassCastException rather than giving null.
      TextView btnMovieAction = ViewBindings.findChildViewById(rootView, id);
      if (btnMovieAction == null) {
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

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // tv_want_count and tv_want_count_title are looked up and checked the same way, so a layout
      // lacking either cannot be bound.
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

      // The root is cast only after all sixteen lookups succeed, so a root of another type still
      // reports a missing id first if one is absent, and otherwise fails here with a
      // ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new WantedListPerformanceItemBinding((RelativeLayout) rootView, btnMovieAction,
          layoutAction, picPoster, priceContainer, ratingContainer, tvCity, tvCommentedNum, tvPrice,
          tvRemark, tvRemarkTitle, tvShowDate, tvShowName, tvTag, tvWantCount, tvWantCountTitle,
          wantContainer, rootLayout);
    }
    // Resources.getResourceName gives the full name, for example package:id/want_container when
    // that was the id tried last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private static transient ISurgeon $surgeonFlag;
}
