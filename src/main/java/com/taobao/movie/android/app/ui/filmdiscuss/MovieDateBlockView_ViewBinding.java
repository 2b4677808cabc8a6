/*
 * Binds a MovieDateBlockView's fields to child views of a source view by resource id, and clears
 * them again on unbind. The constructor resolves each of the nine ids once: seven as typed lookups
 * and two as plain views. unbind nulls those same nine fields and drops the target, returning at
 * once if the binding is already released, so repeated calls do nothing further.
 */
package com.taobao.movie.android.app.ui.filmdiscuss;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;

import unnamed.ViewFinder;

public class MovieDateBlockView_ViewBinding<T extends MovieDateBlockView> implements Unbinder {
  /**
   * Set only between construction and the first unbind; null afterwards marks the binding as
   * released.
   */
  protected T target;

  @UiThread
  public MovieDateBlockView_ViewBinding(T target, View source) {
    this.target = target;

    target.ivPoster = ViewFinder.findViewAsType(source, R.id.iv_poster, "field 'ivPoster'", SimpleDraweeView.class);
    target.showDesc = ViewFinder.findViewAsType(source, R.id.show_desc, "field 'showDesc'", TextView.class);
    target.showTime = ViewFinder.findViewAsType(source, R.id.show_time, "field 'showTime'", TextView.class);
    target.cineamAddress = ViewFinder.findViewAsType(source, R.id.cineam_address, "field 'cineamAddress'", TextView.class);
    target.groupState = ViewFinder.findViewAsType(source, R.id.state, "field 'groupState'", TextView.class);
    target.people = ViewFinder.findViewAsType(source, R.id.people, "field 'people'", TextView.class);
    target.groupDesc = ViewFinder.findViewAsType(source, R.id.group_desc, "field 'groupDesc'", TextView.class);
    target.chartEnter = ViewFinder.findView(source, R.id.chart_enter, "field 'chartEnter'");
    target.datelFlag = ViewFinder.findView(source, R.id.date_flag, "field 'datelFlag'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      return;
    }

    target.ivPoster = null;
    target.showDesc = null;
    target.showTime = null;
    target.cineamAddress = null;
    target.groupState = null;
    target.people = null;
    target.groupDesc = null;
    target.chartEnter = null;
    target.datelFlag = null;

    this.target = null;
  }
}
