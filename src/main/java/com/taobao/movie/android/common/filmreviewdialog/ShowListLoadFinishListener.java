package com.taobao.movie.android.common.filmreviewdialog;

/**
 * Set in FilmReviewView.bindCineamEvaluate when a rating already exists: once the show list has
 * loaded, the show section is revealed on the UI thread (ShowSectionRevealRunnable). A failed load leaves
 * it hidden.
 */
public class ShowListLoadFinishListener implements ShowQuestionView.LoadFinishListener {
    public final FilmReviewView filmReviewView;

    public ShowListLoadFinishListener(FilmReviewView filmReviewView) {
        this.filmReviewView = filmReviewView;
    }

    @Override
    public void loadFinish(boolean z) {
        if (z) {
            this.filmReviewView.post(new ShowSectionRevealRunnable(this));
        }
    }
}
