/*
 * Binds an already inflated watched-film list item whose root is a ConstraintLayout by looking up
 * twenty-five child ids under it and passing the found views, five of them Barrier helpers and
 * three Group helpers, to a private constructor. The root is cast right after the first lookup, so
 * a root of another type fails with a ClassCastException unless comment_film_bottom_line is
 * already missing. A missing id makes bind throw a NullPointerException that names it, and a view
 * whose type differs from its declared variable throws a ClassCastException. getRoot and bind
 * first defer to the static ISurgeon dispatcher under keys "1" and "4".
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RatingBar;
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
import com.taobao.movie.android.home.R;

/**
 * Instances come only from bind or a dispatcher handler, since the constructor is private.
 */
public final class WatchedListItemV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filmCommentButton;

  @NonNull
  public final TextView filmCommentContent;

  @NonNull
  public final RatingBar filmCommentScore;

  @NonNull
  public final TextView filmRemarkTag;

  @NonNull
  public final View horizontalLine;

  /**
   * watched_film_card_background is bound as a plain View, so any widget type under that id is
   * accepted.
   */
  @NonNull
  public final View watchedFilmCardBackground;

  @NonNull
  public final View watchedFilmCommentBackground;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references, so changing this one
   * changes those views together.
   */
  @NonNull
  public final Group watchedFilmCommentContainer;

  @NonNull
  public final Group watchedFilmCommentContentContainer;

  @NonNull
  public final TextView watchedFilmCommentCountTitle;

  @NonNull
  public final TextView watchedFilmCommentTag;

  @NonNull
  public final TextView watchedFilmDate;

  @NonNull
  public final TextView watchedFilmDirector;

  @NonNull
  public final TextView watchedFilmName;

  /**
   * Also a Group, found under watched_film_rating_container, so it carries no drawing of its own.
   */
  @NonNull
  public final Group watchedFilmRatingContainer;

  @NonNull
  public final TextView watchedFilmWatchedBtn;

  /**
   * The poster must be a MoImageView, the image view type imported from the moimage library, or
   * bind fails on the cast.
   */
  @NonNull
  public final MoImageView watchedPicPoster;

  private WatchedListItemV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier filmCommentBottomLine, @NonNull ConstraintLayout layoutRoot,
      @NonNull TextView filmCommentButton, @NonNull TextView filmCommentContent,
      @NonNull RatingBar filmCommentScore, @NonNull TextView filmRemarkTag,
      @NonNull View horizontalLine, @NonNull Barrier watchedFilmBottomLine,
      @NonNull Barrier watchedFilmBtnLine, @NonNull View watchedFilmCardBackground,
      @NonNull View watchedFilmCommentBackground, @NonNull Group watchedFilmCommentContainer,
      @NonNull Group watchedFilmCommentContentContainer, @NonNull TextView filmCommentCountView,
      @NonNull TextView watchedFilmCommentCountTitle, @NonNull TextView watchedFilmCommentTag,
      @NonNull TextView watchedFilmDate, @NonNull Barrier watchedFilmHorizontalLine,
      @NonNull TextView watchedFilmDirector, @NonNull TextView watchedFilmName,
      @NonNull Group watchedFilmRatingContainer, @NonNull TextView remarkTitleView,
      @NonNull TextView tvRemarkView, @NonNull Barrier watchedFilmVerticalLine,
      @NonNull TextView watchedFilmWatchedBtn, @NonNull MoImageView watchedPicPoster) {
    this.rootView = rootView;
    this.filmCommentButton = filmCommentButton;
    this.filmCommentContent = filmCommentContent;
    this.filmCommentScore = filmCommentScore;
    this.filmRemarkTag = filmRemarkTag;
    this.horizontalLine = horizontalLine;
    this.watchedFilmCardBackground = watchedFilmCardBackground;
    this.watchedFilmCommentBackground = watchedFilmCommentBackground;
    this.watchedFilmCommentContainer = watchedFilmCommentContainer;
    this.watchedFilmCommentContentContainer = watchedFilmCommentContentContainer;
    this.watchedFilmCommentCountTitle = watchedFilmCommentCountTitle;
    this.watchedFilmCommentTag = watchedFilmCommentTag;
    this.watchedFilmDate = watchedFilmDate;
    this.watchedFilmDirector = watchedFilmDirector;
    this.watchedFilmName = watchedFilmName;
    this.watchedFilmRatingContainer = watchedFilmRatingContainer;
    this.watchedFilmWatchedBtn = watchedFilmWatchedBtn;
    this.watchedPicPoster = watchedPicPoster;
  }

  /**
   * Falls back to the stored ConstraintLayout only when the dispatcher does not take key "1"; a
   * handler's result must also be a ConstraintLayout or the cast fails.
   */
  @Override
  @NonNull
  public View getRoot() {
    ISurgeon surgeon = $surgeonFlag;
    return InstrumentAPI.support(surgeon, "1")
        ? (ConstraintLayout) surgeon.surgeon$dispatch("1", new Object[] {this}) : rootView;
  }

  /**
   * Expects rootView to be this item's ConstraintLayout root; lookups run under it in the order
   * below and the first miss ends the scan.
   */
  @NonNull
  public static WatchedListItemV2Binding bind(@NonNull View rootView) {
    ISurgeon surgeon = $surgeonFlag;
    // When the dispatcher takes key "4" its result is returned as is, and none of the lookups,
    // casts or checks below run.
    if (InstrumentAPI.support(surgeon, "4")) {
      return (WatchedListItemV2Binding) surgeon.surgeon$dispatch("4", new Object[] {rootView});
    }
    int id;
    // A miss breaks out of this labeled block while id still holds the id just tried, which the
    // lines after the block turn into the exception message.
    missingId: {
      id = R.id.comment_film_bottom_line;
      // comment_film_bottom_line is the first id checked, so its absence is reported even when the
      // root is not a ConstraintLayout.
      Barrier filmCommentBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (filmCommentBottomLine == null) {
        break missingId;
      }

      // Cast right after the first lookup; with a root of any other type the later lookups are
      // never reached and a ClassCastException escapes instead of a missing-id error.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.film_comment_button;
      TextView filmCommentButton = ViewBindings.findChildViewById(rootView, id);
      if (filmCommentButton == null) {
        break missingId;
      }

      id = R.id.film_comment_content;
      TextView filmCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (filmCommentContent == null) {
        break missingId;
      }

      id = R.id.film_comment_score;
      // The generic lookup is cast to RatingBar at this assignment, so a different widget under
      // film_comment_score throws a ClassCastException here.
      RatingBar filmCommentScore = ViewBindings.findChildViewById(rootView, id);
      if (filmCommentScore == null) {
        break missingId;
      }

      id = R.id.film_remark_tag;
      TextView filmRemarkTag = ViewBindings.findChildViewById(rootView, id);
      if (filmRemarkTag == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      // horizontal_line is bound as a plain View and is a different id from the
      // watched_film_horizontal_line Barrier looked up later.
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.watched_film_bottom_line;
      // Barrier lookups are checked like the others, so each of the five barrier ids must be in
      // the layout for bind to succeed.
      Barrier watchedFilmBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (watchedFilmBottomLine == null) {
        break missingId;
      }

      id = R.id.watched_film_btn_line;
      Barrier watchedFilmBtnLine = ViewBindings.findChildViewById(rootView, id);
      if (watchedFilmBtnLine == null) {
        break missingId;
      }

      id = R.id.watched_film_card_background;
      View watchedFilmCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (watchedFilmCardBackground == null) {
        break missingId;
      }

      id = R.id.watched_film_comment_background;
      View watchedFilmCommentBackground = ViewBindings.findChildViewById(rootView, id);
      if (watchedFilmCommentBackground == null) {
        break missingId;
      }

      id = R.id.watched_film_comment_container;
      // Group is a helper with no drawing of its own, yet it still has to be present under this
      // id.
      Group watchedFilmCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (watchedFilmCommentContainer == null) {
        break missingId;
      }

      id = R.id.watched_film_comment_content_container;
      Group watchedFilmCommentContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (watchedFilmCommentContentContainer == null) {
        break missingId;
      }

      id = R.id.watched_film_comment_count_title;
      TextView watchedFilmCommentCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (watchedFilmCommentCountTitle == null) {
        break missingId;
      }

      id = R.id.watched_film_comment_tag;
      TextView watchedFilmCommentTag = ViewBindings.findChildViewById(rootView, id);
      if (watchedFilmCommentTag == null) {
        break missingId;
      }

      id = R.id.watched_film_date;
      TextView watchedFilmDate = ViewBindings.findChildViewById(rootView, id);
      if (watchedFilmDate == null) {
        break missingId;
      }

      id = R.id.watched_film_director;
      TextView watchedFilmDirector = ViewBindings.findChildViewById(rootView, id);
      if (watchedFilmDirector == null) {
        break missingId;
      }

      id = R.id.watched_film_horizontal_line;
      Barrier watchedFilmHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (watchedFilmHorizontalLine == null) {
        break missingId;
      }

      id = R.id.watched_film_leading_role;
      TextView watchedFilmLeadingRole = ViewBindings.findChildViewById(rootView, id);
      if (watchedFilmLeadingRole == null) {
        break missingId;
      }

      id = R.id.watched_film_name;
      TextView watchedFilmName = ViewBindings.findChildViewById(rootView, id);
      if (watchedFilmName == null) {
        break missingId;
      }

      id = R.id.watched_film_rating_container;
      Group watchedFilmRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (watchedFilmRatingContainer == null) {
        break missingId;
      }

      id = R.id.watched_film_remark_title;
      TextView watchedFilmRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (watchedFilmRemarkTitle == null) {
        break missingId;
      }

      id = R.id.watched_film_tv_remark;
      TextView watchedFilmTvRemark = ViewBindings.findChildViewById(rootView, id);
      if (watchedFilmTvRemark == null) {
        break missingId;
      }

      id = R.id.watched_film_vertical_line;
      Barrier watchedFilmVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (watchedFilmVerticalLine == null) {
        break missingId;
      }

      id = R.id.watched_film_watched_btn;
      TextView watchedFilmWatchedBtn = ViewBindings.findChildViewById(rootView, id);
      if (watchedFilmWatchedBtn == null) {
        break missingId;
      }

      id = R.id.watched_pic_poster;
      // watched_pic_poster is the last id checked, so reaching the return means all twenty-five
      // lookups found a view of the declared type.
      MoImageView watchedPicPoster = ViewBindings.findChildViewById(rootView, id);
      if (watchedPicPoster == null) {
        break missingId;
      }

      // layoutRoot is passed twice, as the stored root and again in the constructor's layoutRoot
      // slot; both are the same object as rootView.
      return new WatchedListItemV2Binding(layoutRoot, filmCommentBottomLine,
          layoutRoot, filmCommentButton, filmCommentContent, filmCommentScore, filmRemarkTag,
          horizontalLine, watchedFilmBottomLine, watchedFilmBtnLine, watchedFilmCardBackground,
          watchedFilmCommentBackground, watchedFilmCommentContainer,
          watchedFilmCommentContentContainer, watchedFilmCommentCountTitle,
          watchedFilmCommentTag, watchedFilmDate, watchedFilmDirector,
          watchedFilmHorizontalLine, watchedFilmLeadingRole, watchedFilmName,
          watchedFilmRatingContainer, watchedFilmRemarkTitle, watchedFilmTvRemark,
          watchedFilmVerticalLine, watchedFilmWatchedBtn, watchedPicPoster);
    }
    // getResourceName returns the full package:type/name form, for example
    // package:id/watched_pic_poster when that id was tried last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private static transient ISurgeon $surgeonFlag;
}
