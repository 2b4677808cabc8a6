/*
 * Binds a RelativeLayout-rooted timeline movie item. bind resolves seventeen child views by id in
 * a fixed order, stopping at the first one not found and throwing a NullPointerException with that
 * id's resource name. On success the private constructor receives the root plus all seventeen
 * views, and the root and fourteen of them are kept as fields. Field names differ from the ids;
 * for instance, poster comes from pic_poster and commentedCount from tv_commented_num. A static
 * instrumentation hook can replace getRoot under key "1" or bind under key "4".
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
 * {@link ViewBinding} class for R.layout.item_timeline_movie
 */
public final class ItemTimelineMovieBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, while the child views are reachable directly as public
   * final fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView movieAction;

  @NonNull
  public final View guideLine;

  @NonNull
  public final SimpleDraweeView poster;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final TextView commentedCount;

  @NonNull
  public final TextView director;

  @NonNull
  public final IconFontTextView hasWatched;

  @NonNull
  public final TextView movieName;

  @NonNull
  public final TextView playDate;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView remarkTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView wantCount;

  @NonNull
  public final LinearLayout wantContainer;

  @SuppressWarnings("FieldCanBeLocal")
  private static transient ISurgeon $surgeonFlag;

  /**
   * Parameters follow the order of the lookups in bind, with the root first; only bind calls this
   * constructor.
   */
  private ItemTimelineMovieBinding(@NonNull RelativeLayout rootView, @NonNull TextView movieAction,
      @NonNull View guideLine, @NonNull LinearLayout layoutAction,
      @NonNull RelativeLayout movieContainer, @NonNull SimpleDraweeView poster,
      @NonNull LinearLayout ratingContainer, @NonNull TextView commentedCount,
      @NonNull TextView director, @NonNull IconFontTextView hasWatched,
      @NonNull TextView movieName, @NonNull TextView playDate, @NonNull TextView remark,
      @NonNull TextView remarkTitle, @NonNull TextView title, @NonNull TextView wantCount,
      @NonNull TextView wantCountTitle, @NonNull LinearLayout wantContainer) {
    this.rootView = rootView;
    this.movieAction = movieAction;
    this.guideLine = guideLine;
    this.poster = poster;
    this.ratingContainer = ratingContainer;
    this.commentedCount = commentedCount;
    this.director = director;
    this.hasWatched = hasWatched;
    this.movieName = movieName;
    this.playDate = playDate;
    this.remark = remark;
    this.remarkTitle = remarkTitle;
    this.title = title;
    this.wantCount = wantCount;
    this.wantContainer = wantContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Key "1" lets the hook supply the root, and its result is cast to RelativeLayout.
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "1")) {
      return (RelativeLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
    }
    return rootView;
  }

  @NonNull
  public static ItemTimelineMovieBinding bind(@NonNull View rootView) {
    ISurgeon surgeon = $surgeonFlag;
    // Key "4" lets the hook produce the whole binding for the given view, skipping every lookup
    // below.
    if (InstrumentAPI.support(surgeon, "4")) {
      return (ItemTimelineMovieBinding) surgeon.surgeon$dispatch("4", new Object[]{rootView});
    }
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Every step assigns id before searching, so after a break id names the first failing view;
    // for example, if tv_director and tv_remark are both absent, the block stops at tv_director,
    // the eighth lookup, and the later ones are never tried.
    missingId: {
      id = R.id.btn_movie_action;
      // findChildViewById is generic, so its result is cast to the declared variable type; a view
      // of another class under this id throws ClassCastException.
      TextView movieAction = ViewBindings.findChildViewById(rootView, id);
      if (movieAction == null) {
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

      id = R.id.movie_container;
      RelativeLayout movieContainer = ViewBindings.findChildViewById(rootView, id);
      if (movieContainer == null) {
        break missingId;
      }

      id = R.id.pic_poster;
      SimpleDraweeView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.rating_container;
      LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.tv_commented_num;
      TextView commentedCount = ViewBindings.findChildViewById(rootView, id);
      if (commentedCount == null) {
        break missingId;
      }

      id = R.id.tv_director;
      TextView director = ViewBindings.findChildViewById(rootView, id);
      if (director == null) {
        break missingId;
      }

      id = R.id.tv_has_watched;
      IconFontTextView hasWatched = ViewBindings.findChildViewById(rootView, id);
      if (hasWatched == null) {
        break missingId;
      }

      id = R.id.tv_movie_name;
      TextView movieName = ViewBindings.findChildViewById(rootView, id);
      if (movieName == null) {
        break missingId;
      }

      id = R.id.tv_play_date;
      TextView playDate = ViewBindings.findChildViewById(rootView, id);
      if (playDate == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView remarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (remarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_want_count;
      TextView wantCount = ViewBindings.findChildViewById(rootView, id);
      if (wantCount == null) {
        break missingId;
      }

      id = R.id.tv_want_count_title;
      TextView wantCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (wantCountTitle == null) {
        break missingId;
      }

      id = R.id.want_container;
      LinearLayout wantContainer = ViewBindings.findChildViewById(rootView, id);
      if (wantContainer == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups have succeeded; the root cast assumes a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ItemTimelineMovieBinding((RelativeLayout) rootView, movieAction, guideLine,
          layoutAction, movieContainer, poster, ratingContainer, commentedCount, director,
          hasWatched, movieName, playDate, remark, remarkTitle, title, wantCount, wantCountTitle,
          wantContainer);
    }
    // id still holds the failed lookup here, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null being returned, so callers of bind never
    // receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
