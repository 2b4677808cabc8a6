/*
 * Shows the footer text in the film_detail_more TextView and registers a click listener built with
 * this view.
 */
package com.taobao.movie.android.app.common.component.section.foot;

import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.home.R;
import com.youku.arch.v2.view.AbsView;

public class SectionFootView extends AbsView<SectionFootContract.Presenter> implements SectionFootContract.View<SectionFootContract.Presenter> {

    private final TextView content;

    public SectionFootView(View view) {
        super(view);
        content = (TextView) view.findViewById(R.id.film_detail_more);
        // The listener is set on the root view, so a tap anywhere in the footer reaches it.
        view.setOnClickListener(new a_2(this));
    }

    @Override
    public void renderContent(String totalContent) {
        content.setText(totalContent);
    }
}
