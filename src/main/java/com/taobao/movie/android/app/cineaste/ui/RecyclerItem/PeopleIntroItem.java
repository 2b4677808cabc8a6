/*
 * Shows the artiste's introduction in an expandable text view and reports to the hosting fragment
 * each time the reader expands it.
 */
package com.taobao.movie.android.app.cineaste.ui.RecyclerItem;

import android.widget.TextView;

import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.widget.ExpandableTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArtisteMo;
import com.taobao.movie.combolist.component.ComboItem;
import com.taobao.movie.combolist.component.ComboViewHolder;

import unnamed.CacheKeyBuilder;

public class PeopleIntroItem extends ComboItem<ArtisteMo> {
    /**
     * Used only to report expand events from the listener set in onBindView.
     */
    private BaseFragment fragment;

    public PeopleIntroItem(ArtisteMo data, BaseFragment fragment) {
        super(data);
        this.fragment = fragment;
    }

    @Override
    protected void onBindView(ComboViewHolder holder) {
        ExpandableTextView content=(ExpandableTextView) holder.findViewById(R.id.artiste_intro);
        // Each newline is doubled so paragraphs are separated by a blank line, e.g. "a\nb" becomes
        // "a\n\nb"; trim then drops leading and trailing whitespace.
        content.setText(data.introduction.replace("\n","\n\n").trim());
        content.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                //点击展开或收起全文执行的回调
                if(isExpanded){
                    // Collapsing reports nothing; the tracking argument is built by
                    // CacheKeyBuilder.concat from the artiste id and an empty string.
                    fragment.onUTButtonClick("Artiste_Introduction_Button", CacheKeyBuilder.concat(new StringBuilder(),data.id,""));
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.people_intro_item;
    }
}
