package com.taobao.movie.android.common.filmreviewdialog;

import android.view.View;

/**
 * The option-one button of a cinema review question: hands the click to the view.
 */
public class OptionOneClickListener implements View.OnClickListener {

    private final CineamReviewView view;

    public OptionOneClickListener(CineamReviewView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view._lambda$bindData$37$CineamReviewView(v);
    }
}
