package com.taobao.movie.android.common.filmreviewdialog;

import android.view.View;

/**
 * The option-three button of a cinema review question: hands the click to the view.
 */
public class OptionThreeClickListener implements View.OnClickListener {

    private final CineamReviewView view;

    public OptionThreeClickListener(CineamReviewView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view._lambda$bindData$39$CineamReviewView(v);
    }
}
