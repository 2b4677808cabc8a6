/*
 * Binds the comment-block layout: inflate adds the layout into a parent, and bind then searches
 * that parent for six required children, throwing with the resource name of the first one missing.
 * The binding keeps the found views, an alias of the content text, and two more views fetched by
 * plain findViewById. Each method first hands the call to the ISurgeon in $surgeonFlag when that
 * dispatcher supports the method's key.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.common.widget.AssociatedFilmView;
import com.taobao.movie.android.bricks.R;

public final class OscarCommonCommentBlockBinding implements ViewBinding {
  private static transient ISurgeon $surgeonFlag;

  @NonNull
  private final View rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final AssociatedFilmView filmAssociate;

  @NonNull
  public final ViewStub filmViewStub;

  @NonNull
  public final ViewStub magicTagViewStub;
  /**
   * These fields are not looked up in bind: the first reuses content, and the constructor finds
   * the other two.
   */
  @NonNull
  public final TextView commonCommentContent;
  @NonNull
  public final View commentFilmInfoContainer;
  @NonNull
  public final TextView commentBlockTitle;

  private OscarCommonCommentBlockBinding(@NonNull View rootView,
      @NonNull ViewStub filmViewStub, @NonNull ViewStub magicTagViewStub,
      @NonNull TextView content, @NonNull ViewStub imglistViewStub,
      @NonNull AssociatedFilmView filmAssociate, @NonNull ViewStub replyContentViewStub) {
    this.rootView = rootView;
    this.filmViewStub = filmViewStub;
    this.magicTagViewStub = magicTagViewStub;
    this.content = content;
    this.filmAssociate = filmAssociate;
    this.commonCommentContent = this.content;
    // Neither lookup is checked, so each field holds whatever findViewById returns, which is null
    // when no view with that id is found.
    this.commentFilmInfoContainer = rootView.findViewById(R.id.comment_film_info_container);
    this.commentBlockTitle = rootView.findViewById(R.id.comment_block_title);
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
  public static OscarCommonCommentBlockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "2")) {
      return (OscarCommonCommentBlockBinding) surgeon.surgeon$dispatch("2", new Object[]{inflater, parent});
    }
    // The two-argument inflate attaches the layout to parent, so bind runs on parent and the
    // binding's root is that parent.
    inflater.inflate(R.layout.oscar_common_comment_block, parent);
    return bind(parent);
  }

  @NonNull
  private static OscarCommonCommentBlockBinding bind(@NonNull View rootView) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "3")) {
      return (OscarCommonCommentBlockBinding) surgeon.surgeon$dispatch("3", new Object[]{rootView});
    }
    int id;
    // Each step writes its id before searching, so a break leaves id naming exactly the view not
    // found. For example, if the film stub is present but the magic tag stub is absent, id is
    // R.id.comment_magic_tag_viewstub at the throw, and the later views are never checked.
    missingId: {
      id = R.id.comment_film_viewstub;
      ViewStub filmViewStub = ViewBindings.findChildViewById(rootView, id);
      if (filmViewStub == null) {
        break missingId;
      }

      id = R.id.comment_magic_tag_viewstub;
      ViewStub magicTagViewStub = ViewBindings.findChildViewById(rootView, id);
      if (magicTagViewStub == null) {
        break missingId;
      }

      id = R.id.common_comment_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.common_comment_content_imglist_viewstub;
      ViewStub imglistViewStub = ViewBindings.findChildViewById(rootView, id);
      if (imglistViewStub == null) {
        break missingId;
      }

      id = R.id.layout_comment_film_associate;
      AssociatedFilmView filmAssociate = ViewBindings.findChildViewById(rootView, id);
      if (filmAssociate == null) {
        break missingId;
      }

      id = R.id.reply_content_viewstub;
      ViewStub replyContentViewStub = ViewBindings.findChildViewById(rootView, id);
      if (replyContentViewStub == null) {
        break missingId;
      }

      // Arguments are positional and four of them are ViewStubs, so reordering them would still
      // compile but would wire the wrong stubs.
      return new OscarCommonCommentBlockBinding(rootView, filmViewStub, magicTagViewStub, content,
          imglistViewStub, filmAssociate, replyContentViewStub);
    }
    // getResourceName gives the full package:type/entry form, so the message identifies which
    // required id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
