/*
 * Binds the views of one list item whose root is a ConstraintLayout. Callers pass an inflated root
 * to bind, which looks up each required child by id in a fixed order. It throws a
 * NullPointerException naming the first id it cannot find, and otherwise builds the binding
 * through the private constructor. The constructor stores the views in public fields and fills a
 * second set of alias fields, some pointing at the same views and some looked up afresh on the
 * root. getRoot and bind both offer the call to the static ISurgeon hook first.
 */
package com.taobao.movie.android.trade.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.trade.R;
import android.view.ViewGroup;

public final class WantedListItemV2Binding implements ViewBinding {
  /**
   * getRoot and bind both check this hook first; when InstrumentAPI.support accepts it for the
   * method's key, the call goes to surgeon$dispatch instead of running the body.
   */
  private static transient ISurgeon $surgeonFlag;
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ConstraintLayout container;
  @NonNull
  public final TextView wantedFilmBuyButton;
  @NonNull
  public final TextView wantedFilmCommentCountTitle;
  @NonNull
  public final TextView wantedFilmDirector;
  @NonNull
  public final TextView wantedFilmName;
  @NonNull
  public final TextView wantedFilmPlayDate;
  @NonNull
  public final Group wantedFilmRatingContainer;
  @NonNull
  public final TextView wantedFilmRemarkTitle;
  @NonNull
  public final TextView wantedFilmTvRemark;
  @NonNull
  public final TextView wantedFilmTvTips;
  @NonNull
  public final Group wantedFilmWantContainer;
  @NonNull
  public final TextView wantedFilmWantCount;
  @NonNull
  public final MoImageView widePoster;
  @NonNull
  public final TextView filmCommentContent;
  /**
   * From actionButton through wantLayout these are second names. Most hold the very same view
   * objects as the wanted-prefixed fields above, so a change made through either name shows on one
   * view.
   */
  @NonNull
  public final TextView actionButton;
  @NonNull
  public final TextView commentText;
  @NonNull
  public final ViewGroup extraLayout;
  @NonNull
  public final TextView favorTipText;
  @NonNull
  public final ConstraintLayout itemLayout;
  @NonNull
  public final TextView openTimeText;
  @NonNull
  public final MoImageView posterImage;
  @NonNull
  public final TextView previewSenseText;
  @NonNull
  public final TextView scoreLabelText;
  @NonNull
  public final ViewGroup scoreLayout;
  @NonNull
  public final TextView scoreText;
  @NonNull
  public final TextView showNameText;
  @NonNull
  public final TextView wantCountText;
  @NonNull
  public final ViewGroup wantLayout;

