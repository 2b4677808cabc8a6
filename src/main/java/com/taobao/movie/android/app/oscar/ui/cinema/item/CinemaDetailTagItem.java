/*
 * Shows a cinema's impression tags as blocks in a FlexboxLayout inside the cinema detail combo
 * list. Each bind clears the container and inflates one block per non-null tag, showing the tag
 * text and its display count. With no tags, a single placeholder block is shown.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.google.android.flexbox.FlexboxLayout;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.CinemaEvaluateMo;
import com.taobao.movie.combolist.component.ComboItem;
import com.taobao.movie.combolist.component.ComboViewHolder;

public class CinemaDetailTagItem extends ComboItem<CinemaEvaluateMo> {
    private static transient ISurgeon $surgeonFlag;

    public CinemaDetailTagItem(CinemaEvaluateMo cinemaEvaluateMo) {
        super(cinemaEvaluateMo);
    }

    /**
     * Inflates one tag block against the parent for layout params without attaching it, so the
     * caller adds it, then fills in the tag and displayCount text.
     */
    private View createTagView(Context context, ViewGroup viewGroup, CinemaEvaluateMo.EvaluateTagMO evaluateTagMO) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (View) surgeon.surgeon$dispatch("2", new Object[]{this, context, viewGroup, evaluateTagMO});
        }
        FlexboxLayout inflate = (FlexboxLayout) LayoutInflater.from(context).inflate(R.layout.oscar_cinema_activity_cinemadetail_tag_item_block, viewGroup, false);
        TextView textView = inflate.findViewById(R.id.oscar_cinema_detail_item_tag_block_des);
        TextView textView2 = inflate.findViewById(R.id.oscar_cinema_detail_item_tag_block_num);
        textView.setText(evaluateTagMO.tag);
        textView2.setText(evaluateTagMO.displayCount);
        return inflate;
    }

    @Override
    protected void onBindView(ComboViewHolder comboViewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, comboViewHolder});
            return;
        } else if (this.data == null || comboViewHolder == null) {
            return;
        }
        FlexboxLayout flexboxLayout = (FlexboxLayout) comboViewHolder.findViewById(R.id.oscar_cinema_detail_item_tag_body);
        // Clearing first keeps a rebind of a recycled view from stacking blocks from an earlier
        // bind.
        flexboxLayout.removeAllViews();
        // A null or empty tagList falls through to the placeholder below.
        if (((CinemaEvaluateMo) this.data).tagList != null && ((CinemaEvaluateMo) this.data).tagList.size() > 0) {
            for (CinemaEvaluateMo.EvaluateTagMO evaluateTagMO : ((CinemaEvaluateMo) this.data).tagList) {
                // Null entries are skipped, so a list of only nulls shows no blocks and no
                // placeholder.
                if (evaluateTagMO != null) {
                    View createTagView = createTagView(comboViewHolder.getContext(), flexboxLayout, evaluateTagMO);
                    if (createTagView != null) {
                        flexboxLayout.addView(createTagView);
                    }
                }
            }
            return;
        }
        // The placeholder has only its tag set; its displayCount stays at the model's default.
        CinemaEvaluateMo.EvaluateTagMO evaluateTagMO2 = new CinemaEvaluateMo.EvaluateTagMO();
        evaluateTagMO2.tag = "暂无印象标签！";
        View createTagView2 = createTagView(comboViewHolder.getContext(), flexboxLayout, evaluateTagMO2);
        if (createTagView2 != null) {
            flexboxLayout.addView(createTagView2);
        }
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return ((Integer) surgeon.surgeon$dispatch("3", new Object[]{this})).intValue();
        }
        return R.layout.oscar_cinema_activity_cinemadetail_tag_item;
    }
}
