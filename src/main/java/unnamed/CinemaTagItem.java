/*
 * List item that renders a cinema's impression tags into a flexbox, one inflated block per
 * non-null tag showing its text and display count. When the tag list is null or empty, a single
 * placeholder tag is shown instead. Each method first checks the surgeon hook, which can replace
 * that method's body.
 */
package unnamed;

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

public class CinemaTagItem extends BaseCouponItem<CinemaEvaluateMo> {
    /**
     * Static hook read at the start of every method. Each method has its own key ("1" bind, "2"
     * tag view, "3" layout), and when InstrumentAPI.support accepts that key, the dispatched call
     * takes the place of the local body.
     */
    private static transient ISurgeon $surgeonFlag;

    public CinemaTagItem(CinemaEvaluateMo model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return R.layout.oscar_cinema_activity_cinemadetail_tag_item;
    }

    @Override
    protected void bindView(ItemViewHolder mBaseViewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, mBaseViewHolder});
            return;
        }
        // Without a model or a holder nothing is touched, so the flexbox keeps whatever it showed
        // before.
        if (data == null || mBaseViewHolder == null) {
            return;
        }

        FlexboxLayout mTagBody = (FlexboxLayout) mBaseViewHolder.findViewById(R.id.oscar_cinema_detail_item_tag_body);
        // Clearing first stops repeated binds on the same holder from appending a second set of
        // tags after the first.
        mTagBody.removeAllViews();
        if (data.tagList != null && data.tagList.size() > 0) {
            for (CinemaEvaluateMo.EvaluateTagMO item : data.tagList) {
                // Null entries are skipped, so a list holding only nulls leaves the body empty
                // rather than showing the placeholder.
                if (item == null) {
                    continue;
                }
                View mTagChild = createTagView(mBaseViewHolder.getContext(), mTagBody, item);
                if (mTagChild != null) mTagBody.addView(mTagChild);
            }
        } else {
            // Synthetic tag with fixed placeholder text; its displayCount is left unset.
            CinemaEvaluateMo.EvaluateTagMO tagMO = new CinemaEvaluateMo.EvaluateTagMO();
            tagMO.tag = "暂无印象标签！";
            View mTagChild = createTagView(mBaseViewHolder.getContext(), mTagBody, tagMO);
            if (mTagChild != null) mTagBody.addView(mTagChild);
        }
    }

    private View createTagView(Context context, ViewGroup parent, CinemaEvaluateMo.EvaluateTagMO item) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (View) surgeon.surgeon$dispatch("2", new Object[]{this, context, parent, item});
        }
        // Inflated with attachToRoot false so the caller adds it. The root is cast to
        // FlexboxLayout, so the block layout's root must be one.
        View mTagChild = (FlexboxLayout) LayoutInflater.from(context).inflate(R.layout.oscar_cinema_activity_cinemadetail_tag_item_block, parent, false);
        TextView mTagName = mTagChild.findViewById(R.id.oscar_cinema_detail_item_tag_block_des);
        TextView mTagCount = mTagChild.findViewById(R.id.oscar_cinema_detail_item_tag_block_num);
        mTagName.setText(item.tag);
        mTagCount.setText(item.displayCount);
        return mTagChild;
    }
}
