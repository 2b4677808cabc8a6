package com.taobao.movie.android.common.filmreviewdialog;

/**
 * Set in FilmReviewView.bindCineamEvaluate when a rating already exists: once the show list has
 * loaded, the show section is revealed on the UI thread (FilmReviewView$1$1). A failed load leaves
 * it hidden.
 */
public class FilmReviewView$1 implements ShowQuestionView.LoadFinishListener {
    public final FilmReviewView filmReviewView;

    public FilmReviewView$1(FilmReviewView filmReviewView) {
        this.filmReviewView = filmReviewView;
    }

    @Override
    public void loadFinish(boolean z) {
        if (z) {
            this.filmReviewView.post(new FilmReviewView$1$1(this));
        }
    }
}
