/*
 * Shows the artiste introduction in an expandable text view. When the text is expanded, it tells
 * the presenter so the expansion can be logged.
 */
package com.taobao.movie.android.app.cineaste.ui.component.intro;

import android.view.View;
import android.widget.TextView;

import com.velnotor.onearch.adapter.view.AbsView;
import com.taobao.movie.android.commonui.widget.ExpandableTextView;
import com.taobao.movie.android.home.R;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

public class ArtisteIntroView extends AbsView<GenericItem<ItemValue>,ArtisteIntroModel,ArtisteIntroPresent> implements ArtisteIntroContract.View
{
    private final ExpandableTextView intro;

    public ArtisteIntroView(View view)
    {
        super(view);

        intro = view.findViewById(R.id.artiste_intro);

        intro.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(final TextView textView, final boolean isExpanded) {
                // Collapsing reports nothing, and each expansion reports again.
                if (isExpanded) {
                    getPresenter().artisteIntroExpand();
                }
            }
        });
    }

    @Override
    public void renderIntro(final String introduction)
    {
        intro.setText(introduction);
    }

}
