/*
 * Binds a CineamReviewView's three question buttons and four other views by id, and wires each
 * button's click to the matching clickOneBtn, clickTwoBtn or clickThreeBtn method on the target.
 * The raw button views are kept in their own fields, so unbind can detach their listeners after
 * clearing the target's fields.
 */
package com.taobao.movie.android.common.filmreviewdialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.taobao.movie.android.business.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class CineamReviewView_ViewBinding<T extends CineamReviewView> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this button's click listener.
   */
  private View questionOneView;

  private View questionTwoView;

  private View questionThreeView;

  @UiThread
  public CineamReviewView_ViewBinding(final T target, View source) {
    this.target = target;

    // For each button, one found view is cast into the typed field and also stored for later
    // listener removal. The shared local is reassigned for the next button.
    View view;
    view = ViewFinder.findView(source, R.id.question_one, "field 'btnOne' and method 'clickOneBtn'");
    target.btnOne = ViewFinder.castView(view, R.id.question_one, "field 'btnOne'", Button.class);
    questionOneView = view;
    // The listener captures the final target parameter rather than the field, so it keeps calling
    // that target until unbind removes the listener.
    questionOneView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOneBtn();
      }
    });
    view = ViewFinder.findView(source, R.id.question_two, "field 'btnTwo' and method 'clickTwoBtn'");
    target.btnTwo = ViewFinder.castView(view, R.id.question_two, "field 'btnTwo'", Button.class);
    questionTwoView = view;
    questionTwoView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTwoBtn();
      }
    });
    view = ViewFinder.findView(source, R.id.question_three, "field 'btnThree' and method 'clickThreeBtn'");
    target.btnThree = ViewFinder.castView(view, R.id.question_three, "field 'btnThree'", Button.class);
    questionThreeView = view;
    questionThreeView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.clickThreeBtn();
      }
    });
    target.tvCineamName = ViewFinder.findViewAsType(source, R.id.cineam_name, "field 'tvCineamName'", TextView.class);
    target.tvTitle = ViewFinder.findViewAsType(source, R.id.question_name, "field 'tvTitle'", TextView.class);
    target.llSelectZone = ViewFinder.findViewAsType(source, R.id.selector_zone, "field 'llSelectZone'", LinearLayout.class);
    target.tvQuestionDesc = ViewFinder.findViewAsType(source, R.id.question_desc, "field 'tvQuestionDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clears the target's view fields first, then removes each click listener before nulling the
    // stored view, so after unbind no button listener still holds the target.
    T target = this.target;
    target.btnOne = null;
    target.btnTwo = null;
    target.btnThree = null;
    target.tvCineamName = null;
    target.tvTitle = null;
    target.llSelectZone = null;
    target.tvQuestionDesc = null;

    questionOneView.setOnClickListener(null);
    questionOneView = null;
    questionTwoView.setOnClickListener(null);
    questionTwoView = null;
    questionThreeView.setOnClickListener(null);
    questionThreeView = null;

    this.target = null;
  }
}
