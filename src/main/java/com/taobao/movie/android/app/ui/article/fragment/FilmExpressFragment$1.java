/*
 * Click listener that closes the film express screen by finishing its hosting activity.
 */
package com.taobao.movie.android.app.ui.article.fragment;

import android.view.View;

class FilmExpressFragment$1 implements View.OnClickListener {
    final /* synthetic */ FilmExpressFragment this$0;

    FilmExpressFragment$1(FilmExpressFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        this.this$0.getBaseActivity().finish();
    }
}
