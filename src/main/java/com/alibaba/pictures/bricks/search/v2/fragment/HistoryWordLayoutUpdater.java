/*
 * Renders one search-history word per item in the expandable flow layout and routes clicks on it.
 * getView reuses or inflates the item view and styles it by the fragment's mIsPioneerOpen flag. It
 * tags the view with the word, which the fragment's layout-change listener reads to report
 * exposure. A click is tracked, handed to the fragment's HistoryWordManager as input, and then
 * passed to the fragment's word listener if one is set.
 */
package com.alibaba.pictures.bricks.search.v2.fragment;

import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixtanix.uikit.copy.view.ExpandFlowLayout;

import com.alibaba.pictures.R;
import com.alibaba.pictures.bricks.bean.InputInfo;
import com.alibaba.pictures.bricks.search.v2.ut.SearchUt;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class HistoryWordLayoutUpdater extends ExpandFlowLayout.LayoutUpdater<String> {

    /**
     * When InstrumentAPI.support accepts this flag for a method id, the method forwards its
     * arguments to surgeon$dispatch and returns that result instead of running its own body.
     */
    private transient static ISurgeon $surgeonFlag;

    final SearchHistoryFragment fragment;

    HistoryWordLayoutUpdater(SearchHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View getView(ViewGroup parent, View convertView, final String word, int position) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (View) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, parent, convertView, word, Integer.valueOf(position)});
        }
        // A recycled view is restyled and rebound in place, so every property below must be set on
        // each call and not only on first inflation.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.bricks_item_one_history_word, parent, false);
        }
        TextView tv = convertView.findViewById(R.id.history_text);
        if (this.fragment.mIsPioneerOpen) {
            tv.setTextColor(Color.parseColor("#171717"));
            tv.setBackgroundResource(R.drawable.bg_pioneer_search_history_text);
        } else {
            tv.setTextColor(Color.parseColor("#000000"));
            tv.setBackgroundResource(R.drawable.bricks_bg_border_corner_gray_radius_15);
        }
        // The word is parsed as HTML, so any markup stored in a history entry is rendered and not
        // shown as literal text.
        tv.setText(Html.fromHtml(word));
        convertView.setTag(word);
        convertView.setOnClickListener(v -> {
            SearchUt.trackHistoryClick(v, word, position);
            // mHwManager is only assigned at the end of the fragment's initView, after this
            // updater is attached; clicks are expected only once history has loaded.
            fragment.mHwManager.dispatchInputWord(new InputInfo(word, 22, String.valueOf(position)));
            if (fragment.mWordClickListener != null) {
                fragment.mWordClickListener.onHistoryWordClick(word, position);
            }
        });
        return convertView;
    }
}