  /**
   * The constructor receives every view bind found, including three Barriers and the want-count
   * title, but stores only some of them. Argument order must match the call in bind exactly: many
   * parameters share the TextView type, so a swap would still compile and would bind the wrong
   * views.
   */
  private WantedListItemV2Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull TextView filmCommentContent, @NonNull Barrier horizontalLineBarror, @NonNull TextView wantedFilmBuyButton,
      @NonNull TextView wantedFilmCommentCountTitle, @NonNull TextView wantedFilmDirector,
      @NonNull Barrier wantedFilmHorizontalLine, @NonNull TextView wantedFilmName,
      @NonNull TextView wantedFilmPlayDate, @NonNull Group wantedFilmRatingContainer,
      @NonNull TextView wantedFilmRemarkTitle, @NonNull TextView wantedFilmTvRemark,
      @NonNull TextView wantedFilmTvTips, @NonNull Barrier btnLineBarror,
      @NonNull Group wantedFilmWantContainer, @NonNull TextView wantedFilmWantCount,
      @NonNull TextView wantedFilmWantCountTitle, @NonNull MoImageView widePoster) {
    this.rootView = rootView;
    this.container = container;
    this.filmCommentContent = filmCommentContent;
    this.wantedFilmBuyButton = wantedFilmBuyButton;
    this.wantedFilmCommentCountTitle = wantedFilmCommentCountTitle;
    this.wantedFilmDirector = wantedFilmDirector;
    this.wantedFilmName = wantedFilmName;
    this.wantedFilmPlayDate = wantedFilmPlayDate;
    this.wantedFilmRatingContainer = wantedFilmRatingContainer;
    this.wantedFilmRemarkTitle = wantedFilmRemarkTitle;
    this.wantedFilmTvRemark = wantedFilmTvRemark;
    this.wantedFilmTvTips = wantedFilmTvTips;
    this.wantedFilmWantContainer = wantedFilmWantContainer;
    this.wantedFilmWantCount = wantedFilmWantCount;
    this.widePoster = widePoster;
    // Each alias reads a field assigned above, so these lines must stay after those assignments,
    // or the alias would take null.
    this.actionButton = this.wantedFilmBuyButton;
    this.commentText = this.filmCommentContent;
    // These four views are not constructor arguments: findViewById searches the tree under
    // rootView here, and bind looks up none of these ids.
    this.extraLayout = rootView.findViewById(R.id.extra_layout);
    this.favorTipText = this.wantedFilmTvTips;
    this.itemLayout = this.container;
    this.openTimeText = this.wantedFilmPlayDate;
    this.posterImage = this.widePoster;
    this.previewSenseText = rootView.findViewById(R.id.preview_sense_text);
    this.scoreLabelText = this.wantedFilmRemarkTitle;
    this.scoreLayout = rootView.findViewById(R.id.score_layout);
    this.scoreText = this.wantedFilmTvRemark;
    this.showNameText = this.wantedFilmName;
    this.wantCountText = this.wantedFilmWantCount;
    this.wantLayout = rootView.findViewById(R.id.want_layout);
  }

  @Override
  @NonNull
  public View getRoot() {
    // Key "1" belongs to getRoot; the dispatched result is cast to ConstraintLayout, so a hook
    // that returns another type throws ClassCastException.
    ISurgeon incrementalChange = $surgeonFlag;
    if (InstrumentAPI.support(incrementalChange, "1")) {
      return (ConstraintLayout) incrementalChange.surgeon$dispatch("1", new Object[]{this});
    }
    return rootView;
  }

  /**
   * This builds a binding from an already inflated view. Because the method is static, key "4" is
   * dispatched with rootView as the only argument.
   */
  @NonNull
  public static WantedListItemV2Binding bind(@NonNull View rootView) {
    ISurgeon incrementalChange = $surgeonFlag;
    if (InstrumentAPI.support(incrementalChange, "4")) {
      return (WantedListItemV2Binding) incrementalChange.surgeon$dispatch("4", new Object[]{rootView});
    }

    // id is set just before each lookup, so after a break out of the labelled block it still holds
    // the id that failed.
    int id;
    // Leaving this block by break means a required view was absent; reaching the return inside it
    // means all lookups succeeded.
    missingId: {
      // The root also serves as container. A root of another type throws ClassCastException here,
      // before any id is checked.
      final ConstraintLayout container = (ConstraintLayout) rootView;
      id = R.id.film_comment_content;
      // findChildViewById searches the views beneath rootView. A null result breaks out at once,
      // so only the first absent id in this order is reported.
      TextView filmCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (filmCommentContent == null) {
        break missingId;
      }

      id = R.id.wanted_film_btn_line;
      // This Barrier comes from wanted_film_btn_line, while btnLineBarror below comes from
      // wanted_film_vertical_line; the local names do not follow the ids.
      Barrier horizontalLineBarror = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLineBarror == null) {
        break missingId;
      }

      id = R.id.wanted_film_buy_btn;
      TextView wantedFilmBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (wantedFilmBuyButton == null) {
        break missingId;
      }

      id = R.id.wanted_film_comment_count_title;
      TextView wantedFilmCommentCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (wantedFilmCommentCountTitle == null) {
        break missingId;
      }

      id = R.id.wanted_film_director;
      TextView wantedFilmDirector = ViewBindings.findChildViewById(rootView, id);
      if (wantedFilmDirector == null) {
        break missingId;
      }

      id = R.id.wanted_film_horizontal_line;
      Barrier wantedFilmHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (wantedFilmHorizontalLine == null) {
        break missingId;
      }

      id = R.id.wanted_film_name;
      TextView wantedFilmName = ViewBindings.findChildViewById(rootView, id);
      if (wantedFilmName == null) {
        break missingId;
      }

      id = R.id.wanted_film_play_date;
      TextView wantedFilmPlayDate = ViewBindings.findChildViewById(rootView, id);
      if (wantedFilmPlayDate == null) {
        break missingId;
      }

      id = R.id.wanted_film_rating_container;
      Group wantedFilmRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (wantedFilmRatingContainer == null) {
        break missingId;
      }

      id = R.id.wanted_film_remark_title;
      TextView wantedFilmRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (wantedFilmRemarkTitle == null) {
        break missingId;
      }

      id = R.id.wanted_film_tv_remark;
      TextView wantedFilmTvRemark = ViewBindings.findChildViewById(rootView, id);
      if (wantedFilmTvRemark == null) {
        break missingId;
      }

      id = R.id.wanted_film_tv_tips;
      TextView wantedFilmTvTips = ViewBindings.findChildViewById(rootView, id);
      if (wantedFilmTvTips == null) {
        break missingId;
      }

      id = R.id.wanted_film_vertical_line;
      // The vertical-line Barrier is stored under the name btnLineBarror; the constructor takes it
      // in that parameter position.
      Barrier btnLineBarror = ViewBindings.findChildViewById(rootView, id);
      if (btnLineBarror == null) {
        break missingId;
      }

      id = R.id.wanted_film_want_container;
      Group wantedFilmWantContainer = ViewBindings.findChildViewById(rootView, id);
      if (wantedFilmWantContainer == null) {
        break missingId;
      }

      id = R.id.wanted_film_want_count;
      TextView wantedFilmWantCount = ViewBindings.findChildViewById(rootView, id);
      if (wantedFilmWantCount == null) {
        break missingId;
      }

      id = R.id.wanted_film_want_count_title;
      TextView wantedFilmWantCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (wantedFilmWantCountTitle == null) {
        break missingId;
      }

      id = R.id.wanted_pic_poster;
      // The poster is looked up under wanted_pic_poster and must be a MoImageView; it is the last
      // of the seventeen required lookups.
      MoImageView widePoster = ViewBindings.findChildViewById(rootView, id);
      if (widePoster == null) {
        break missingId;
      }

      // This is reached only when all seventeen lookups return non-null views; the root is cast
      // again for the rootView parameter.
      return new WantedListItemV2Binding((ConstraintLayout) rootView, container, filmCommentContent,
          horizontalLineBarror, wantedFilmBuyButton, wantedFilmCommentCountTitle, wantedFilmDirector,
          wantedFilmHorizontalLine, wantedFilmName, wantedFilmPlayDate, wantedFilmRatingContainer,
          wantedFilmRemarkTitle, wantedFilmTvRemark, wantedFilmTvTips, btnLineBarror,
          wantedFilmWantContainer, wantedFilmWantCount, wantedFilmWantCountTitle, widePoster);
    }
    // The failed id is resolved to its resource name for the message. For example, if only
    // wanted_film_director is absent, id was set to R.id.wanted_film_director just before that
    // lookup, the break skips the lookups after it, and the message ends with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind declares nothing and callers meet the failure only at
    // run time, with the id's name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
