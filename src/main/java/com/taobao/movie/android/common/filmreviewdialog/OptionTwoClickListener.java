package com.taobao.movie.android.common.filmreviewdialog;

import android.view.View;

/**
 * The option-two button of a cinema review question: hands the click to the view.
 */
public class OptionTwoClickListener implements View.OnClickListener {

    private final CineamReviewView view;

    public OptionTwoClickListener(CineamReviewView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view._lambda$bindData$38$CineamReviewView(v);
    }
}
